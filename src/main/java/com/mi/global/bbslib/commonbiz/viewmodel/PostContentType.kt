package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * The kind of post being published: text only, pictures, a link or a video.
 */
enum class PostContentType {
    NONE,
    PIC,
    LINK,
    VIDEO
}

typealias PublishPostType = PostContentType
