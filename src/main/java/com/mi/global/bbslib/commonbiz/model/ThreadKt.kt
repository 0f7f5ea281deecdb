@file:JvmName("ThreadKt")

package com.mi.global.bbslib.commonbiz.model

/**
 * announce_type 7 marks a vote post, as ShortContentDetailModel.Data.isVote reads it.
 */
fun isVote(thread: Thread): Boolean = thread.announce_type == 7
