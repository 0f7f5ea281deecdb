/*
 * Routes each result value delivered to the edit-activity screen into view and model updates, and
 * the constructor's type picks one of six branches: sync-list change, loading flag, image upload,
 * initial data load, user lookup and save result. Every branch casts obj to the type it expects,
 * so a callback must only receive results of that type or the cast throws. Branches write to views
 * on activity.binding and to activity.activityModel together, keeping the two in step, and most
 * end with updateSubmitState so the submit control follows the model. A successful image upload
 * chains into submitActivity, and the save branch closes the screen with a result.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import android.app.Activity
import android.content.Intent
import com.mi.global.bbslib.commonbiz.model.EditXfcActResultModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.XfcListWithActInfoModel
import com.mi.global.bbslib.commonbiz.model.XfcSyncModel
import com.mi.global.bbslib.commonbiz.model.XfcUserInfo
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.StringResourceIds

/** Observer callbacks of [XfcActEditActivity]; [type] selects which result is handled. */
class XfcActEditCallback2(
    @JvmField val activity: XfcActEditActivity,
    @JvmField val type: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                obj as XfcSyncModel
                // The model's sync list is replaced by the adapter's full list rather than built
                // from the emitted item, so the model mirrors every current selection in the
                // adapter.
                activity.activityModel.setSyncXfcList(activity.secondaryAdapter.syncXfcList)
                activity.updateSubmitState()
            }
            1 -> {
                val loading = obj as Boolean
                val loadingView = activity.binding.loadingView
                // False uses GONE, so the hidden loading view takes no layout space.
                loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            }
            2 -> {
                // A null result is handled like a failed upload and goes to the else branch.
                val imagesUploadModel = obj as ImagesUploadModel?
                if (imagesUploadModel != null && imagesUploadModel.code == 0) {
                    // Only the first uploaded image's url is used, and any missing link in the
                    // chain yields null.
                    val url = imagesUploadModel.data?.image_list?.firstOrNull()?.url
                    activity.imageUrl = url.toString()
                    activity.activityModel.setImage(activity.imageUrl)
                    // Submission runs only after the url is stored in the model, so the save
                    // request carries the new image.
                    activity.submitActivity()
                    activity.toast(StringResourceIds.str_upload_success)
                } else {
                    // Clearing edited and hiding the loading dialog leave the screen ready for
                    // another attempt.
                    activity.edited = false
                    activity.hideLoadingDialog()
                    MediaUploadUtils.toastImageUploadError(activity, imagesUploadModel)
                }
            }
            3 -> {
                val xfcListWithActInfoModel = obj as XfcListWithActInfoModel
                val list = xfcListWithActInfoModel.xfcList?.managementData?.list
                if (list != null) {
                    // Each managed board maps to one XfcSyncModel built from its id, logo and
                    // name, and an empty list leaves the adapter's current list untouched.
                    val syncList = list.map { board ->
                        XfcSyncModel(board.id, false, true, board.logo, board.xfcName)
                    }
                    if (syncList.isNotEmpty()) {
                        activity.secondaryAdapter.setXfcList(syncList)
                    }
                }
                // Without activity info the form fields stay as they are, and only the board list
                // above may have changed.
                val info = xfcListWithActInfoModel.actInfo?.info
                if (info != null) {
                    val binding = activity.binding
                    (binding.item3.editText as CommonEditText).setText(info.activityName ?: "")
                    activity.activityModel.setActivityTitle(info.activityName)
                    (binding.item2.editText as CommonEditText).setText(info.activityLocation ?: "")
                    activity.activityModel.setActivityLocation(info.activityLocation)
                    (binding.item1.editText as CommonEditText).setText(info.activityIntroduction ?: "")
                    activity.activityModel.setActivityDescription(info.activityIntroduction)
                    activity.imageUrl = info.activityImage
                    activity.activityModel.setImage(info.activityImage)
                    activity.updateImageView(true)
                    // A missing start or end time keeps the value the activity already held, so
                    // the model never receives a null time.
                    activity.startTimeSec = info.startTime ?: activity.startTimeSec
                    activity.endTimeSec = info.endTime ?: activity.endTimeSec
                    activity.activityModel.setStartTime(activity.startTimeSec)
                    activity.activityModel.setEndTime(activity.endTimeSec)
                    // Times are kept in seconds and multiplied by 1000 for formatting, e.g.
                    // 1,700,000,000 s becomes 1,700,000,000,000 ms.
                    val formatTimeSpannable = activity.formatTimeSpannable(activity.startTimeSec * 1000)
                    val commonTextView = binding.label6
                    commonTextView.text = formatTimeSpannable
                    // label6 shows the start time and label4 the end time, each with a plain
                    // date-time string as its content description next to the spannable text.
                    commonTextView.contentDescription = BadgeTimeUtils.formatDateTimeMinutes(activity.startTimeSec * 1000)
                    val formatTimeSpannable2 = activity.formatTimeSpannable(activity.endTimeSec * 1000)
                    val commonTextView2 = binding.label4
                    commonTextView2.text = formatTimeSpannable2
                    commonTextView2.contentDescription = BadgeTimeUtils.formatDateTimeMinutes(activity.endTimeSec * 1000)
                    // Times that have already started can no longer be edited
                    if (activity.startTimeSec * 1000 <= System.currentTimeMillis()) {
                        // A start exactly equal to the current time also locks both labels; for a
                        // startTimeSec of 100 the check compares 100,000 ms with now.
                        commonTextView.isEnabled = false
                        commonTextView2.isEnabled = false
                        commonTextView.alpha = 0.4f
                        commonTextView2.alpha = 0.4f
                    } else {
                        commonTextView.isEnabled = true
                        commonTextView2.isEnabled = true
                        commonTextView.alpha = 1.0f
                        commonTextView2.alpha = 1.0f
                    }
                    // A null nickname list gives a null userList, which isNullOrEmpty treats like
                    // an empty one.
                    val userList = info.nickNameList?.map { user ->
                        XfcUserInfo.UserInfo(user.userId, user.headUrl, user.nickName)
                    }
                    val switchCompat = binding.toggle2
                    // The write-off toggle is on exactly when at least one user came back.
                    switchCompat.isChecked = !userList.isNullOrEmpty()
                    val contentAdapter = activity.contentAdapter
                    if (!userList.isNullOrEmpty()) {
                        // Users already in the adapter with the same userId are skipped, so a
                        // reload does not duplicate rows; every existing item must be a UserInfo
                        // or the cast throws.
                        for (userInfo in userList) {
                            val items = contentAdapter.items
                            if (items.none { (it as XfcUserInfo.UserInfo).userId == userInfo.userId }) {
                                items.add(userInfo)
                            }
                        }
                        // A full refresh is needed because items is changed directly rather than
                        // through addData.
                        contentAdapter.notifyDataSetChanged()
                    }
                    // The write-off ids and flag are read from the toggle after it was set above,
                    // so both follow the loaded user list.
                    activity.activityModel.setWriteOffList(activity.contentAdapter.joinUserIds(switchCompat.isChecked))
                    activity.activityModel.setOpenWriteOff(switchCompat.isChecked)
                    // Only an allXfcSyncStatus of 1 turns on the sync-all toggle; any other value,
                    // including null, leaves it off.
                    val allXfcSynced = info.allXfcSyncStatus == 1
                    val switchCompat2 = binding.toggle
                    switchCompat2.isChecked = allXfcSynced
                    // Each named board gets true in the second slot and the negation of the
                    // sync-all flag in the third, so when all boards sync the third flag is false
                    // for every entry.
                    val xfcList = info.xfcNameList?.map { xfc ->
                        XfcSyncModel(xfc.xfcId, true, !allXfcSynced, "", xfc.xfcName)
                    }
                    activity.secondaryAdapter.setXfcList(xfcList)
                    activity.activityModel.setSyncXfcList(activity.secondaryAdapter.syncXfcList)
                    // The model stores the sync-all choice as 1 when the toggle is on and 2 when
                    // it is off.
                    activity.activityModel.setAllManageXfc(if (!switchCompat2.isChecked) 2 else 1)
                    activity.updateSubmitState()
                }
            }
            4 -> {
                val xfcUserInfo = obj as XfcUserInfo
                // Only code 0 adds the user; any other code shows a not-found toast and leaves the
                // list and the input unchanged.
                if (xfcUserInfo.code == 0) {
                    val contentAdapter = activity.contentAdapter
                    val userInfo = xfcUserInfo.info
                    // A user already listed with the same userId is not added again, but the
                    // write-off list is still recomputed.
                    if (userInfo != null && contentAdapter.users.none { it.userId == userInfo.userId }) {
                        contentAdapter.addData(userInfo)
                    }
                    activity.activityModel.setWriteOffList(activity.contentAdapter.joinUserIds(activity.binding.toggle2.isChecked))
                    activity.updateSubmitState()
                    // The input is cleared only after a successful lookup.
                    activity.binding.input.setText("")
                } else {
                    ToastUtils.postToast(activity, activity.getString(StringResourceIds.str_user_is_not_queried))
                }
            }
            else -> {
                // Any type other than 0 to 4 lands here and must carry the save result.
                val editXfcActResultModel = obj as EditXfcActResultModel
                if (editXfcActResultModel.code == 0 && editXfcActResultModel.activityInfo != null) {
                    // A positive activityId means an existing activity was edited, so the update
                    // message is shown; otherwise creation is reported.
                    activity.toast(if (activity.activityId > 0L) StringResourceIds.str_xfc_act_update else StringResourceIds.str_successful_event_creation)
                    val intent = Intent()
                    intent.putExtra("activityInfo", editXfcActResultModel.activityInfo)
                    // The caller reads the saved info from the "activityInfo" extra.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.toast(StringResourceIds.str_report_fail_title)
                }
                // These two steps run on both success and failure, so the dialog closes and edited
                // resets even after finish was requested.
                activity.hideLoadingDialog()
                activity.edited = false
            }
        }
    }
}
