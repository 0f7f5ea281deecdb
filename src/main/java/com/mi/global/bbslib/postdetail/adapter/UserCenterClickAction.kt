/*
 * Runs a click on a photo-wall post: type 0 opens the user centre for the post's author, and any
 * other type passes the post to the owner's presenter callback.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.tencent.mmkv.MMKV

class UserCenterClickAction(
    private val record: DiscoverListModel.Data.Record?,
    private val owner: PhotoWallAdapter,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.actionType) {
            0 -> {
                // The logged-in user id comes from MMKV and defaults to an empty string, which
                // cannot equal the non-empty author id checked below.
                val loginUserId = MMKV.defaultMMKV()
                    .decodeString("key_user_id", "")
                val authorId: String? = this.record?.author?.author_id
                // A missing or empty author id makes the click do nothing.
                if (!authorId.isNullOrEmpty()) {
                    // Another author's page is opened with that userId, while one's own post opens
                    // the user centre without it. Both carry the owner's currentPage as
                    // sourceLocation.
                    if(loginUserId != authorId){
                        HomepageHelpers.buildBooleanPostcard(owner.currentPage,"currentPage","/me/userCenter","isFirstPage",false)
                            .withString("sourceLocation", owner.currentPage)
                            .withString("userId", authorId)
                            .navigation()
                    }else{
                        HomepageHelpers.buildBooleanPostcard(owner.currentPage,"currentPage","/me/userCenter","isFirstPage",false)
                            .withString("sourceLocation", owner.currentPage)
                            .navigation()
                    }
                }
            }
            else -> {
                // Nothing happens when the record or the presenter is null.
                this.record?.let { postItem ->
                    owner.presenter?.invoke(postItem)
                }
            }
        }
    }
}
