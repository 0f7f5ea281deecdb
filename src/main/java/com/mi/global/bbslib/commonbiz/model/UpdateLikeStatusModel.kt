/*
 * Carries a like flag and like count for the item with this aid.
 */
package com.mi.global.bbslib.commonbiz.model

data class UpdateLikeStatusModel(
    val aid: Long = 0L,
    val like: Boolean = false,
    val likeCnt: Int = 0
) {
}
