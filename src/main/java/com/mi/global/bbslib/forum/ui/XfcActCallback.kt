/*
 * Handles three comment actions on the activity detail screen, chosen by kind: posting a comment
 * with optional images, opening a popup menu for a comment, and toggling a comment's like after
 * login. Arguments arrive untyped and are cast for each kind, so a wrong type throws
 * ClassCastException. The like path builds the same request as the comment branch of
 * LikeToggleAction, but it runs only inside mustLogin.
 */
package com.mi.global.bbslib.forum.ui

import com.mi.global.bbslib.commonbiz.network.repos.SubmitBodyCoroutine
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import android.os.Bundle
import android.view.View
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class XfcActCallback(val activity: XfcActDetailActivity, val kind: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(
        param1: Any?,
        param2: Any?,
        param3: Any?
    ) {
        when (kind) {
            0 -> {
                val body = param1 as JSONObject
                val imgList = param2 as List<*>
                // Every comment body gets the current post's aid before either path sends it.
                body.put("aid", activity.activityViewModel.postAid)

                // With images, the body is stored as pendingJson and the loading dialog is shown
                // before image handling starts. Without images, the comment is posted at once with
                // null as the images argument.
                if (imgList.isNotEmpty()) {
                    activity.commentViewModel.pendingJson = body
                    activity.showLoadingDialog()
                    val imageViewModel = activity.userViewModel
                    val context = activity.applicationContext
                    val currentTimeMillis = System.currentTimeMillis()
                    if (imgList.isNotEmpty()) {
                        val images = ArrayList<ImageModel>()
                        // The task runs on the main dispatcher in GlobalScope, so it is not tied
                        // to the activity's lifecycle. Entries that are not ImageModel are
                        // dropped, and an empty images list and the start time are passed in.
                        GlobalScope.launch(
                            Dispatchers.Main,
                            block = {
                                ImageUploadTask(
                                    imgList.filterIsInstance<ImageModel>(),
                                    imageViewModel,
                                    images,
                                    currentTimeMillis,
                                    context
                                )
                            }
                        )
                    }
                } else {
                    activity.commentViewModel.postCommentWithImages(body, null)
                }
            }
            1 -> {
                val anchorView = param1 as View
                val model = param2 as CommentListModel.Data.CommentItem
                val dialog = XfcCommentPopFragment()
                val supportFragmentManager = activity.supportFragmentManager
                // The comment is passed as a Parcelable under comment_item, and the anchor view is
                // set on the popup directly.
                val comment_model = Bundle().apply {
                    putParcelable("comment_item", model)
                }
                dialog.arguments = comment_model
                dialog.contentView = anchorView
                dialog.show(supportFragmentManager, "XfcCommentPopFragment")
            }
            else -> {
                val item = param1 as CommentListModel.Data.CommentItem
                // param2 is ignored, and param3 is the like state before the toggle.
                val isLiked = param3 as Boolean
                activity.mustLogin {
                    activity.activityViewModel.selectedComment = item
                    val commentViewModel = activity.commentViewModel
                    // Records the comment as selected before launching. It then sends
                    // operation_action 1 for a comment not yet liked and 0 for one already liked.
                    val json = JSONObject()
                        .put("aid", item.aid)
                        .put("comment_id", item.comment_id)
                        .put("operation_action", 1 xor (if (isLiked) 1 else 0))
                    val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
                    commentViewModel.launch {
                        commentViewModel.likeResultData.value = SubmitBodyCoroutine(UserCache.getCsrfToken(), body)()
                    }
                }
            }
        }
    }
}
