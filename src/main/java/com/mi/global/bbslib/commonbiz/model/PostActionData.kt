package com.mi.global.bbslib.commonbiz.model

/** A post action that has been carried out: its type ("delete") and the post's aid. */
data class PostActionData(
    val type: String,
    val aid: Long
)
