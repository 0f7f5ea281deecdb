/*
 * Handles the publish screen's clicks, with action choosing the behaviour. Action 0 checks the
 * post in a fixed order, shows a toast and stops at the first failure, then marks the activity as
 * uploading and submits. When the imagery awards section is visible it also uploads the local
 * images, coordinating with the publish result through the isAwaitingResult and isPublishFinished
 * flags it shares with the activity. Other actions show the renderer, pick images, toggle the
 * device model, pick or clear a board, save a draft, or clear the current URL.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Build
import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.ImageInfo
import com.mi.global.bbslib.commonbiz.model.ImagerySubmitInfoModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostContentType
import com.mi.global.bbslib.commonbiz.viewmodel.createDraft
import com.mi.global.bbslib.commonbiz.viewmodel.uploadImage
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils
import com.tencent.mmkv.MMKV
import renovation.getRenovationError
import renovation.isRenovationEvent

class PublishClickListener(
    val activity: PublishActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (action) {
                0 -> {
                    val postType = viewModel.publishPostType.value
                        ?: PostContentType.NONE
                    // Picture posts need at least one chosen media item; every other type needs
                    // non-blank text instead, which is checked next.
                    if (postType == PostContentType.PIC && imageAdapter.getMediaCount() <= 0) {
                        toast(StringResourceIds.str_please_select_picture)
                        return
                    }
                    val content = binding.searchEditText.text.toString().trim()
                    if (postType != PostContentType.PIC && content.isBlank()) {
                        toast(StringResourceIds.str_please_input_content)
                        return
                    }
                    // This runs for every post type, so even a picture post's text must pass
                    // VideoUrlUtils.containsOnlyAllowedUrls.
                    if (!VideoUrlUtils.containsOnlyAllowedUrls(content)) {
                        toast(StringResourceIds.support_url_hint)
                        return
                    }
                    if (postType == PostContentType.VIDEO && imageAdapter.getMediaCount() <= 0) {
                        toast(StringResourceIds.str_please_select_video)
                        return
                    }
                    if (isHelp() && viewModel.board.value == null) {
                        toast(StringResourceIds.select_product_hint)
                        return
                    }

                    // Renovation events get an extra check, and any non-blank error string from
                    // getRenovationError is shown and blocks the submit.
                    if (isRenovationEvent()) {
                        val publishParams =
                            viewModel.publishParams.value
                        val checkRenovationError =
                            getRenovationError(publishParams?.renovationParam)
                        if (checkRenovationError.isNotBlank()) {
                            toast(checkRenovationError)
                            return
                        }
                    }

                    // Stops a second tap from starting another submit while isUploading is still
                    // set.
                    if (isUploading) return

                    isUploading = true

                    // Cleared before submitPost, so the awaiting branch below reads only state
                    // produced by this submit.
                    isSubmitClick = true
                    isPublishFinished = false
                    isAwaitingResult = false
                    submitPost()
                    // Stores the awards switch state in MMKV and keeps the saved email and
                    // nickname; if nothing was saved, both are stored as null.
                    if (binding.awardsSwitchView.visibility == View.VISIBLE) {
                        val newStatus = binding.awardsSwitchView.switchStatus
                        val preUserInfo = MMKV.defaultMMKV().decodeParcelable("imagery_submit_info", ImagerySubmitInfoModel::class.java)
                        MMKV.defaultMMKV().encode("imagery_submit_info", ImagerySubmitInfoModel(preUserInfo?.email, preUserInfo?.nickName, newStatus))
                    }
                    // Without the imagery awards section the submit ends here, and no loading
                    // dialog is shown by this listener.
                    if (!isImageryAwardsVisible()) return
                    showLoadingDialog()
                    val images = imageAdapter.getLocalImages()
                    val selectedDate = imageryAwardsViewModel.selectedIndex
                    // With no local images or no selected date (index -1), nothing is uploaded.
                    // The listener marks the result as awaited, and if publishing has already
                    // finished it closes the dialog, clears isUploading and delivers the result
                    // now.
                    if (images.isEmpty() || selectedDate == -1) {
                        isAwaitingResult = true
                        if (isPublishFinished) {
                            hideLoadingDialog()
                            isUploading = false
                            onPublishResult(viewModel.publishResult.value, null)
                        }
                        return
                    }
                    // A missing token becomes an empty string rather than null.
                    val token = MMKV.defaultMMKV().decodeString("imagery_awards_token", "") ?: ""
                    imageryAwardsViewModel.uploadImage(images.map { ImageInfo(it.path, it.name) }, token, selectedDate)
                }
                1 -> rendererLazy.value.show()
                2 -> startSelectImages()
                // Toggles the device type: it fills in Build.MODEL when the value is null or empty
                // and clears it otherwise.
                3 -> if (TextUtils.isEmpty(viewModel.deviceType.value)) {
                    viewModel.deviceType.value = Build.MODEL
                } else {
                    viewModel.deviceType.value = null
                }
                // Opens the forum picker with the current board id, or -1 when no board is chosen;
                // the answer returns under REQ_CODE_SELECT_FORUM.
                4 -> buildPostcard("/forum/selectForum")
                    .withBoolean("isShowXfcForum", true)
                    .withInt(
                        "boardId",
                        viewModel.board.value?.board_id ?: -1
                    )
                    .navigation(this, PublishActivity.REQ_CODE_SELECT_FORUM)
                5 -> viewModel.board.value = null
                6 -> draftViewModelLazy.value.createDraft(viewModel.postId)
                else -> {
                    viewModel.nowUrl.value = null
                    updatePostModelByNone()
                }
            }
        }
    }
}
