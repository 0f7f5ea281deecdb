/*
 * Provides the shared push-notification prompt dialog; subclasses decide what a yes or no answer
 * records. onCreate reads StrategyData from the arguments, and initView picks the title and button
 * texts by promptType. setupButtons wires each click to run tracking, then the subclass hook,
 * then, if permission is still missing, either the runtime POST_NOTIFICATIONS request or the
 * system notification settings. isAuthorized is shared state: the arguments seed it, both result
 * launchers overwrite it, and subclasses read it to decide whether to dismiss.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.notify.strategy.StrategyData
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.SettingsViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.StringResourceIds
import dagger.hilt.android.AndroidEntryPoint
import models.PageConfig
import prompt.PushPromptType
import app.push.PushHelper
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents
import viewbinding.ItemLayoutBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@AndroidEntryPoint
abstract class PushDialogFragment : Hilt_PushDialogFragment<ItemLayoutBinding>() {

    val viewModel by viewModels<SettingsViewModel>()
    var strategyName: String = ""
    var promptType: String = ""

    /**
     * The positive click handler reads this after onPositiveClick to decide whether to ask for
     * permission.
     */
    var isAuthorized: Boolean = false
    var isSwitchOn: Boolean = false
    /**
     * Assigned in initView, and subclass click handlers read it, so they must not run before
     * initView.
     */
    lateinit var deviceId: String

    /**
     * Registered as a property initializer, so registration happens during construction, as the
     * Activity Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                isAuthorized = true
                LogUtil.d(getFragmentTag(), "通知权限已授权")
                dismissAllowingStateLoss()
            } else {
                isAuthorized = false
                // Counts refusals across dialog shows in the PushHelper cache. The first refusal
                // reads 0 and stores 1, and the second reads 1 and stores 2. From the third on, 2
                // is above 1, so the settings screen opens and the count stays at 2.
                val refusedCount = PushHelper.cache.getInt("PermissionRefusedCount", 0)
                if (refusedCount > 1){
                    openSystemNotificationSettings()
                }else{
                    PushHelper.cache.putInt("PermissionRefusedCount", refusedCount + 1)
                }
                LogUtil.d(getFragmentTag(), "通知权限被拒绝")
                dismissAllowingStateLoss()
            }
        }

    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Re-reads whether notifications are enabled when the user returns from settings.
            // Nothing is updated if the fragment has no context by then.
            context?.let { ctx ->
                val areEnabled =
                    NotificationManagerCompat.from(ctx).areNotificationsEnabled()
                LogUtil.d("BaseDialogFragment", "通知权限是否开启: $areEnabled")
                isAuthorized = areEnabled
            }
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutBinding {
        // Builds the binding by hand and fails fast if any of the four required children is
        // absent.
        val view = inflater.inflate(LayoutIds.dialog_push_user, container, false)

        val groupAlertBtnHorizontal = ViewBindings.findChildViewById<View>(view, ViewIds.alertBtnHorizontalLayout)
        val groupAlertBtnVertical = ViewBindings.findChildViewById<View>(view, ViewIds.alertBtnVerticalLayout)
        val tvAlertContent = ViewBindings.findChildViewById<View>(view, ViewIds.alertContent) as CommonTextView?
        val tvAlertTitle = ViewBindings.findChildViewById<View>(view, ViewIds.alertTitle) as CommonTextView?

        return if (groupAlertBtnHorizontal != null &&
            groupAlertBtnVertical != null &&
            tvAlertContent != null &&
            tvAlertTitle != null
        ) {
            ItemLayoutBinding(
                view as ConstraintLayout,
                groupAlertBtnHorizontal,
                groupAlertBtnVertical,
                tvAlertContent,
                tvAlertTitle
            )
        } else {
            // Report the first view that could not be found
            val missingId = when {
                groupAlertBtnHorizontal == null -> ViewIds.alertBtnHorizontalLayout
                groupAlertBtnVertical == null -> ViewIds.alertBtnVerticalLayout
                tvAlertContent == null -> ViewIds.alertContent
                else -> ViewIds.alertTitle
            }
            // getResourceName gives the full resource name, so the message identifies the view
            // even though only its integer id is known here.
            throw NullPointerException(
                "Missing required view with ID: " +
                        view.resources.getResourceName(
                            missingId
                        )
            )
        }
    }

    open fun getFragmentTag(): String {
        return "BaseDialogFragment"
    }

    override fun initView() {
        // orEmpty turns a null hash into an empty deviceId, so the lateinit is always assigned.
        deviceId = CommonUtils.getAndroidIdHash(requireContext()).orEmpty()
        dialogWidth = -1
        dialogHeight = -2
        binding.bodyText.visibility = View.VISIBLE
        binding.bodyText.text =
            requireContext().getString(StringResourceIds.str_notified_title)

        // SYSTEM offers a go-to-settings action and USER asks about all notifications. Any other
        // promptType value falls back to the event wording.
        if (promptType == PushPromptType.SYSTEM.value){
            setupButtons(
                requireContext().getString(StringResourceIds.str_go_to_settings),
                requireContext().getString(StringResourceIds.str_close)
            )
            binding.titleText.setText(requireContext().getString(StringResourceIds.str_request_notification_permission))
        }else if (promptType == PushPromptType.USER.value){
            setupButtons(
                requireContext().getString(StringResourceIds.str_notified_ok),
                requireContext().getString(StringResourceIds.str_notified_cancel)
            )
            binding.titleText.setText(requireContext().getString(StringResourceIds.str_notify_all_info))
        }else{
            setupButtons(
                requireContext().getString(StringResourceIds.str_notified_ok),
                requireContext().getString(StringResourceIds.str_notified_cancel)
            )
            binding.titleText.setText(requireContext().getString(StringResourceIds.str_notify_event_info))
        }
    }

    /**
     * Launching through settingsLauncher refreshes isAuthorized on return. If no activity handles
     * the intent, the dialog is dismissed and the error logged.
     */
    fun openSystemNotificationSettings() {
        try {
            val settingsIntent = createNotificationSettingsIntent(requireContext())
            settingsLauncher.launch(settingsIntent)
        } catch (e: ActivityNotFoundException) {
            dismissAllowingStateLoss()
            LogUtil.e("BaseDialogFragment", "msg:" + e.message)
        }
    }

    fun setupButtons(okText: String, cancelText: String) {
        // Determine which layout to use
        val container = if (okText.length > 10 || cancelText.length > 10) {
            binding.overlay.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            binding.overlay
        } else {
            binding.overlay.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.divider
        }

        val tvOk = container.findViewById<CommonTextView>(IdResources.alertOk)
        val tvCancel = container.findViewById<CommonTextView>(IdResources.alertCancel)

        AccessibilityUtils.setButtonRole(tvOk)
        AccessibilityUtils.setButtonRole(tvCancel)

        tvOk.apply {
            text = okText
            visibility = View.VISIBLE
            setOnClickListener {
                // Tracking runs before the subclass hook, so the click is recorded even if
                // onPositiveClick dismisses the dialog.
                val spm = TalvoZo.getPromptKey(promptType,true)
                TrackEvents.trackPushPop(PageConfig(currentPage, sourcePage),promptType,spm,strategyName)
                onPositiveClick()
                // isAuthorized is read after onPositiveClick, so an already authorized state skips
                // the request entirely.
                if (!isAuthorized) {
                    // Below API 33 there is no runtime notification permission to request, so the
                    // user is sent to settings instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        LogUtil.d(getFragmentTag(), "无权限，权限申请")
                        try {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } catch (e: ActivityNotFoundException) {
                            dismissAllowingStateLoss()
                            LogUtil.e("BaseDialogFragment", "msg:" + e.message)
                        }
                    } else {
                        LogUtil.d(getFragmentTag(), "无开关，去设置页面")
                        openSystemNotificationSettings()
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        tvCancel.apply {
            text = cancelText
            visibility = View.VISIBLE
            setOnClickListener {
                // The same tracking call as the positive button, but false is passed to
                // getPromptKey.
                val spm = TalvoZo.getPromptKey(promptType,false)
                TrackEvents.trackPushPop(PageConfig(currentPage, sourcePage),promptType,spm,strategyName)
                onNegativeClick()
            }
        }
    }

    abstract fun onPositiveClick()

    abstract fun onNegativeClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从 arguments 中读取策略数据
        val strategyData: StrategyData? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let { it.getParcelable("strategy_data", StrategyData::class.java) }
        } else {
            arguments?.getParcelable("strategy_data")
        }
        // Without arguments or a strategy_data entry, every field falls back to an empty string or
        // false. Permission is then treated as not yet granted.
        strategyName = strategyData?.strategy ?: ""
        promptType = strategyData?.promptType ?: ""
        isAuthorized = strategyData?.isAuthorized ?: false
        isSwitchOn = strategyData?.isSwitchOn ?: false
        LogUtil.d("BaseDialogFragment", "strategy:$strategyName,promptType:$promptType,isAuthorized:$isAuthorized,isSwitchOn:$isSwitchOn")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(getFragmentTag(), "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.d(getFragmentTag(), "onDestroyView")
    }

    companion object {

        @JvmStatic
        fun createNotificationSettingsIntent(context: Context): Intent {
            val intent = Intent()

            // From Android O the app's own notification settings page is targeted by package
            // extra. Earlier versions open the app details page through a package URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.fromParts("package", context.packageName, null)
            }

            return intent
        }
    }
}
