package com.mi.global.bbslib.commonbiz.model

/** The kinds of rows of the forum page's category column; FORUMTYPE is a category of the forum list (a board group). */
enum class CategoryItemType {
    FORUMTYPE
}
