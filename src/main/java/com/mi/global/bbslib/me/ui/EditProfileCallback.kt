/*
 * Applies the results of profile loading, avatar upload, growth tasks and profile updates to an
 * EditProfileActivity, choosing the branch by the flag given at construction. Flag 0 fills the
 * screen from user data, caches it and binds listeners. Flag 1 handles an avatar upload. Any other
 * flag handles an update response, and on success it starts a growth task whose result returns
 * through a new flag 2 instance.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import app.ui.callbacks.ActionCallback
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import app.nick.SpannableTextRenderer

/**
 * Each call casts its argument to the type its flag expects, so any other type throws
 * ClassCastException; the result is always Unit, returned as Any.
 */
class EditProfileCallback(val activity: EditProfileActivity, val flag: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        // 0: user data loaded, 1: avatar uploaded, 2: growth task result, else: profile update result
        when (flag) {
            0 -> {
                (it as UserDataModel)
                val data = it.data
                if (data != null) {
                    // User data is cached only when present; the view updates below still run and
                    // fall back to empty strings or defaults.
                    UserCache.saveUserData(data)
                }
                activity.binding.bioText.text = it.data?.user_name ?: ""
                activity.binding.nameText.text = it.data?.email ?: ""
                activity.binding.followText.text = it.data?.signature ?: ""
                activity.isSubscribe = it.data?.subscribe_status ?: false
                activity.isXfcSubscribe = it.data?.xfc_subscribe_status ?: false
                run {
                    LevelIconBinder.setLevelIcon(activity.binding.shareIcon, 4)
                }
                activity.headUrl = it.data?.head_url ?: ""
                activity.nickName = it.data?.avatar_pendant_url ?: ""
                activity.binding.avatarFrame.setAvatar(activity.headUrl, activity.nickName)
                activity.binding.emptyLayout.setOnClickListener(EditProfileClickListener(activity.binding, activity, 0))
                activity.binding.bannerLayout.setOnClickListener(EditProfileClickListener(activity.binding, activity, 1))
                activity.binding.toolLayout.setOnClickListener(EditProfileClickListener(activity.binding, activity, 2))
                val backgroundAction = ActionCallback(8, activity, it.data?.user_id ?: "")
                activity.binding.bodyLayout.setThrottleClickListener { v -> backgroundAction(v) }
                activity.binding.avatarFrame.setOnClickListener(EditProfileClickListener2(activity, 0))
                activity.binding.levelText.setOnClickListener(EditProfileClickListener2(activity, 1))
                // A missing hide flag counts as hidden, so this section shows only when the value
                // is false.
                activity.binding.infoLayout.visibility = if (it.data?.isHobbyHide ?: true) View.GONE else View.VISIBLE
                activity.binding.footerLayout.visibility = if (it.data?.isProductHide ?: true) View.GONE else View.VISIBLE
                // Both selection lists are cleared before refilling, so a repeated load does not
                // duplicate entries.
                activity.hobbySelectItems.clear()
                activity.interestedProductSelectItems.clear()
                val hobbyList = it.data?.hobby_list ?: emptyList()
                if (hobbyList.isNotEmpty()) activity.hobbySelectItems.addAll(hobbyList)
                val productList = it.data?.product_list ?: emptyList()
                if (productList.isNotEmpty()) activity.interestedProductSelectItems.addAll(productList)
                activity.showTags(activity.binding.tabRow, activity.binding.statusText, hobbyList, activity.binding.gridView, 1)
                activity.showTags(activity.binding.bottomRow, activity.binding.moreText, productList, activity.binding.feedList, 2)
                val image = data?.nickPendant?.image ?: ""
                // Coil loads the pendant image asynchronously; with no pendant, the request is
                // given an empty string.
                val imageLoader = Coil.imageLoader(activity.binding.emptyIcon.context)
                val builder = ImageRequest.Builder(activity.binding.emptyIcon.context)
                builder.data(image)
                builder.target(activity.binding.emptyIcon)
                imageLoader.enqueue(builder.build())
                val userName = it.data?.user_name ?: ""
                // This replaces the plain name set on bioText earlier with text rendered from
                // colorfulNick.
                activity.binding.bioText.text = SpannableTextRenderer.colorizeText(data?.colorfulNick, userName, false)
            }

            1 -> {
                (it as ImagesUploadModel?)
                // Only a non-null response with code 0 counts as success; anything else goes to
                // the shared upload error toast.
                if (it != null && it.code == 0) {
                    activity.headUrl = it.data?.image_list?.get(0)?.url.toString()
                    // The first image URL becomes headUrl; the avatar view is redrawn only when
                    // the update result reaches the last branch.
                    activity.userViewModel.updateAvatar(activity.headUrl)
                    activity.toast(R.string.str_upload_success)
                } else {
                    MediaUploadUtils.toastImageUploadError(activity, it)
                }
            }

            2 -> {
                (it as Int)
                // Zero or negative values show nothing; a value of 5 gets a toast built from 5 and
                // the two growth strings.
                if (it > 0) {
                    activity.toast(HomepageHelpers.concatWithInt(it, activity.resources.getString(R.string.str_growth_finish_text1), activity.resources.getString(R.string.str_growth_finish_text2)))
                }
            }

            else -> {
                (it as BasicModel)
                if (it.code == 0) {
                    activity.binding.avatarFrame.setAvatar(activity.headUrl, activity.nickName)
                    activity.isInfoChanged = true
                    // Growth task 10 reports back through a flag 2 instance, so its integer
                    // reaches the toast branch.
                    activity.taskFinish(10, { EditProfileCallback(activity, 2)(it) })
                } else if (it.code == 600013) {
                    ToastUtils.showToast(activity, activity.getString(R.string.str_change_avatar_limit))
                } else {
                    activity.toast(it.msg)
                }
            }
        }
        return Unit
    }
}
