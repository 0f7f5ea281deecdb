/*
 * Dispatches results for the proposal detail screen to one handler chosen by caseIndex, and casts
 * p1 to the type that handler expects, so a mismatched argument throws ClassCastException. Index 0
 * registers the adapter's item modules and paging. Indexes 1 and 2 toggle the loading and list
 * views, and 3 and 4 react to proposal updates and rebuild the stamp menus. Indexes 5 to 8 handle
 * comment posting, image upload, hiding content and token retries, and any other index appends
 * more comments. Several handlers build new instances of this class with another index, so one
 * result can lead to the next step.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.idanatz.oneadapter.OneAdapter
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel
import com.mi.global.bbslib.commonui.R
import org.json.JSONArray
import org.json.JSONObject

class ProposalDetailCallback(
    val activity: ProposalDetailActivity,
    val caseIndex: Int
) : ((Any?) -> Unit) {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as OneAdapter.OneAdapterDslBuilder

               activity.apply {
                    p1.itemModules += HeaderItem()
                    p1.itemModules += ProposalContentItem()
                    p1.itemModules += VideoPostItem()
                    p1.itemModules += PicsPostItem()
                    p1.itemModules += OnePicPostItem()
                    p1.itemModules += ShortTxtPostItem()
                    p1.itemModules += CommentEmptyItem()
                    p1.itemModules += CommentNoPicItem()
                    p1.itemModules += CommentPicsItem()
                    p1.itemModules += RelatePostMoreItem()
                    p1.itemModules += UnSupportedItem()
                    // Inside apply, this is the paging module, so the activity is reached through
                    // this@ProposalDetailCallback. Index 9 falls into the else branch, which
                    // appends more comments on load-more.
                    p1.setPagingModule(PostPagingModule().apply {
                        config(ConfigCallback(11))
                        this.onLoadMore(ProposalDetailCallback(this@ProposalDetailCallback.activity, 9))
                    })
                }
            }

            1 -> {
                // p1 is the loading flag: true shows the loading view and false hides it.
                p1 as Boolean
                activity.apply {
                    binding.loadingView.isVisible = p1
                }
            }

            2 -> {
                // This cast only checks the List type; the element type is not checked.
                p1 as List<Any>?
                activity.apply {
                    // A null or empty list hides the list and shows the empty view instead.
                    if (p1 != null && p1.isNotEmpty()) {
                        binding.emptyView.visibility = View.GONE
                        binding.refreshLayout.visibility = View.VISIBLE
                        adapter.setItems(p1)
                    } else {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.refreshLayout.visibility = View.GONE
                    }
                    // The refresh indicator is stopped in both branches, so a pull-to-refresh ends
                    // even when nothing came back.
                    if (binding.refreshLayout.isRefreshing)
                        binding.refreshLayout.isRefreshing = false
                }
            }

            3 -> {
                p1 as Int?
                activity.apply {
                    // Only a result of exactly 0 counts as success; null or any other code changes
                    // nothing. On success the proposal info is reloaded, and the activity result
                    // is set to RESULT_OK with action proposal.info.updated for the caller.
                    if (p1 != null && p1 == 0) {
                        proposalViewModel.loadProposalInfo(proposalId.toString())
                        setResult(Activity.RESULT_OK, Intent("proposal.info.updated"))
                    }
                }
            }

            4 -> {
                p1 as ProposalInfoModel?
                activity.apply {
                    // Row 0 is refreshed first, whatever the permissions are.
                    adapter.update(0)
                    // If there is no permission object, or all four flags are false, the menu
                    // button and both dialogs stay untouched.
                    p1?.data?.permission?.also {
                        if (it.can_update_to_created
                            || it.can_update_to_finished
                            || it.can_update_to_developing
                            || it.can_update_to_projected
                        ) {
                            binding.titleBar.setRightButton2(R.drawable.proposal_stamp_menu,
                                ProposalDetailClickListener(this, 1))
                            // The first dialog gets a status entry when any of projected,
                            // developing or finished is allowed, and a created entry when created
                            // is allowed; the created entry is enabled only when status is above
                            // 1.
                            stampDialog.adapter.setItems(buildList {
                                if (it.can_update_to_projected || it.can_update_to_developing || it.can_update_to_finished) {
                                    add(statusMenuItem.value)
                                }
                                if (it.can_update_to_created) {
                                    createdItem.value.actionEnabled = p1.data!!.status > 1
                                    add(createdItem.value)
                                }
                            })
                            // The second dialog gets one entry per allowed target, and each is
                            // disabled when status already equals the value it is compared with
                            // (2, 3, 4). For example, status 3 enables projected and finished but
                            // disables developing. p1.data is non-null here, since the permission
                            // was read through it.
                            stampDialogLazy.value.adapter.setItems(buildList {
                                if (it.can_update_to_projected) {
                                    projectedItem.value.actionEnabled = p1.data!!.status != 2
                                    add(projectedItem.value)
                                }
                                if (it.can_update_to_developing) {
                                    developingItem.value.actionEnabled = p1.data!!.status != 3
                                    add(developingItem.value)
                                }
                                if (it.can_update_to_finished) {
                                    finishedItem.value.actionEnabled = p1.data!!.status != 4
                                    add(finishedItem.value)
                                }
                            })
                        }
                    }
                }
            }

            5 -> {
                p1 as BasicModel
                activity.apply {
                    // The loading dialog is hidden before the code is checked, so it closes on
                    // success and on error alike.
                    hideLoadingDialog()
                    if (p1.code == 0) {
                        // content is cleared only on success; after an error it still holds the
                        // body that case 8 resends.
                        getViewModel().content = ""
                        if (isPostComment) {
                            jsonData?.also {
                                // getLong throws JSONException if jsonData has no aid, and a null
                                // jsonData skips the navigation entirely.
                                currentAid = it.getLong("aid")
                                ARouter.getInstance().build("/post/postDetail")
                                    .withLong("aid", it.getLong("aid"))
                                    .withString("sourceLocation", "proposal_detail")
                                    .withInt("position", clickedPosition)
                                    .navigation()
                            }
                        } else {
                            // When the post is not a comment, the comment list is refreshed in
                            // place instead of opening another screen.
                            proposalViewModel.refreshComments(proposalId)
                        }
                    } else {
                        // Case 8 re-posts the comment with the token that handleErrorCode supplies.
                        commentsHelper.handleErrorCode(p1.code, p1.msg, ProposalDetailCallback(this, 8))
                    }
                }
            }

            6 -> {
                p1 as ImagesUploadModel?
                activity.apply {
                    // Nothing is posted when the upload fails, returns null or brings an empty
                    // image list.
                    if (p1 != null && p1.code == 0) {
                        if (p1.data?.image_list?.isNotEmpty() == true) {
                            (if (isPostComment) jsonData else extraData)?.also {
                                // The images go into jsonData when posting a comment and into
                                // extraData otherwise; if that object is null, the upload result
                                // is dropped.
                                p1.data!!.image_list?.apply {
                                    val images = JSONArray()
                                    forEach { image ->
                                        JSONObject()
                                            .apply {
                                                // Width and height are sent as 0 for every image;
                                                // only the URL comes from the upload result.
                                                put("image_url", image.url)
                                                put("width", 0)
                                                put("height", 0)
                                            }
                                            .also { objImage ->
                                                images.put(objImage)
                                            }
                                    }
                                    it.put("images", images)
                                    // check_type is 0 for a comment post and 1 otherwise; the
                                    // whole object is then sent as the request body.
                                    it.put("check_type", if (isPostComment) 0 else 1)
                                    getViewModel().postComment(it.toString())
                                }
                            }
                        }
                    }
                }
            }

            7 -> {
                p1 as BasicModel
                activity.apply {
                    if (p1.code == 0) {
                        // clickedPosition below 0 means no row is selected, so nothing is
                        // removed.
                        if (clickedPosition >=0) adapter.remove(clickedPosition)
                        toast(R.string.str_content_hidden_success)
                    } else {
                        // A non-zero code keeps the row and only shows the failure toast.
                        toast(R.string.str_content_hidden_failed)
                    }
                }
            }

            8 -> {
                p1 as String
                activity.apply {
                    // getViewModel().content must still hold the JSON of the last comment. An empty
                    // string makes the JSONObject constructor throw.
                    JSONObject(getViewModel().content).also { json ->
                        json.put("token", p1)
                        // The resent body is the stored one plus the token field; put replaces any
                        // earlier token.
                        getViewModel().postComment(json.toString())
                    }
                }
            }

            else -> {
                // This branch runs for index 9 from the paging module and for any other unlisted
                // index. p1 must be a non-null Int, even though only the cast uses it.
                p1 as Int
                activity.appendMoreCommtents()
            }
        }
    }
}
