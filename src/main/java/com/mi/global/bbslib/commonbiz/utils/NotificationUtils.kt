/*
 * Manages push notifications: it picks the region topic, shows the dialogs that turn pushes on or
 * limit them, changes Firebase topic subscriptions and uploads the FCM token. defaultTopic is
 * computed once, the first time its value is read, and every later subscribe and unsubscribe call
 * reuses it. The device name and model from DeviceInfoUtils serve as extra topics and are skipped
 * when empty.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.Manifest
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.mi.global.bbslib.commonbiz.ui.DialogDismissListener
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.fcm.FcmTokenHelper
import com.tencent.mmkv.MMKV

object NotificationUtils {

    // 延迟初始化，只有在真正使用时才计算
    @JvmField
    val defaultTopic: Lazy<Any?> = lazy {
        // Examples: "gb", if listed in localeCodes, gives "globalcommunity_uk"; a listed locale
        // equal to one of the first 17 arabCountries gives "globalcommunity_arab"; an unlisted
        // locale gives "globalcommunity_global".
        var locale = LocaleHelper.getLocale()
        val arabCountries = LocaleHelper.arabCountries
        // Any locale matching an Arab country collapses to "arab".
        for (index in 0 until 17) {
            val arabCountry = arabCountries[index]
            // Each pass compares the raw getLocale() value, ignoring case, not the local variable
            // that may already hold "arab".
            if (!TextUtils.isEmpty(LocaleHelper.getLocale()) && LocaleHelper.getLocale().equals(arabCountry, ignoreCase = true)) {
                locale = "arab"
            }
        }
        // "gb" is renamed to "uk" after the Arab check.
        if ("gb".equals(locale, ignoreCase = true)) {
            locale = "uk"
        }
        val rawLocale = LocaleHelper.getLocale()
        // The country test uses the raw locale; a null or unlisted locale yields the global topic.
        val inUserCountry = rawLocale != null && LocaleHelper.localeCodes.contains(rawLocale.lowercase(java.util.Locale.UK))
        "globalcommunity_" + (if (inUserCountry) locale else "global")
    }

    /**
     * 显示消息推送设置弹窗
     * @param type 弹窗类型：1表示关闭通知的区域选择弹窗，其他值表示推送权限弹窗
     * @param title 通知类别标题，小写后填入关闭通知提示
     * @param context 当前上下文
     * @param onPermissionGranted 用户确认开启推送时的回调
     * @param onRegionChanged 用户选择区域设置时的回调，参数为选择结果
     */
    fun showNotifyPermissionDialog(
        type: Int,
        title: String,
        context: Activity,
        onPermissionGranted: () -> Unit,
        onRegionChanged: (Int) -> Unit
    ) {
        // Type 1 builds a three-button dialog; the current-region button and the all-regions
        // button each get a CloseClickListener wrapping onRegionChanged, carrying 1 and 0
        // respectively.
        if (type == 1) {
            // 显示关闭通知对话框
            val turnOffText = context.getString(R.string.str_turn_off_notifications, title.lowercase())
            // The cancel, confirm and all-regions labels are string resource ids, resolved through
            // the dialog's context before setupButtons.
            val cancelText = R.string.str_choose_no
            val confirmText = R.string.str_choose_current_regions
            val allText = R.string.str_choose_all_regions

            val commonDialog = CommonDialog(context, R.style.cuShareDialogStyle)
            val listenerAll = CloseClickListener(0, onRegionChanged)
            val listenerCurrent = CloseClickListener(1, onRegionChanged)

            // 设置对话框内容
            commonDialog.contentView().text = turnOffText
            // The title is hidden, so the sentence with the lowercased category is the only text
            // shown.
            commonDialog.titleView().visibility = View.GONE

            // 获取按钮文本并设置对话框
            val confirmBtnText = commonDialog.context.getString(confirmText)
            val cancelBtnText = commonDialog.context.getString(cancelText)
            val allBtnText = commonDialog.context.getString(allText)
            commonDialog.setupButtons(
                confirmBtnText,
                cancelBtnText,
                true,
                true,
                listenerCurrent,
                null,
                allBtnText,
                listenerAll
            )
            commonDialog.show()
        } else {
            // 显示推送通知权限请求对话框
            val message = context.getString(R.string.str_notify_all_info)
            val dialogTitle = context.getString(R.string.str_notified_title)
            val cancelButtonText = R.string.str_notified_cancel
            val confirmButtonText = R.string.str_notified_ok

            // Android 13及以上需要特殊处理通知权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                MimeTypeUtils.requestPermissions(
                    context,
                    permissions,
                    message,
                    cancelButtonText,
                    confirmButtonText,
                    null,
                    { defaultTopic }
                ) {
                    onPermissionGranted()
                }
            } else {
                // Android 13以下使用传统方式
                val isServiceEnabled = MimeTypeUtils.hasAllPermissions(context)
                if (!isServiceEnabled) {
                    val commonDialog = CommonDialog(context, R.style.cuShareDialogStyle)
                    commonDialog.showTextAlert(
                        message,
                        dialogTitle,
                        false,
                        cancelButtonText,
                        confirmButtonText,
                        null
                    ) { onPermissionGranted() }
                    commonDialog.setOnDismissListener(DialogDismissListener(1))
                } else {
                    onPermissionGranted()
                }
            }
        }
    }

    /**
     * 根据设置更新订阅主题
     * @param switchStatus type不为1时：1表示只取消当前地区主题，其他值表示取消所有地区主题
     * @param type 1表示重新订阅当前地区主题，其他值表示取消订阅
     */
    fun updateTopicSubscriptions(switchStatus: Int, type: Int) {
        // Example: type 1 always resets to the current region, whatever switchStatus is; type 0
        // with switchStatus 1 drops only defaultTopic and the device topics; type 0 with any other
        // switchStatus drops every globalcommunity_ topic built from AppSettings.localeCodes, plus
        // the device topics.
        if (switchStatus == 1) {

            if (type == 1) {
                resetTopicSubscription()
            } else {
                // defaultTopic.value is cast to String; the lazy block always ends in a string
                // concatenation, so the cast holds.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(defaultTopic.value as String)
                if (!TextUtils.isEmpty(DeviceInfoUtils.deviceName)) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(DeviceInfoUtils.deviceName)
                }
                if (!TextUtils.isEmpty(DeviceInfoUtils.deviceModel)) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(DeviceInfoUtils.deviceModel)
                }
            }
        } else {
            if (type == 1) {
                resetTopicSubscription()
            } else {
                // Topic names use the same prefix as defaultTopic but come from
                // AppSettings.localeCodes, not from LocaleHelper.localeCodes.
                val supportedCodes = AppSettings.localeCodes
                supportedCodes.forEach { code ->
                    val topic = "globalcommunity_${code}"
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                }
                if (!TextUtils.isEmpty(DeviceInfoUtils.deviceName)) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(DeviceInfoUtils.deviceName)
                }
                if (!TextUtils.isEmpty(DeviceInfoUtils.deviceModel)) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(DeviceInfoUtils.deviceModel)
                }
            }
        }
    }

    /**
     * 取消除默认主题外所有地区主题的订阅，再订阅默认主题和设备相关主题
     */
    fun resetTopicSubscription() {
        // Unsubscribing first leaves defaultTopic as the only region topic kept; after that, the
        // default and device topics are subscribed.
        AppSettings.localeCodes.forEach { code ->
            val topic = "globalcommunity_${code}"
            if (topic != defaultTopic.value as String) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
        }

        FirebaseMessaging.getInstance().subscribeToTopic(defaultTopic.value as String)
        if (!TextUtils.isEmpty(DeviceInfoUtils.deviceName)) {
            FirebaseMessaging.getInstance().subscribeToTopic(DeviceInfoUtils.deviceName)
        }
        if (!TextUtils.isEmpty(DeviceInfoUtils.deviceModel)) {
            FirebaseMessaging.getInstance().subscribeToTopic(DeviceInfoUtils.deviceModel)
        }
    }

    /**
     * Forgets the push token kept for the signed-out user, so the next sign-in fetches and uploads
     * it again (syncFcmToken).
     */
    fun unregisterPush() {
        MMKV.defaultMMKV().removeValueForKey("key_fcm_token")
    }

    /**
     * 同步FCM令牌
     * @param hasSynced 为 true 时不执行
     */
    fun syncFcmToken(hasSynced: Boolean?) {
        // A null hasSynced does not count as synced, so the upload still goes ahead.
        if (hasSynced == true) {
            return
        }
        // A cached token is uploaded straight away; with none cached, the token is fetched from
        // FirebaseMessaging asynchronously and uploaded only if the task succeeds with a non-blank
        // result.
        val localToken = MMKV.defaultMMKV().decodeString("key_fcm_token", "") ?: ""
        if (localToken.isBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && !task.result.isNullOrBlank()) {
                    FcmTokenHelper.uploadToken(task.result)
                }
            }
        } else {
            FcmTokenHelper.uploadToken(localToken)
        }
    }

}
