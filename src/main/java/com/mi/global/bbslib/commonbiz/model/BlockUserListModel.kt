/*
 * The blocked-users answer: a status code, a message and the users with a total. Each user has an
 * id, name, avatar link and signature, all defaulting to null.
 */
package com.mi.global.bbslib.commonbiz.model

/**
 * The users the signed-in user has blocked.
 */
data class BlockUserListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val total: Int = 0,
        val list: List<UserItem>? = null
    ) {
        data class UserItem(
            val user_id: String? = null,
            val user_name: String? = null,
            val head_url: String? = null,
            val signature: String? = null
        )
    }
}
