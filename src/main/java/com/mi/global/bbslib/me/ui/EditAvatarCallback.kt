/*
 * Handles the results of the avatar-editing screen, with the mode choosing the step. Mode 0 takes
 * the loaded user data, wires the two buttons and stores the name, signature and head URL on the
 * activity. Mode 1 takes an image upload result and requests the avatar update. Mode 2 handles
 * that update's response, saves the URL locally and finishes task 10. Any other mode toasts the
 * growth value that task returns. The steps share state through activity.lastTitle: mode 1 writes
 * it and mode 2 reads it.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV

class EditAvatarCallback(
    private val activity: EditAvatarActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val model = result as UserDataModel
                // Button 0 opens the image picker and button 1 opens the frame page, both through
                // EditAvatarClickListener.
                activity.binding.let { viewBinding ->
                    viewBinding.btnChangeAvatar.setOnClickListener(
                        EditAvatarClickListener(
                            activity,
                            0
                        )
                    )
                    viewBinding.btnChangeFrame.setOnClickListener(
                        EditAvatarClickListener(
                            activity,
                            1
                        )
                    )
                }
                activity.nickName = model.data?.user_name
                activity.signature = model.data?.signature
                // lastTitle starts as the current head URL; a successful upload in mode 1
                // overwrites it.
                activity.lastTitle = model.data?.head_url
                return
            }

            1 -> {
                val model = result as ImagesUploadModel?
                if (model != null && model.code == 0) {
                    // Only the URL of the first uploaded image is used.
                    val url = model.data?.image_list?.get(0)?.url
                    activity.lastTitle = url.toString()
                    // Saves it as the profile picture (user/editHeadUrl, {"head_url"}). The success
                    // toast below shows as soon as the request is launched, before the server
                    // answers; that answer arrives in mode 2.
                    activity.forumViewModel.updateAvatar(activity.lastTitle ?: "")
                    activity.toast(StringResourceIds.str_upload_success)
                } else {
                    // Covers both a null result and a non-zero code; MediaUploadUtils chooses the
                    // error shown.
                    MediaUploadUtils.toastImageUploadError(activity, model)
                }
            }

            2 -> {
                val model = result as BasicModel
                if (model.code == 0) {
                    // lastTitle was set in mode 1, so this shows the newly uploaded image.
                    activity.binding.editAvatar.loadAvatar(activity.lastTitle)
                    MMKV.defaultMMKV()
                        .encode("key_user_avatar", activity.lastTitle ?: "")
                    activity.hasChanged = true
                    // Marks task 10 as done; its result comes back to a mode 3 callback, which
                    // falls into the else branch and reads it as an Int.
                    activity.taskFinish(10, EditAvatarCallback(activity, 3))
                } else if (model.code == 600013) {
                    val toastMsg = activity.getString(StringResourceIds.str_change_avatar_limit)
                    ToastUtils.postToast(activity, toastMsg)
                } else {
                    activity.toast(model.msg)
                }
            }

            else -> {
                val intValue = result as Int
                // Nothing is shown for 0 or negative values; a value of 5, for example, is passed
                // to concatWithInt with the two growth texts, and the result is toasted.
                if (intValue > 0) {
                    activity.toast(
                        HomepageHelpers.concatWithInt(
                            intValue,
                            activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                            activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                        )
                    )
                }
            }
        }
    }
}
