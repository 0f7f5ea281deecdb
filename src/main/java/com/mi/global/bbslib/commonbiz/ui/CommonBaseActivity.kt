/*
 * Provides the base activity for the forum's screens. On create it applies the chosen locale,
 * styles the system bars, pads content around window insets and records the current and source
 * page names used for page-view analytics. Action methods such as thumb, delete, follow, vote and
 * link lookup first store the caller's callback on a shared CommonViewModel and then start the
 * request. Observers registered in onCreate call that stored callback when the matching LiveData
 * result arrives, and onDestroy swaps every callback for a no-op. Most write actions pass through
 * mustLogin, which opens the login flow instead when there is no session. onPause publishes
 * currentPage through PageViewReporterUtil.lastPage, and the next restart reads it back as its
 * source; the class also drives the email-subscription dialog and the level-upgrade dialog.
 */
package com.mi.global.bbslib.commonbiz.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import android.graphics.drawable.ColorDrawable
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper.showDialogSafely
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DialogShowUtil
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.putCategory
import com.mi.global.bbslib.commonbiz.utils.putElement
import com.mi.global.bbslib.commonbiz.utils.putPageName
import com.mi.global.bbslib.commonbiz.utils.putPageType
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import com.mi.global.bbslib.commonbiz.view.AppUpdateDialog
import com.mi.global.bbslib.commonbiz.view.LevelUpgradeDialog
import com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel
import com.mi.global.bbslib.commonui.CommonCenterDialog
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.skin.SkinManager
import com.tencent.mmkv.MMKV
import app.event.FlagEvent
import analytics.EventParams
import report.ModuleExposeReporter
import report.PageViewReporterUtil
import models.PageConfig
import statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus
import java.util.Observable
import java.util.Observer

/**
 * Acts as a java.util.Observer of FeedSignal.dismissSignal(). It is registered in onCreate and
 * removed in onDestroy, and any notification finishes the activity through update.
 */
abstract class CommonBaseActivity : AppCompatActivity(), Observer {
    companion object {
        /**
         * The store page that toGooglePlay opens.
         */
        private const val GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=YOUR_APP_ID"

        /**
         * These are the resCode values of an email-subscribe response. The editEmailResult
         * observer in onCreate turns the first four into an error shown in the dialog and treats
         * EMAIL_SUCCESS as a completed subscription.
         */
        private const val EMAIL_EMPTY = 1
        private const val EMAIL_FORMAT_ERROR = 2
        private const val EMAIL_LENGTH = 3
        private const val EMAIL_EXIT = 4
        private const val EMAIL_SUCCESS = 5
    }

    fun getCurPage(): String {
        return currentPage
    }

    /**
     * JvmName renames the generated getter so it cannot clash on the JVM with the explicit
     * getCurPage() above; the same trick is used on the other page and view-model properties.
     */
    @get:JvmName("curPageValue")
    val curPage: String get() = currentPage

    /**
     * onStart calls this on every start, and its result becomes currentPage and the key for the
     * page_view event. Subclasses override it when the page name can change between starts; the
     * default leaves currentPage unchanged.
     */
    open fun updateCurrentPage(): String {
        return currentPage
    }

    /**
     * This overload only assigns currentPage; onStart never calls it.
     */
    open fun updateCurrentPage(currentPage: String) {
        this.currentPage = currentPage
    }

    /**
     * Holds the bottom system-bar inset in pixels, written by the insets listener in
     * applyEdgeToEdge. It stays 0 until the first insets dispatch.
     */
    private var systemBarsBottom: Int = 0

    /**
     * Both getters return the same lazily built dialog. onDestroy calls
     * getAppUpdateDialog().dismiss(), so the dialog is constructed there even if it was never
     * shown.
     */
    fun getAppUpdateDialog() = appUpdateDialog.value
    fun getAppUpdatedDialog() = appUpdateDialog.value

    private val appUpdateDialog = lazy { AppUpdateDialog(this) }
    /**
     * The view model is scoped to this activity's ViewModelStore and created on first access;
     * every action method and observer shares this one instance.
     */
    @get:JvmName("commonViewModelValue")
    val commonViewModel: CommonViewModel by ViewModelLazy(CommonViewModel::class,
        {viewModelStore}, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    /**
     * Assigned at the top of onCreate; onConfigurationChanged and onDestroy use it without any
     * check.
     */
    lateinit var skinManager: SkinManager
    /**
     * These are colour resource ids, not resolved colour values.
     */
    private val swipeRefreshColorRes = intArrayOf(
        R.color.cuColorAccent, R.color.cuColorPrimary
    )

    fun getSystemBarsBottom() = systemBarsBottom

    fun setSystemBarsBottom(systemBarsBottom: Int) {
        this.systemBarsBottom = systemBarsBottom
    }

    fun getCommonViewModel() = commonViewModel

    fun getSwipeRefreshColorRes() = swipeRefreshColorRes

    /**
     * Created on first show or hide, so activities that never load pay nothing for it.
     */
    private val commonLoadingDialog =
        lazy { LoadingDialog3(this, StyleResources.cuShareDialogStyle) }

    /**
     * Keeps the source from the launch intent or from updateSourceLocation. onPause clears
     * sourceLocationPage, and onStart falls back to this value when no lastPage has been handed
     * over.
     */
    private var orgSourceLocationPage: String = ""
    @get:JvmName("sourceLocationPageValue") @set:JvmName("sourceLocationPageValue")
    var sourceLocationPage: String = ""
    @get:JvmName("currentPageValue") @set:JvmName("currentPageValue")
    var currentPage: String = ""
    /**
     * Stays false until the first onStart ends. The lastPage handoff therefore runs only on
     * restarts, and the first start keeps the source taken from the intent.
     */
    private var isStart = false

    private val onReportThread: () -> Unit = {}

    /**
     * Sets both the live source and the fallback, so later restarts fall back to this value as
     * well.
     */
    open fun updateSourceLocation(sourceLocation: String) {
        sourceLocationPage = sourceLocation
        orgSourceLocationPage = sourceLocation
    }

    fun getOrgSourceLocationPage(): String {
        return orgSourceLocationPage
    }

    fun setOrgSourceLocationPage(sourceLocation: String) {
        orgSourceLocationPage = sourceLocation
    }

    fun getSourceLocationPage(): String {
        return sourceLocationPage
    }

    fun setSourceLocationPage(sourcePage: String) {
        sourceLocationPage = sourcePage
    }

    fun getSourcePage(): String {
        return sourceLocationPage
    }

    @get:JvmName("sourcePageValue")
    val sourcePage: String get() = sourceLocationPage

    /**
     * The target activity reads sourceLocation in its onCreate as its own source page. isFirstPage
     * carries canBack and is read by startTimerOrShowEmailDialog.
     */
    fun buildPostcard(
        path: String,
        canBack: Boolean = false,
    ): Postcard {
        return ARouter.getInstance().build(path)
            .withString("path", path)
            .withBoolean("isFirstPage", canBack)
            .withString("sourceLocation", currentPage)
    }

    fun getCurrentPage(): String {
        return currentPage
    }

    /**
     * Called once in onCreate, after the intent extras are read. A blank result means onStart
     * sends no page_view unless updateCurrentPage returns a non-blank name.
     */
    open fun initCurrentPage(): String {
        return ""
    }

    fun setCurrentPage(currentPage: String) {
        this.currentPage = currentPage
    }

    /**
     * Wraps the base context before anything else touches resources, so strings and layouts
     * resolve in the locale chosen by LocaleHelper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase))
    }

    /**
     * Any Exception thrown while dispatching is printed and the event is reported as not consumed,
     * rather than being propagated.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The guards skip showing while the activity is finishing or destroyed, and skip a second
     * show. Repeated true values from loadingState therefore never stack dialogs.
     */
    fun showLoadingDialog() {
        if (!isFinishing && !isDestroyed && !commonLoadingDialog.value.isShowing)
            commonLoadingDialog.value.show()
    }

    fun hideLoadingDialog() {
        if (!isFinishing && !isDestroyed && commonLoadingDialog.value.isShowing)
            commonLoadingDialog.value.dismiss()
    }

    fun isLogin(): Boolean {
        return AccountSessionManager.isLoggedIn()
    }

    /**
     * READ_PHONE_STATE is always requested, and GET_ACCOUNTS is added below API 26. The login
     * route /post/login is opened only from onGranted, and Spanish gets a different OK label on
     * the rationale dialog.
     */
    fun toLogin() {
        var permission = arrayOf("android.permission.READ_PHONE_STATE")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            permission = arrayOf("android.permission.GET_ACCOUNTS", "android.permission.READ_PHONE_STATE")
        }

        MimeTypeUtils.requestPermissionsWithDialog(
            ok = if (LocaleHelper.isSpanishLanguage()) R.string.str_dialog_ok_show else R.string.str_dialog_ok,
            context = this,
            rationaleTip = getString(R.string.str_permission_device_info),
            onGranted = { ARouter.getInstance().build("/post/login").navigation() },
            permissions = *permission
        )
    }

    //if not login yet, go to login dialog to show
    fun mustLogin(action: () -> Any?) {
        // When logged out, the action is dropped rather than queued, so the user has to repeat it
        // after logging in. The action's return value is discarded.
        if (!isLogin()) {
            toLogin()
        } else {
            action.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is set by the time any later lifecycle callback
        // reads it.
        skinManager = SkinManager(this)
        super.onCreate(savedInstanceState)

        FeedSignal.dismissSignal().addObserver(this)

        val statusBar = StatusBarHelper.with(this)
        statusBar.barParams.statusBarColor = ContextCompat.getColor(statusBar.activity, R.color.cuTransparent)
        // config_app_theme defaults to -1, and only MODE_NIGHT_YES counts as night here. A missing
        // key, or any other stored mode, yields dark status-bar text.
        val isNight = MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == AppCompatDelegate.MODE_NIGHT_YES
        statusBar.barParams.statusBarDarkFont = !isNight
        // The 0.2 status bar alpha applies only in light mode, below API 26, and when StatusBarHelper.isSupportStatusBarDarkFont() is
        // false; every other case uses a fully transparent bar.
        if (!isNight && !StatusBarHelper.isSupportStatusBarDarkFont() && Build.VERSION.SDK_INT < 26) {
            statusBar.barParams.statusBarAlpha = 0.2f
        } else {
            statusBar.barParams.statusBarAlpha = 0.0f
        }
        statusBar.navigationBarDarkIcon(
            MMKV.defaultMMKV().decodeInt("config_app_theme", -1) != AppCompatDelegate.MODE_NIGHT_YES
        )
        statusBar.init()

        // These flags are written after statusBar.init(), so they are the last values set for the
        // status and navigation bar icon appearance.
        val isLightBars = MMKV.defaultMMKV().decodeInt("config_app_theme", -1) != AppCompatDelegate.MODE_NIGHT_YES
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = isLightBars
        insetsController.isAppearanceLightNavigationBars = isLightBars

        // When code is 0, resCode 5 is reported as a successful subscribe and any other value,
        // including null data, as a failure. Error text appears only while the dialog is visible.
        // On success the dialog is cleared and dismissed if visible, and the toast shows either
        // way. A non-zero code only reports failure.
        getCommonViewModel().editEmailResult.observe(this) { model: EditEmailResultModel ->
            if (model.code == 0) {
                val resCode = model.data?.resCode
                if (resCode == EMAIL_SUCCESS) {
                    ModuleExposeReporter.reportSubscribe(PageConfig(currentPage, sourceLocationPage), true)
                } else {
                    ModuleExposeReporter.reportSubscribe(PageConfig(currentPage, sourceLocationPage), false)
                }
                when (resCode) {
                    EMAIL_EMPTY -> if (getInputEmailDialog().isVisible) {
                        getInputEmailDialog().showError(getString(R.string.str_enter_email))
                    }
                    EMAIL_FORMAT_ERROR -> if (getInputEmailDialog().isVisible) {
                        getInputEmailDialog().showError(getString(R.string.str_email_incorrect))
                    }
                    EMAIL_LENGTH -> if (getInputEmailDialog().isVisible) {
                        getInputEmailDialog().showError(getString(R.string.email_cannot_100_characters))
                    }
                    EMAIL_EXIT -> if (getInputEmailDialog().isVisible) {
                        getInputEmailDialog().showError(getString(R.string.str_email_exit))
                    }
                    EMAIL_SUCCESS -> {
                        if (getInputEmailDialog().isVisible) {
                            getInputEmailDialog().clearInput()
                            getInputEmailDialog().dismissAllowingStateLoss()
                        }
                        ToastUtils.showToast(this, getString(R.string.str_successfully_subscribed))
                    }
                }
            } else {
                ModuleExposeReporter.reportSubscribe(PageConfig(currentPage, sourceLocationPage), false)
            }
        }

        // Each relay observer from here down calls whatever callback is stored at that moment. For
        // example, if thumbThread is called twice before the first result arrives, both results
        // run the second caller's callback.
        getCommonViewModel().deleteResult.observe(this) {
            getCommonViewModel().deleteCallback()
        }

        getCommonViewModel().offlineResult.observe(this) {
            getCommonViewModel().offlineCallback()
        }

        getCommonViewModel().suppressResult.observe(this) {
            getCommonViewModel().suppressCallback(it)
        }

        getCommonViewModel().unsuppressResult.observe(this) {
            getCommonViewModel().unSuppressCallback(it)
        }

        getCommonViewModel().moveResult.observe(this) {
            getCommonViewModel().moveCallback()
        }

        getCommonViewModel().stampResult.observe(this) {
            getCommonViewModel().stampCallback()
        }

        getCommonViewModel().followResult.observe(this) {
            getCommonViewModel().followCallback()
        }

        getCommonViewModel().thumbResult.observe(this) {
            getCommonViewModel().thumbCallback()
        }

        getCommonViewModel().voteResult.observe(this) {
            getCommonViewModel().voteCallback(it)
        }

        getCommonViewModel().htmlTitleResult.observe(this) {
            getCommonViewModel().htmlTitleCallback(it)
        }

        getCommonViewModel().linkTitleIconResult.observe(this) {
            getCommonViewModel().linkTitleIconCallback(it)
        }

        getCommonViewModel().linkAnalysisResult.observe(this) {
            getCommonViewModel().linkAnalysisCallback(it)
        }

        getCommonViewModel().dynamicLinkError.observe(this) {
            getCommonViewModel().dynamicLinkFail(it)
        }

        getCommonViewModel().errorMessage.observe(this) {
            ToastUtils.showToast(this, it)
        }

        // Lets the view model drive the shared loading dialog; the guards in show and hide absorb
        // duplicate values.
        getCommonViewModel().loadingState.observe(this) {
            if (it) showLoadingDialog() else hideLoadingDialog()
        }

        // Only code 0 is handled. The callback gets the score (0 when data or score is missing), a
        // FlagEvent carries isUpgrade, and the upgrade dialog opens only when isShowUpgradeDialog
        // is true and data.isUpgrade holds.
        getCommonViewModel().taskFinishResult.observe(this) { model: TaskFinishModel ->
            if (model.code == 0) {
                getCommonViewModel().taskFinishCallback(model.data?.score ?: 0)
                EventBus.getDefault().post(FlagEvent(model.data?.isUpgrade ?: false))
                if (isShowUpgradeDialog) {
                    val data = model.data
                    if (data != null && data.isUpgrade) {
                        showLevelUpgradeDialog(data)
                    }
                }
            }
        }

        intent?.also {
            // A missing extra becomes "", which leaves both the live source and the fallback
            // empty.
            sourceLocationPage = it.getStringExtra("sourceLocation") ?: ""
            orgSourceLocationPage = sourceLocationPage
        }
        currentPage = initCurrentPage()

        // The raw stored mode is kept for onConfigurationChanged. A stored -1 differs from both
        // MODE_NIGHT_YES and MODE_NIGHT_NO, so the first night or day configuration change always
        // re-skins.
        currentMode = MMKV.defaultMMKV().decodeInt("config_app_theme", -1)

        applyEdgeToEdge()
    }

    /**
     * With decor fitting turned off, content draws under the bars. The listener pads left, right
     * and bottom by the bar insets and leaves the top unpadded. For example, insets (0, 63, 0, 48)
     * give padding (0, 0, 0, 48) and systemBarsBottom 48. Navigation icon appearance here follows
     * the resources' uiMode, not the MMKV theme.
     */
    open fun applyEdgeToEdge() {
        val bgColor = R.color.cuMainBgColor
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = ContextCompat.getColor(this, bgColor)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightNavigationBars =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        val content = findViewById<ViewGroup>(android.R.id.content)
        // pad the content so it stays clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(content!!) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The background is resolved on every insets pass, so it picks up the colour of the
            // current theme after onThemeChanged calls this method again.
            view.background = ColorDrawable(ContextCompat.getColor(this, bgColor))
            systemBarsBottom = bars.bottom
            view.setPadding(bars.left, 0, bars.right, systemBarsBottom)
            insets
        }
    }

    /**
     * The callback and record.aid are stored before any login check. deleteThread and
     * offlineThread then read threadId through their default argument and check login themselves.
     * isDelete wins when both flags are true; with neither set, nothing is sent, but the callback
     * and threadId are still replaced.
     */
    fun postListItemDelete(
        record: DiscoverListModel.Data.Record,
        isDelete: Boolean = false,
        isOffline: Boolean = false,
        reason: ContentReasonData? = null,
        deleteCallback: () -> Unit,
    ) {
        getCommonViewModel().deleteCallback = deleteCallback
        getCommonViewModel().threadId = record.aid
        if (isDelete) {
            deleteThread()
        } else if (isOffline) {
            offlineThread(reason = reason)
        }
    }

    /**
     * The default argument is read from the view model at call time, so it is whatever the last
     * caller stored.
     */
    fun deleteThread(threadId: Long = getCommonViewModel().threadId) {
        mustLogin {
            getCommonViewModel().deleteThread(threadId)
        }
    }

    fun offlineThread(threadId: Long = getCommonViewModel().threadId, reason: ContentReasonData? = null) {
        mustLogin {
            getCommonViewModel().offlineThread(threadId, reason)
        }
    }

    /**
     * Unlike postListItemDelete, the whole body sits inside mustLogin, so a logged-out call leaves
     * the stored callback and threadId untouched. The inner login checks then always pass.
     */
    fun deleteOrOfflineThread(
        data: Long,
        isDelete: Boolean = false,
        isOffline: Boolean = false,
        reason: ContentReasonData? = null,
        callback: () -> Unit,
    ) {
        mustLogin {
            getCommonViewModel().deleteCallback = callback
            getCommonViewModel().threadId = data
            if (isDelete) {
                deleteThread()
            } else if (isOffline) {
                offlineThread(reason = reason)
            }
        }
    }

    fun thumbThread(id: Long, isUpVote: Boolean, callback: () -> Unit) {
        mustLogin {
            getCommonViewModel().thumbCallback = callback
            getCommonViewModel().thumbThread(id, isUpVote)
        }
    }

    /**
     * The wrapper receives the score that the taskFinishResult observer extracts, which is 0 when
     * the response has none.
     */
    fun taskFinish(type: Int, callback: (Int) -> Any?) {
        mustLogin {
            getCommonViewModel().taskFinishCallback = { callback(it) }
            getCommonViewModel().taskFinish(type)
        }
    }

    /**
     * suppressThread and unSuppressThread call the same suppressUser request and differ only in
     * its flag and in which callback slot they fill.
     */
    fun suppressThread(uid: Long?, callback: (Any?) -> Unit) {
        mustLogin {
            getCommonViewModel().suppressCallback = callback
            getCommonViewModel().suppressUser(uid, true)
        }
    }

    fun unSuppressThread(uid: Long?, callback: (Any?) -> Unit) {
        mustLogin {
            getCommonViewModel().unSuppressCallback = callback
            getCommonViewModel().suppressUser(uid, false)
        }
    }

    fun moveThread(topicId: Long?, groupType: Long?, topicIds: LongArray, callback: () -> Unit) {
        mustLogin {
            getCommonViewModel().moveCallback = callback
            getCommonViewModel().moveThread(topicId, groupType, topicIds)
        }
    }

    fun stampThread(topicId: Long?, stampId: Int, callback: () -> Unit) {
        mustLogin {
            getCommonViewModel().stampCallback = callback
            getCommonViewModel().stampThread(topicId, stampId)
        }
    }

    fun followUser(userId: String, type: Int, callback: () -> Unit) {
        mustLogin {
            getCommonViewModel().followCallback = callback
            getCommonViewModel().followUser(userId, type)
        }
    }

    fun miToast(
        msg: String,
        toastGravity: Int = Gravity.BOTTOM,
        xOffset: Int = 0,
        yOffset: Int = 50,
    ) {
        ToastUtils.showToast(this, msg)
    }

    /**
     * toast, toastMsg and toast(resId) all end in miToast, which shows the text through
     * ToastUtils.
     */
    fun toast(
        msg: String,
        toastGravity: Int = Gravity.BOTTOM,
        xOffset: Int = 0,
        yOffset: Int = 50,
    ) {
        miToast(msg, toastGravity, xOffset, yOffset)
    }

    fun toastMsg(msg: String) {
        toast(msg)
    }

    /** The text of a failed request's toast when it brings no message of its own. */
    fun errToastText(): String = getString(R.string.str_des_error_server)

    /**
     * Toasts a failed request: the failure's own message (a server refusal carries the server's
     * text), else [fallback]; the failure goes to the log.
     */
    fun viewErrorToast(throwable: Throwable?, fallback: String) {
        LogUtil.e(throwable?.toString())
        // A blank message counts as none. For example, an exception whose message is "" shows
        // fallback, while "Too many requests" is shown as it is.
        miToast(throwable?.message?.takeIf { it.isNotBlank() } ?: fallback)
    }

    fun toast(resId: Int) {
        val msg = resources.getString(resId)
        toast(msg)
    }

    /**
     * Starts true; when false, task results still reach callbacks and the FlagEvent but never open
     * the upgrade dialog.
     */
    private var isShowUpgradeDialog = true
    fun isShowUpgradeDialog(): Boolean {
        return isShowUpgradeDialog
    }

    fun setShowUpgradeDialog(isShow: Boolean) {
        isShowUpgradeDialog = isShow
    }

    /**
     * Clears the shared state on LevelUpgradeDialog, so the next upgrade passes the level check in
     * showLevelUpgradeDialog whatever level was shown before.
     */
    fun resetLevelUpgrade() {
        LevelUpgradeDialog.levelShown = false
        LevelUpgradeDialog.shownLevel = -1
    }

    /**
     * One dialog instance per activity, reused by every showEmailDialog call and by the result
     * observer.
     */
    private val inputEmailDialog = lazy { CommonCenterDialog() }
    /** A finished task's result: handled as the taskFinishResult observer handles it. */
    fun onTaskFinish(model: TaskFinishModel) {
        // This goes through setValue, so it must be called on the main thread; the registered
        // observer then handles the model.
        getCommonViewModel().taskFinishResult.value = model
    }

    /** An email subscribe result: handled as the editEmailResult observer handles it. */
    fun onEmailResult(model: EditEmailResultModel) {
        getCommonViewModel().editEmailResult.value = model
    }

    /** The email dialog's subscribe button: runs the dialog's confirm handler. */
    fun onSubscribeClick(view: View) {
        // onConfirmClick stays null until showEmailDialog configures a new dialog, and until then
        // this does nothing.
        getInputEmailDialog().onConfirmClick?.invoke(view)
    }

    fun getInputEmailDialog(): CommonCenterDialog {
        return inputEmailDialog.value
    }

    fun showEmailDialog() {
        // The dialog appears only while the MMKV flag email_dialog_statue is true. The flag is
        // cleared below once the dialog is shown, so each setting of the flag allows exactly one
        // showing.
        if (MMKV.defaultMMKV().decodeBool("email_dialog_statue", false)) {
            val fragment = supportFragmentManager.findFragmentByTag(
                getInputEmailDialog()::class.java.simpleName
            )
            // A dialog already held under this tag is shown again as it is. The fresh path below
            // sets its texts, flags and confirm handler.
            if (fragment != null && fragment is DialogFragment) {
                fragment.show(supportFragmentManager, getInputEmailDialog()::class.java.simpleName)
            } else {
                val dialog = getInputEmailDialog()
                dialog.title = getString(R.string.str_email_title_latest_news)
                dialog.description = getString(R.string.str_email_content)
                dialog.showEditBox = true
                dialog.cancelText = getString(R.string.str_enter_your_email)
                dialog.confirmText = getString(R.string.str_subscribe_now)
                dialog.isCenterQuit = true
                dialog.isEventBannerInit = false
                dialog.isLeftMargin = true
                dialog.buttonFlag = {}
                getInputEmailDialog().showDialogSafely(supportFragmentManager, getInputEmailDialog()::class.java.simpleName)
                getInputEmailDialog().onConfirmClick = { _ ->
                    val email = getInputEmailDialog().getInputView()?.text?.toString()
                    val emailDialog = getInputEmailDialog()
                    if (email != null && !email.isBlank()) {
                        if (email.length > 100) {
                            emailDialog.showError(getString(R.string.email_cannot_100_characters))
                            ModuleExposeReporter.reportSubscribe(PageConfig(currentPage, sourceLocationPage), false)
                        } else if (!CommonUtils.isValidEmail(email)) {
                            emailDialog.showError(getString(R.string.str_email_incorrect))
                            ModuleExposeReporter.reportSubscribe(PageConfig(currentPage, sourceLocationPage), false)
                        } else {
                            // The stored subscribe status is sent only for a logged-in user; a
                            // logged-out user always sends false.
                            val subscribed = if (isLogin()) {
                                MMKV.defaultMMKV().getBoolean("xfc_subscribe_status", false)
                            } else {
                                false
                            }
                            getCommonViewModel().subscribeEmail(email, subscribed)
                        }
                    } else {
                        emailDialog.showError(getString(R.string.str_enter_email))
                        ModuleExposeReporter.reportSubscribe(PageConfig(currentPage, sourceLocationPage), false)
                    }
                }
                // Sets a listener that does nothing on the underlying dialog. When that dialog
                // object is still null, the call is skipped.
                getInputEmailDialog().dialog?.setOnDismissListener { }
            }
            // These steps run in both branches: record the showing, clear the one-shot flag, and
            // report it to the view model.
            DialogShowUtil.record(this, "inputEmailDialog")
            MMKV.defaultMMKV().encode("email_dialog_statue", false)
            getCommonViewModel().reportEmailDialogShown()

            val page = currentPage
            val entry = PageConfig(page, sourceLocationPage)
            // The expose event is sent only when ModuleExposeReporter.shouldReport accepts this
            // page and source pair.
            if (ModuleExposeReporter.shouldReport(entry)) {
                val pageId = PageViewReporterUtil.getPageId(page)
                val params = EventParams(25)
                params.put(entry.currentPage, "page_type")
                params.put(entry.sourceLocation, "source_location")
                params.put(entry.openPage, "open_page")
                params.put("email", "module_name")
                params.put("", "button_name")
                params.putElement("1222.1.email.1.36329", pageId = pageId)
                trackEvent("expose", params.build())
            }
        }
    }

    /**
     * isTimerStart is per instance, while email_timer_start in MMKV persists. The first call ever
     * starts the timer; every later call, in any activity, goes straight to showEmailDialog, which
     * still needs its own flag.
     */
    private var isTimerStart = false
    fun startEmailTimer() {
        if (!isTimerStart) {
            if (!MMKV.defaultMMKV().getBoolean("email_timer_start", false)) {
                timer.value.start()
                isTimerStart = true
                MMKV.defaultMMKV().encode("email_timer_start", true)
            } else {
                showEmailDialog()
            }
        }
    }

    private val timer = lazy { EmailDialogTimer(this) }

    /**
     * Cancels only a timer this instance started. It runs from onStop and onDestroy, and the MMKV
     * flag stays true, so the next start shows the dialog directly.
     */
    fun stopEmailTimer() {
        if (isTimerStart) {
            timer.value.cancel()
            isTimerStart = false
        }
    }

    fun startTimerOrShowEmailDialog() {
        // isFirstPage is the extra that buildPostcard fills from canBack; when it is absent the
        // dialog path is taken.
        if (intent.getBooleanExtra("isFirstPage", false)) {
            startEmailTimer()
        } else {
            showEmailDialog()
        }
    }

    fun linkAnalysis(url: String, callback: (Any?) -> Unit) {
        // An empty url is ignored and the callback is not stored, so the caller is never called
        // back.
        if (url.isNotEmpty()) {
            getCommonViewModel().linkAnalysisCallback = callback
            getCommonViewModel().linkAnalysis(url)
        }
    }

    fun parseDynamicLink(link: String, success: (Any?, Any?) -> Unit, fail: (Any?) -> Unit) {
        // An empty link is ignored, and neither the success nor the fail callback is stored.
        if (link.isNotEmpty()) {
            getCommonViewModel().dynamicLinkSuccess = success
            getCommonViewModel().dynamicLinkFail = fail
            getCommonViewModel().parseDynamicLink(false, link)
        }
    }

    fun getHtmlDocTitle(
        url: String,
        callback: (Any?) -> Unit,
    ) {
        // Unlike the thread actions, there is no login check and no empty-url check here;
        // getLinkPageTitleAndIcon below behaves the same way.
        getCommonViewModel().htmlTitleCallback = callback
        getCommonViewModel().getHtmlDocTitle(url)
    }

    fun getLinkPageTitleAndIcon(
        url: String,
        callback: (Any?) -> Unit,
    ) {
        getCommonViewModel().linkTitleIconCallback = callback
        getCommonViewModel().getLinkPageTitleAndIcon(url)
    }

    fun submitVote(voteOptionData: String, voteId: Int, callback: (Any?) -> Unit) {
        // voteId is written before the login check, so it changes even when the vote is not sent.
        getCommonViewModel().voteId = voteId
        mustLogin {
            getCommonViewModel().voteCallback = callback
            getCommonViewModel().voteThread(voteOptionData)
        }
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles;
     * otherwise the activity is recreated and onCreate reads the theme again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                LogUtil.d(javaClass.simpleName, "newConfig:UI_MODE_NIGHT_YES:${this::class.java.simpleName}")
                // The currentMode guard re-skins once per actual change. A second night
                // configuration while already in MODE_NIGHT_YES only logs.
                if (currentMode != AppCompatDelegate.MODE_NIGHT_YES) {
                    skinManager.applySkin(this)
                    onThemeChanged(true)
                    currentMode = AppCompatDelegate.MODE_NIGHT_YES
                }
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                LogUtil.d(javaClass.simpleName, "newConfig:UI_MODE_NIGHT_NO:${this::class.java.simpleName}")
                if (currentMode != AppCompatDelegate.MODE_NIGHT_NO) {
                    skinManager.applySkin(this)
                    onThemeChanged(false)
                    currentMode = AppCompatDelegate.MODE_NIGHT_NO
                }
            }
        }
    }

    /**
     * Overwritten in onCreate with the stored theme, so this default matters only before onCreate.
     */
    private var currentMode: Int = AppCompatDelegate.MODE_NIGHT_NO
    open fun onThemeChanged(isNightMode: Boolean) {
        // isDark is true in light mode. It selects dark status-bar text, dark navigation icons and
        // the light bar appearance flags.
        val isDark = !isNightMode

        val statusBar = StatusBarHelper.with(this)
        val barParams = statusBar.barParams
        barParams.statusBarColor = ContextCompat.getColor(statusBar.activity, R.color.cuTransparent)
        barParams.statusBarDarkFont = isDark
        if (!isNightMode && !StatusBarHelper.isSupportStatusBarDarkFont() && Build.VERSION.SDK_INT < 26) {
            statusBar.barParams.statusBarAlpha = 0.2f
        } else {
            statusBar.barParams.statusBarAlpha = 0.0f
        }
        statusBar.navigationBarDarkIcon(isDark)
        statusBar.init()

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = isDark
        insetsController.isAppearanceLightNavigationBars = isDark
        // Runs last so the navigation bar colour and the content background are resolved against
        // the new configuration.
        applyEdgeToEdge()
    }

    /**
     * When false, onStart still updates the page fields but sends no page_view.
     */
    private var isShouldReport = true
    fun setShouldReport(report:Boolean){
        isShouldReport = report
    }

    fun isShouldReport() = isShouldReport

    open fun updateReport(isShouldReport: Boolean) {
        this.isShouldReport = isShouldReport
    }

    override fun onStart() {
        super.onStart()
        // On a restart, the source is the page that paused most recently, or the fallback when
        // none was handed over. Clearing lastPage makes each handoff count once. For example, B
        // pauses with "detail", so A restarts with source "detail" and lastPage becomes "".
        if (isStart) {
            val sourceLocation = PageViewReporterUtil.lastPage
            this.sourceLocationPage = if (sourceLocation.isBlank()) orgSourceLocationPage else sourceLocation
            PageViewReporterUtil.lastPage = ""
        }
        val page = updateCurrentPage()
        currentPage = page
        if (isShouldReport) {
            val sourcePage = sourceLocationPage
            // A page_view is sent only for a non-blank page that has an entry in pageInfoMap.
            if (!page.isBlank()) {
                val info = PageViewReporterUtil.pageInfoMap[page]
                if (info != null) {
                    LogUtil.d("PageViewReporterUtil.recordPageView", info.toString())
                    val params = EventParams(25)
                    params.putPageType(info.pageType)
                    params.putPageName(info.page)
                    params.putCategory(info.pageTip)
                    params.put(sourcePage, "source_location")
                    trackEvent("page_view", params.build())
                }
            }
        }
        isStart = true
    }

    override fun onPause() {
        super.onPause()

        // Until the next onStart, sourceLocationPage is "", so a PageConfig built in that window
        // carries an empty source.
        sourceLocationPage = ""
        PageViewReporterUtil.lastPage = currentPage
    }

    override fun onStop() {
        super.onStop()
        stopEmailTimer()
    }

    override fun onDestroy() {
        // Builds the update dialog if it was never created before dismissing it.
        getAppUpdateDialog().dismiss()
        val viewModel = getCommonViewModel()
        // Replaces every caller-supplied lambda held by the view model, releasing what those
        // lambdas capture; results that arrive afterwards run a no-op.
        viewModel.thumbCallback = {}
        viewModel.deleteCallback = {}
        viewModel.followCallback = {}
        viewModel.suppressCallback = {}
        viewModel.unSuppressCallback = {}
        viewModel.moveCallback = {}
        viewModel.linkAnalysisCallback = {}
        viewModel.dynamicLinkSuccess = { _, _ -> }
        viewModel.dynamicLinkFail = {}
        viewModel.stampCallback = {}
        viewModel.offlineCallback = {}
        viewModel.htmlTitleCallback = {}
        viewModel.linkTitleIconCallback = {}
        viewModel.taskFinishCallback = {}
        viewModel.voteCallback = {}
        stopEmailTimer()
        super.onDestroy()
        // Unregistering from FeedSignal happens after super.onDestroy, alongside removing the
        // permission listener and clearing the skin views.
        FeedSignal.dismissSignal().deleteObserver(this)
        MimeTypeUtils.removeListener(this)
        skinManager.clearView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to MimeTypeUtils, whose onGranted callback (login in toLogin) depends
        // on this forwarding.
        MimeTypeUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Any notification finishes the activity; the observable and its argument are ignored.
        finish()
    }

    /**
     * Puts the text on the clipboard as plain text (the comment menu's copy row).
     */
    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // The clip label comment_copy is metadata only; the pasted content is text alone.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("comment_copy", text))
    }

    fun showFuncNotReadyHint() {
        toast(R.string.function_not_ready)
    }

    fun toGooglePlay() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_LINK))
        // Starts nothing when no installed activity resolves the intent.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    fun showLevelUpgradeDialog(upgradeData: TaskFinishModel.Data) {
        // An instance already held under the tag is reused with the new data; otherwise a new one
        // gets the data through its arguments.
        var dialog = supportFragmentManager.findFragmentByTag("LevelUpgradeDialog") as? LevelUpgradeDialog
        if (dialog == null) {
            dialog = LevelUpgradeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("upgradeData", upgradeData)
                }
            }
        } else {
            dialog.upgradeData = upgradeData
        }

        val entranceId = PageConfig("level_upgrade", currentPage, "")
        // All three hooks are rebound on every call, so they report with the page that was current
        // at the latest call.
        dialog.onConfirmClick = { ModuleExposeReporter.reportClick(this, entranceId) }

        dialog.onCancelClick = { ModuleExposeReporter.reportClose(this, entranceId) }

        dialog.onExpose = { ModuleExposeReporter.reportExpose(entranceId) }

        if ((!dialog.isAdded && !dialog.isVisible)) {
            val level = upgradeData.level
            // The dialog is skipped when it is already added or visible. It is also skipped when
            // this level has already been shown: with levelShown true and shownLevel 5, an upgrade
            // to 5 is skipped and one to 6 opens the dialog. The level is stored in MMKV just
            // before showing.
            if (!LevelUpgradeDialog.levelShown || (level != LevelUpgradeDialog.shownLevel)) {
                MMKV.defaultMMKV().encode("key_user_level", upgradeData.level)
                dialog.showDialogSafely(supportFragmentManager, "LevelUpgradeDialog")
            }
        }
    }

}
