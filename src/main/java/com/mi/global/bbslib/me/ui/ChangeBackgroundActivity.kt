/*
 * Lets the user replace their profile background image. onCreate takes the user id from the intent
 * or from MMKV, loads the user, and wires two buttons. The upload button checks the loaded user's
 * level and background limit before it opens the media picker. The picked image comes back in
 * onActivityResult under 9999 and is sent to a crop screen under 101010. The cropped file goes to
 * viewModel.updateBackgroundImage, compressed first when it is 1 MB or larger. Data and errors
 * from DiscoverViewModel2 arrive through four FunctionObserver registrations.
 */
package com.mi.global.bbslib.me.ui

import actions.IndexedAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.activity.viewModels
import analytics.EventParams
import androidx.core.content.ContextCompat
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.GradientStrokeSpan
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.R as CommonUiR
import models.PageConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.view.LevelDialog
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.tencent.mmkv.MMKV
import app.databinding.ActivityChangeBackgroundBinding
import imagecompress.ImagePicker
import statusbar.StatusBarHelper
import java.io.File
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/me/changeBackground")
class ChangeBackgroundActivity : Hilt_ChangeBackgroundActivity() {
    /**
     * Page name used as currentPage and sourceLocation in the crop navigation, and in the
     * click-tracking PageConfig.
     */
    override fun initCurrentPage(): String {
        return "set_background"
    }

    private val binding by lazy { ActivityChangeBackgroundBinding.inflate(layoutInflater) }
    val viewModel by viewModels<DiscoverViewModel2>()

    /**
     * Empty until onCreate, and stays empty when neither the intent nor MMKV holds an id.
     */
    private var userId = ""
    /**
     * The level-limit dialog is built lazily by DiscoverProvider on first access.
     */
    val levelDialog by lazy { LevelDialog() }

    /** The three level colours of the level-limit title (ChangeBackgroundFactory kind 2). */
    val levelColors by lazy { ChangeBackgroundFactory(this, 2)() as IntArray }
    /**
     * Both dialogs are created on first use.
     */
    private val loadingDialog by lazy {
        CommonDialog(this)
    }

    private val resultDialog by lazy {
        CommonDialog(this)
    }

    /**
     * While null, the upload button does nothing at all, not even tracking, because its whole
     * handler runs inside userData?.let.
     */
    var userData: UserCenterModel.Data? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                9999 -> {
                    // Only the first picked image is used; a missing or empty "data" list does
                    // nothing.
                    val images = data?.getParcelableArrayListExtra<ImageModel>("data")
                    if (!images.isNullOrEmpty()) {
                        val path = images[0].path
                        val currentPage = this@ChangeBackgroundActivity.getCurrentPage()
                        // Opens the crop screen for that image with crop_type "crop_background";
                        // its result returns here under request code 101010.
                        HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/selector/cropAvatar", "isFirstPage", false).withString("sourceLocation", currentPage).withString("sourcePath", path)
                            .withString("crop_type", "crop_background").navigation(this@ChangeBackgroundActivity, 101010)
                    }
                }
                101010 -> {
                    val resultPath = data?.getStringExtra("resultPath")
                    // With no resultPath nothing happens, and the loading dialog is not shown.
                    if (resultPath != null) {
                        val file = File(resultPath)
                        // Shown before either upload path starts.
                        showLoadingDialog()

                        // The threshold is 1024 * 1024 = 1,048,576 bytes. A file of exactly that
                        // size is compressed, while one byte less is uploaded as is. A missing
                        // file has length 0 and takes the direct path.
                        if (file.length() >= 1024 * 1024) {
                            //超过1MB的图片进行压缩
                            ImagePicker.builder(this)
                                .addSelectedPath(file.path)
                                .setOutputDir(CommonUtils.getImageCompressDir(this))
                                .callback { requestResult ->
                                    val activity = this
                                    // Only the first compressed output path is uploaded; a null or
                                    // empty result list uploads nothing.
                                    val paths = requestResult.data as ArrayList<String>?
                                    if (paths != null && !paths.isEmpty()) {
                                        val path = paths[0]
                                        // The screen's own upload (backgroundViewModel.uploadBackground exists nowhere).
                                        val viewModel = activity.viewModel
                                        val file = File(path)
                                        viewModel.updateBackgroundImage(file)
                                    }
                                }
                                .build()
                                .start()
                        } else {
                            viewModel.updateBackgroundImage(file)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.from(this).apply {
            setLightMode(false)
            commit()
        }
        setContentView(binding.root)

        // Intent extra first, then the stored "key_user_id", then the empty string.
        userId = intent?.getStringExtra("userId")
            ?: MMKV.defaultMMKV().decodeString("key_user_id", "")
            ?: ""
        // A blank id skips loadUser entirely.
        if (userId.isNotBlank()) {
            viewModel.loadUser(userId)
        }

        binding.apply {
            val builder = SpannableString(getString(StringResourceIds.str_change_bg_default))
            // The underline covers the whole default-button label.
            builder.setSpan(UnderlineSpan(), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            defaultButton.text = builder
            // ChangeBackgroundCallbacks with index 0 handles clicks on the default button.
            defaultButton.setThrottleClickListener(clickAction = ChangeBackgroundCallbacks(this@ChangeBackgroundActivity, 0))
            AccessibilityUtils.setButtonRole(defaultButton)
            uploadButton.setThrottleClickListener {
                val activity = this@ChangeBackgroundActivity
                activity.userData?.let { user ->
                    if (user.level < 2) {
                        // Below level 2 the level dialog explains the requirement instead.
                        val text = activity.getString(CommonUiR.string.str_level_title, 2)
                        // The level title gets a gradient stroke from levelColors, with its stroke
                        // colour taken from levelStrokeColor.
                        val span = SpannableString(text)
                        span.setSpan(GradientStrokeSpan(activity.levelColors, ContextCompat.getColor(activity, CommonUiR.color.levelStrokeColor)), 0, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        val dialog = activity.levelDialog
                        dialog.titleText = span
                        dialog.contentText = activity.getString(CommonUiR.string.str_dialog_color_full_check_content, "2")
                        val okText = activity.getString(CommonUiR.string.str_view_task)
                        dialog.okText = okText
                        // Labels longer than 10 characters stack the buttons.
                        if (okText.length > 10) {
                            dialog.showAlternateLayout = true
                        }
                        val cancelText = activity.getString(CommonUiR.string.str_cancel)
                        dialog.cancelText = cancelText
                        // Either label alone can switch to the stacked layout, and nothing here
                        // switches it back. Example: an 11-character ok label with a 6-character
                        // cancel label still sets showAlternateLayout.
                        if (cancelText.length > 10) {
                            dialog.showAlternateLayout = true
                        }
                        // showDialogSafely shows it with the tag "LevelDialog".
                        dialog.showDialogSafely(activity.supportFragmentManager, "LevelDialog")
                    } else {
                        val bgInfo = activity.userData?.background_image_info
                        // A null background info is not limited, so the picker opens.
                        if (bgInfo != null && bgInfo.isLimit) {
                            // A limited background shows a snackbar on tipView instead of opening
                            // the picker; a blank tip text shows nothing.
                            val tipText = activity.getString(CommonUiR.string.str_upload_limit_four)
                            if (!tipText.isNullOrBlank()) {
                                // Runs on the host activity's UI thread when tipView's context
                                // resolves to an activity, and otherwise posts through
                                // ToastUtils.mainHandler.
                                val hostActivity = ToastUtils.findActivity(tipView.context)
                                if (hostActivity != null) {
                                    hostActivity.runOnUiThread { ToastUtils.showSnackbar(tipView, tipText, CommonUiR.color.cuMainTextColor, CommonUiR.color.snackBarBg) }
                                } else {
                                    ToastUtils.mainHandler.value.post { ToastUtils.showSnackbar(tipView, tipText, CommonUiR.color.cuMainTextColor, CommonUiR.color.snackBarBg) }
                                }
                            }
                        } else {
                            val helper = ImagePreviewHelper()
                            helper.setMaxCount(1)
                            // A max count of 1 matches onActivityResult, which reads only the
                            // first image.
                            helper.showMediaPermissionDialog(activity, false, true, null, null)
                        }
                    }
                    // Tracking runs after every branch above, the level-limited and upload-limited
                    // ones included, but only when TrackEvents.hasPageConfig accepts the config.
                    val config = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                    if (TrackEvents.hasPageConfig(config)) {
                        val params = EventParams(25)
                        params.put(config.currentPage, "page_type")
                        params.put(config.sourceLocation, "source_location")
                        params.put(config.openPage, "open_page")
                        params.put("set_button", "module_name")
                        params.put("", "button_name")
                        AnalyticsTracker.addTipParams(params, "1222.90.1.1.49292")
                        AnalyticsTracker.trackEvent("click", params.build())
                    }
                }
            }
            AccessibilityUtils.setButtonRole(uploadButton)
        }

        // ChangeBackgroundCallbacks indices 1 to 3 take discover data, reply errors and user info;
        // user-info errors go to IndexedAction(22).
        viewModel.discoverData.observe(this@ChangeBackgroundActivity, FunctionObserver(9, ChangeBackgroundCallbacks(this, 1)))
        viewModel.repliesErrorData.observe(this@ChangeBackgroundActivity, FunctionObserver(9, ChangeBackgroundCallbacks(this, 2)))
        viewModel.userInfoData.observe(this@ChangeBackgroundActivity, FunctionObserver(9, ChangeBackgroundCallbacks(this, 3)))
        viewModel.userInfoErrorData.observe(this@ChangeBackgroundActivity, FunctionObserver(9, IndexedAction(22)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses only when showing; reading isShowing creates the lazy dialog if it was never
        // used.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
