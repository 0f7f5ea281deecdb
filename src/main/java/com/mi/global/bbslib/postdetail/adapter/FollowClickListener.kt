/*
 * Handles a tap on a follow button in the discover list by reading the record's user id and, when
 * it is not empty, asking the owner's activity to follow or unfollow that user. A
 * ForumClickListener carrying the state before the tap, the record, the holder and a type number
 * goes along as the callback; the two branches differ only in that number.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

class FollowClickListener(
    val owner: DiscoverListAdapter,
    val record: DiscoverListModel.Data.Record?,
    val isFollowed: Boolean,
    val holder: BaseViewHolder,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val userId = DiscoverListAdapter.getUserId(record)
                // TextUtils.isEmpty is also true for null, so the userId!! below never meets null.
                if (!TextUtils.isEmpty(userId)) {
                    // The request flips the current state with xor 1: a followed user (1) sends 0,
                    // an unfollowed one (0) sends 1.
                    val follow = if (isFollowed) 1 else 0
                    val callback = ForumClickListener(follow != 0, owner, record, userId!!, holder, 0)
                    owner.activity.followUser(userId, follow xor 1, callback)
                }
            }
            else -> {
                val userId = DiscoverListAdapter.getUserId(record)
                if (!TextUtils.isEmpty(userId)) {
                    val followed = if (isFollowed) 1 else 0
                    val callback = ForumClickListener(followed != 0, owner, record, userId!!, holder, 1)
                    owner.activity.followUser(userId, followed xor 1, callback)
                }
            }
        }
    }
}
