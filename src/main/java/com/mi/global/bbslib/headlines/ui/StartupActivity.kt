/*
 * Runs the start screen in one of two modes: a first-run page with an intro video, or a
 * change-site page when the intent's isChangeSite flag is true. Before the context is attached, a
 * site saved under the MMKV key link_Local is applied once and sets linkChanged. navigateNext
 * later reads that flag to choose between routing to the splash page and returning RESULT_OK. Taps
 * go to StartupClickListener and back presses go to StartupConsumer.
 */
package com.mi.global.bbslib.headlines.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.StringIds
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.ShopSdkUtil
import com.mi.global.bbslib.commonbiz.viewmodel.SimpleRepoViewModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.fcm.net.FcmApiServices
import com.mi.global.bbslib.fcm.net.FcmServiceFactory
import com.mi.global.shop.app.ShopApp
import com.tencent.mmkv.MMKV
import databinding.StartupActivityBinding
import events.AppBus
import player.StartupViewHolder
import app.video.PlayerConfig
import app.video.VideoInfo
import app.video.VideoSourceType
import res.HeadlineDimens
import headlinesres.HeadlineDrawables
import site.LocaleSelectorDialog
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.activity.addCallback

/**
 * ARouter opens this screen for the path /headlines/startup.
 */
@Route(path = "/headlines/startup")
class StartupActivity : Hilt_StartupActivity(), LoginStateListener {
    /**
     * Built on first use, and onDestroy and onLoginSuccess read it as well, so reaching either of
     * them builds the dialog even if the selector never ran.
     */
    val loadingDialog by lazy {
        LocaleSelectorDialog(this)
    }
    private val playerHeight by lazy {
        resources.getDimension(HeadlineDimens.hdl_dp_211)
    }
    /**
     * Computed once, on first read, as the first-in group's height minus the 64dp dimension, and
     * kept from then on; initView uses it as the tips text's top margin.
     */
    private val topMargin by lazy {
        getBinding().firstInGroup.height - resources.getDimension(HeadlineDimens.hdl_dp_64)
    }
    /**
     * Set only by attachBaseContext when a stored site is applied; navigateNext reads it to choose
     * where to go.
     */
    var linkChanged = false
    var linkLocal: String? = CommonUtils.region
    private val startupBinding by lazy { StartupActivityBinding.inflate(layoutInflater) }
    private val viewModel: SimpleRepoViewModel by viewModels()
    private var isChangingSite = false
    private val playerHolder by lazy { StartupViewHolder(getBinding().playerContainer) }

    companion object {
        const val CLASS_NAME = "StartupActivity"
    }

    override fun applyEdgeToEdge() {
        EdgeToEdgeHelper.applyWithBackground(this, CommonUiColors.videoBackground)
    }

    override fun initCurrentPage(): String = "guide_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        // A missing intent or extra counts as false, so the first-run page shows.
        isChangingSite = intent?.getBooleanExtra("isChangeSite", false) ?: false
        AccountSessionManager.addListener(this)
        initView()
        // When the open countries arrive, the site name is redrawn from the current locale.
        viewModel.mOpenCountries.observe(this) {
            getBinding().siteName.text = LocaleHelper.localeName(LocaleHelper.getLocale())
        }
        viewModel.loadOpenCountries()
    }

    /**
     * Runs before onCreate, so a site saved under link_Local is in place on newBase before any
     * view or resource is loaded through this context.
     */
    override fun attachBaseContext(newBase: Context) {
        var link = ""
        MMKV.defaultMMKV().decodeString("link_Local", "")?.let {
            link = it
        }
        // The key is removed before the check, so a stored value is acted on at most once, even
        // when it is empty or unsupported.
        MMKV.defaultMMKV().removeValueForKey("link_Local")
        // Only a supported site that differs from the current one counts; an empty or unsupported
        // value, or the current site again, changes nothing and leaves linkChanged false.
        if (LocaleHelper.isSupportedLocale(link) && link != LocaleHelper.getLocale()) {
            LocaleHelper.setLocale(link)
            LocaleHelper.switchLocale(newBase, link)
            MMKV.defaultMMKV().removeValuesForKeys(
                arrayOf(
                    "pref_key_history_word",
                    UserCache.getAppConfigKey(),
                    "topicHistory",
                    "shop_switch_info",
                    "linkInfo",
                    "short_link",
                    "drag_dialog"
                )
            )
            // The same four caches are cleared in setupSiteSelector after a site is picked there.
            ServiceFactory.retrofitCache.clearPendingItems()
            ApiServices.serviceCache.clearPendingItems()
            FcmServiceFactory.retrofitCache.clearPendingItems()
            FcmApiServices.serviceCache.clearPendingItems()
            LocaleHelper.applyLocale(newBase)
            ShopSdkUtil.switchRegion(link)
            linkChanged = true
        }
        super.attachBaseContext(newBase)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dialog.dismiss()
        // Matches the addListener in onCreate, so the session manager stops calling back into this
        // destroyed activity.
        AccountSessionManager.removeListener(this)
    }

    fun getBinding(): StartupActivityBinding {
        return startupBinding
    }

    private fun initView() {
        // Exactly one group is visible: the change-site group when isChangingSite is true, the
        // first-in group otherwise.
        getBinding().firstInGroup.visibility = if (isChangingSite) View.GONE else View.VISIBLE
        getBinding().changeSiteGroup.visibility = if (isChangingSite) View.VISIBLE else View.GONE
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            getBinding().siteArrow.rotation = 180f
        }
        getBinding().firstInTips.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = this@StartupActivity.topMargin.toInt()
            }
            text = getString(
                StringResourceIds.str_start_up_first_in_tips,
                LocaleHelper.localeName(LocaleHelper.getLocale())
            )
        }
        getBinding().siteName.text = LocaleHelper.localeName(LocaleHelper.getLocale())
        // Each control gets its own StartupClickListener, built with this activity and a number: 3
        // for the site row, 4 for the start button, 5 for the agreement text, and 0 to 2 for the
        // change-site controls below.
        getBinding().siteSelectLayout.setOnClickListener(StartupClickListener(this@StartupActivity, 3))
        AccessibilityUtils.setButtonRole(getBinding().siteSelectLayout)
        getBinding().startButton.setOnClickListener(StartupClickListener(this@StartupActivity, 4))
        AccessibilityUtils.setButtonRole(getBinding().startButton)
        getBinding().agreementText.setOnClickListener(StartupClickListener(this@StartupActivity, 5))
        AccessibilityUtils.setButtonRole(getBinding().agreementText)
        // Back skips on to the next page, as the skip does.
        onBackPressedDispatcher.addCallback(this@StartupActivity) {
            StartupConsumer(this@StartupActivity, 0)(this)
        }

        with(getBinding()) {
            firstInGroup.visibility = if (isChangingSite) View.GONE else View.VISIBLE
            changeSiteGroup.visibility = if (isChangingSite) View.VISIBLE else View.GONE
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                changeSiteArrow.rotation = 180f
            }
            startUpBg.load(HeadlineDrawables.hdl_start_up_bg)
            changeSiteAgreement.setOnClickListener(StartupClickListener(this@StartupActivity, 0))
            AccessibilityUtils.setButtonRole(changeSiteAgreement)
            changeSiteName.text = LocaleHelper.currentSiteName
            changeSiteSelectLayout.setOnClickListener(StartupClickListener(this@StartupActivity, 1))
            AccessibilityUtils.setButtonRole(changeSiteSelectLayout)
            changeSiteButton.setOnClickListener(StartupClickListener(this@StartupActivity, 2))
            AccessibilityUtils.setButtonRole(changeSiteButton)
        }
        // The intro video plays only on the first-run page.
        if (!isChangingSite) {
            val uri = Uri.Builder().scheme("android.resource").authority(packageName)
                .path(StringIds.start.toString()).build()
            val videoInfo = VideoInfo(uri?.toString() ?: "", VideoSourceType.STREAM, "")
            playerHolder.bind(videoInfo, PlayerConfig())
            playerHolder.setPlayerLayoutParams(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, playerHeight.toInt()))
            // Controls are switched off before play starts, and the player is sized full width
            // with the height from the 211dp dimension.
            playerHolder.forceDisableControl()
            playerHolder.play(videoInfo)
        }
    }

    fun navigateNext() {
        // If a stored site was applied in attachBaseContext, the main page is marked for reload
        // and the app routes to the splash page, carrying any pushUrl from the intent. Otherwise
        // the caller gets RESULT_OK with className set to the same text as CLASS_NAME, and this
        // activity finishes.
        if (linkChanged) {
            val intent = intent
            val pushUrl: String? = intent?.getStringExtra("pushUrl")
            AppBus.forceReloadMainPage()
            buildPostcard("/headlines/splash")
                .withString("pushUrl", pushUrl)
                .navigation()
        } else {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("className", "StartupActivity")
            })
            finish()
        }
    }

    override fun onLoginSuccess(userId: String?, ssecurity: String?, passToken: String?) {
        // The dismiss is posted to the UI thread, so it works whichever thread the session manager
        // calls from.
        runOnUiThread {
            loadingDialog.dialog.dismiss()
        }
    }

    override fun onLogout() {}

    fun onInvalidAuthorToken() {}

    fun handleSkipClick() = navigateNext()

    fun handleLangClick() = setupSiteSelector()

    fun setupSiteSelector() {
        // The dialog hands back the picked code. A null or empty code only shows the default tips
        // text and leaves the site as it was.
        loadingDialog.showDialog { selectedCode ->
            if (selectedCode.isNullOrEmpty()) {
                getBinding().siteName.text =
                    getString(StringResourceIds.str_site_selector_text_default_tips)
            } else {
                // The picked site becomes the app's site as a link's site does above: saved, the
                // services built again for it and the shop told, as the region page does.
                if (LocaleHelper.switchLocale(this, selectedCode)) {
                    ServiceFactory.retrofitCache.clearPendingItems()
                    ApiServices.serviceCache.clearPendingItems()
                    FcmServiceFactory.retrofitCache.clearPendingItems()
                    FcmApiServices.serviceCache.clearPendingItems()
                    ShopApp.updateCountryAndLan(LocaleHelper.regionCode, CommonUtils.region)
                }
                // The name is redrawn from the current locale whether or not switchLocale reported
                // a change.
                getBinding().siteName.text = LocaleHelper.localeName(LocaleHelper.getLocale())
            }
        }
    }
}
