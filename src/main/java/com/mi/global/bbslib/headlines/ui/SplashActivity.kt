/*
 * Splash screen that sends the user on to the next page. onCreate keeps the system splash up,
 * shows a privacy consent dialog until consent is stored in MMKV, and only after consent fetches
 * the app config and resolves intentUrl from the launch intent. Each userData emission calls
 * openNextPage. openNextPage sends a logged-in user with a pending data deletion to a waiting
 * page. Otherwise it launches StartupActivity when no per-site open_is_first flag is stored, and
 * routes by the intent action when the flag is stored. The routes go to the main page, post
 * detail, dynamic-link handlers or the theme tab. The code shares state through pushUrl, intentUrl
 * and MMKV keys.
 */
package com.mi.global.bbslib.headlines.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import analytics.EventParams
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.headlines.util.FirebaseDynamicLinkUtil
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.AppConfigModel
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.viewmodel.AccountViewModel
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.headlines.R
import com.mi.global.bbslib.postdetail.view.LinkClickSpan
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import databinding.SplashBinding
import app.launch.DeepLinkHandler
import app.launch.SplashRouter
import parser.QueryParser
import app.headlines.ui.ContextHolder
import androidx.activity.enableEdgeToEdge

/**
 * The route path registers this activity with ARouter, which also fills the Autowired field below
 * when it builds the activity.
 */
@Route(path = "/headlines/splash")
class SplashActivity : Hilt_SplashActivity() {

    /**
     * The value set by ARouter is overwritten in onCreate and onNewIntent from the intent extras.
     * It is the fallback url handed to the main page on most routes.
     */
    @JvmField
    @Autowired
    var pushUrl: String = ""

    val TAG = "SplashActivity"

    /**
     * Holds the inverse of the stored open_is_first flag, so it is true when StartupActivity has
     * not yet been launched for this site. openThemePage reports it as is_first_time.
     */
    private var notFirstOpen = false

    /**
     * Assigned from resolveIntentUrl, either right away or after privacy consent, and again inside
     * the dynamic-link callbacks; navigateNext reads it.
     */
    private var intentUrl: String? = null

    /**
     * Read only when countdownLazy is first accessed, so a later change does not affect a timer
     * that already exists; 3 gives 3000 ms with a tick every 1000 ms.
     */
    var countdownSeconds = 3

    /**
     * The skip countdown (one tick a second for countdownSeconds seconds, then the next page); a skip
     * click (MultiActionClickListener kind 2) cancels it before opening the next page itself.
     */
    val countdownLazy: Lazy<CountDownTimer> = lazy {
        object : CountDownTimer(countdownSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            /**
             * Opens the next page with showDialog false, so no start-page link is opened.
             */
            override fun onFinish() = openNextPage(false, null)
        }
    }

    override fun initCurrentPage(): String {
        return "open_page"
    }

    /**
     * The view model is scoped to this activity; its userData drives navigation and fetchAppConfig
     * loads the config.
     */
    private val viewModel: AccountViewModel by viewModels()
    private val privacyDialog: ContextHolder by lazy { ContextHolder(this) }
    /**
     * Inflated once on first access, so setContentView and the animations use the same view tree.
     */
    val binding: SplashBinding by lazy{SplashBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Runs the delayed start-page task from openNextPage; onDestroy clears it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var isDeepLinkPending = false

    /** Set once a dynamic link came back resolved (the link callback, ClickListenerAction kind 6). */
    var deepLinkHandled = false
    /**
     * When true, navigateNext checks intentUrl for dynamic links before it launches
     * StartupActivity.
     */
    private var hasIntentUrl = false
    /**
     * Registered in a property initializer, which runs before the activity is started, as the
     * Activity Result API requires; ValueCallback2 receives the result.
     */
    val splashRegister: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(), ValueCallback2(this))

    companion object {
        const val DEFAULT_ZERO = 0

        /** A resolved dynamic link opens the main page with it as the push url, as the splash does with pushUrl. */
        fun handleDeepLink(link: String, url: String?) {
            // Goes through router.RouteNavigator rather than ARouter and passes only link as
            // pushUrl.
            router.RouteNavigator.getInstance().build("/app/mainPage").withString("pushUrl", link).navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate for the androidx splash to attach to
        // this activity.
        val installSplashScreen = installSplashScreen()
        // The condition returns true on every check, so the system splash stays up while this
        // activity is shown.
        installSplashScreen.setKeepOnScreenCondition { true }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // A non-blank click_action extra wins over the pushUrl extra; with neither present,
        // pushUrl becomes empty.
        pushUrl = extractPushUrl(intent)

        // For the Turkish locale (matched case-insensitively), a different bottom image and slogan
        // are used.
        var iconRes = R.drawable.hdl_ic_splash_bottom
        if ("tr".equals(LocaleHelper.locale, ignoreCase = true)) {
            iconRes = R.drawable.hdl_ic_splash_bottom_tr
        }
        binding.diSplashBottom.load(iconRes)

        if ("tr".equals(LocaleHelper.locale, ignoreCase = true)) {
            binding.tvSlogan.setText("Mi Topluluğu")
        }

        // Until consent is stored, the config fetch and intent resolution wait for the consent
        // callback; after that, later launches go straight to the else branch.
        if (!MMKV.defaultMMKV().decodeBool("privacy_policy_agree", false)) {
            privacyDialog.showPrivacyDialog.apply {
                // LinkMovementMethod lets the ClickableSpans below receive taps. The transparent
                // highlight stops the tapped text from flashing a color.
                contentView().movementMethod = LinkMovementMethod.getInstance()
                contentView().highlightColor = Color.TRANSPARENT
            }
            val context: Context = privacyDialog.context
            val policyTitle = context.resources.getString(CommonUiR.string.str_privacy_policy_title_english)
            val contentTitle = context.resources.getString(CommonUiR.string.str_privacy_content_title_english)
            val string: String = context.resources.getString(CommonUiR.string.str_privacy_tip_text)
            var spannableString: SpannableString
            try {
                spannableString = SpannableString(string)
                val firstClick =
                    LinkClickSpan(context, false) {
                        ARouter.getInstance().build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", true).navigation()
                    }
                // A span is set only when the title occurs in the tip text. For example, a title
                // of length 14 found at index 10 makes characters 10 to 23 clickable, and an index
                // of -1 skips the span.
                val indexStart = string.indexOf(policyTitle)
                if (indexStart >= 0) {
                    spannableString.setSpan(
                        firstClick,
                        indexStart, indexStart + policyTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The second link opens the same privacy route, with isPolicyNotContent false.
                val secondClick =
                    LinkClickSpan(context, false) {
                        ARouter.getInstance().build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", false).navigation()
                    }
                val indexStart2 = string.indexOf(contentTitle)
                if (indexStart2 >= 0) {
                    spannableString.setSpan(
                        secondClick,
                        indexStart2,
                        indexStart2 + contentTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                // If building the spans fails, the dialog falls back to the plain tip text with no
                // links.
                LogUtil.e("PrivacyDialog", "err" + e.message)
                spannableString = SpannableString(string)
            }
            // One callback finishes the activity. The other records consent and then runs the same
            // fetch and resolve steps as the already-agreed branch.
            privacyDialog.showPrivacyDialog.showAlert(
                spannableString,
                null,
                true,
                CommonUiR.string.str_privacy_policy_no,
                CommonUiR.string.str_privacy_policy_yes,
                "privateAgreement",
                {
                    finish()
                },
                {
                    // Initialization runs before the flag is written, and the flag is written
                    // before the config fetch, so a later launch does not show the dialog again.
                    AppInitializer.initialize(true)
                    MMKV.defaultMMKV().encode("privacy_policy_agree", true)
                    viewModel.fetchAppConfig()
                    intentUrl = resolveIntentUrl()
                }
            )

        } else {
            viewModel.fetchAppConfig()
            intentUrl = resolveIntentUrl()
        }

        binding.apply {
            // The three 700 ms fade-ins start together from fully transparent.
            val fadeIn = ObjectAnimator.ofFloat(diSplashBottom, "alpha", 0f, 1f)
            fadeIn.duration = 700
            fadeIn.start()
            val fadeIn1 = ObjectAnimator.ofFloat(tvSlogan, "alpha", 0f, 1f)
            fadeIn1.duration = 700
            fadeIn1.start()
            val fadeIn2 = ObjectAnimator.ofFloat(ivSplashLogo, "alpha", 0f, 1f)
            fadeIn2.duration = 700
            fadeIn2.start()
        }

        // Each userData emission triggers routing, so more than one emission calls openNextPage
        // more than once.
        viewModel.userData.observe(this) {
            openNextPage(false, null)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog stops its window from outliving the activity. Removing the
        // callbacks drops the 200 ms start-page task if it has not yet run.
        privacyDialog.showPrivacyDialog.dismiss()
        // Cancel any pending callbacks
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only pushUrl is refreshed. getIntent() still returns the first intent, because setIntent
        // is not called, so action and data checks elsewhere read the old intent.
        pushUrl = extractPushUrl(intent)
    }

    /**
     * Launches StartupActivity and marks the site as opened. With a non-empty url and a supported
     * stored link_Local site, the url is passed with isChangeSite and the flag is keyed by that
     * site. Otherwise the flag is keyed by the current locale. If launching throws, it opens the
     * main page with pushUrl and finishes.
     */
    fun launchStartupWithUrl(url: String?) {
        try {
            val site: String = MMKV.defaultMMKV().decodeString("link_Local", "")?:""
            if (!url.isNullOrEmpty() && LocaleHelper.isSupportedLocale(site)) {
                val intent: Intent = Intent(
                    this, StartupActivity::class.java
                )
                intent.putExtra("isChangeSite", true)
                intent.putExtra("pushUrl", url)
                splashRegister.launch(intent)
                // For example, link_Local "en" gives the key open_is_first plus "en", because
                // normalizeSite returns a non-empty, non-"oc" site unchanged.
                MMKV.defaultMMKV().encode("open_is_first" + normalizeSite(site), true)
            } else {
                splashRegister.launch(Intent(this, StartupActivity::class.java))
                MMKV.defaultMMKV().encode(
                    "open_is_first" + normalizeSite(null),
                    true
                )
            }

        } catch (e: Exception) {
            LogUtil.d(
                TAG, "Launch StartupActivity Error,Msg is : ${e.message}"
            )
            buildPostcard("/app/mainPage")
                .withString("pushUrl", pushUrl)
                .navigation()
            finish()
        }
    }

    private fun extractPushUrl(intent: Intent?): String {
        val url = intent?.getStringExtra("click_action")
        return if (url.isNullOrBlank()) {
            intent?.getStringExtra("pushUrl") ?: ""
        } else url
    }
    /**
     * Falls back to the current locale when site is empty, and maps an empty result or "oc" to
     * "global". For example, null with locale "oc" gives "global", and "in" stays "in".
     */
    private fun normalizeSite(site: String?): String {
        var loc = site.orEmpty()
        if (loc.isEmpty()) loc = LocaleHelper.locale.orEmpty()
        if (TextUtils.isEmpty(loc) || loc == "oc") loc = "global"
        return loc
    }

    fun openNextPage(
        showDialog: Boolean,
        startPage: AppConfigModel.Data.StartPage?
    ) {
        // A stored value of 1 while logged in routes to the waiting page. That branch does not
        // finish the activity.
        val deleteDataState = MMKV.defaultMMKV().decodeInt("delete_data_act", 0)
        if (AccountSessionManager.isLoggedIn() && deleteDataState == 1) {
            buildPostcard("/me/userWait")
                .navigation(this)
        } else {
            // The key uses the current locale's site, the same key that navigateNext and
            // launchStartupWithUrl set after launching StartupActivity.
            val opened = MMKV.defaultMMKV().decodeBool("open_is_first" + normalizeSite(null), false)
            notFirstOpen = !opened
            if (opened){
                // Once StartupActivity has been launched for this site, launches are routed by the
                // intent action.
                routeByIntentAction()
            }else{
                // On first open, the theme designer id is stored in MMKV before the session is
                // cleared and StartupActivity is launched; the returned id is not used here.
                resolveThemeDesignerId()
                AccountSessionManager.logoutClear()
                try {
                    navigateNext()
                } catch (e: Exception) {
                    LogUtil.d(
                        TAG, "Launch StartupActivity Error,Msg is : ${e.message}"
                    )
                    // Fallback when navigation throws: the main page with pushUrl, then finish.
                    buildPostcard("/app/mainPage")
                        .withString("pushUrl", pushUrl)
                        .navigation()
                    finish()
                }
            }
            // This runs after either branch above, even one that already called finish. The 200 ms
            // post only fires if onDestroy has not removed it first.
            if (showDialog && startPage != null) {
                mainHandler.postDelayed({
                    // The link opened prefers original_link when it is non-empty, else url; the
                    // tracked open_url is always url, and tracking is skipped on a blank page.
                    val linkToOpen = if (!startPage.original_link.isNullOrEmpty()) startPage.original_link else startPage.url
                    // LinkManager returns the opened page, which is tracked as open_page.
                    val openPage = LinkManager.openLink(this, linkToOpen, getCurrentPage(), false)
                    if (!getCurrentPage().isBlank()) {
                        val params = HomepageHelpers.trackParamsOf(
                            "page_type", getCurrentPage(), "source_location", getSourceLocationPage()
                        )
                        // put takes the value first and the key second.
                        params.put(openPage, "open_page")
                        params.put("", "module_name")
                        params.put("", "button_name")
                        AnalyticsTracker.addTipParams(params, "1222.20.0.0.28218")
                        params.put(startPage.url, "open_url")
                        AnalyticsTracker.trackEvent("click", params.build())
                    }
                }, 200L)
            }
        }
    }
    /**
     * Dispatches on the launch intent's action. Every exception is only logged, which leaves the
     * activity open.
     */
    private fun routeByIntentAction() {
        try {
            intent?.run {
                when(action){
                    Intent.ACTION_MAIN ->{
                        if (data != null) {
                            val host = data?.host
                            if (!host.isNullOrEmpty() && !host.contains(".page.link")) {
                                // The listeners are tied to this activity, so they are removed
                                // when it stops. On success the resolved link is used, or pushUrl
                                // when there is none; on failure pushUrl is used, and both paths
                                // finish.
                                FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                                    .addOnSuccessListener(this@SplashActivity) { linkData ->
                                        buildPostcard("/app/mainPage")
                                            .withString("pushUrl", linkData?.link?.toString() ?: pushUrl)
                                            .navigation()
                                        finish()
                                    }
                                    .addOnFailureListener(this@SplashActivity) {
                                        buildPostcard("/app/mainPage")
                                            .withString("pushUrl", pushUrl)
                                            .navigation()
                                        finish()
                                    }
                            }
                        }else if(pushUrl.contains(DeepLinkHandler.baseHost)){
                            DeepLinkHandler.handleDynamicLink(this@SplashActivity, pushUrl) { _, _ ->
                                finish()
                            }
                        }else{
                            buildPostcard("/app/mainPage")
                                .withString("pushUrl", pushUrl)
                                .navigation()
                            finish()
                        }
                    }
                    Intent.ACTION_VIEW ->{
                        fun handleViewIntent() {
                            val intent = intent
                            // Returns without navigating when the intent is not a VIEW with data
                            // or its host is empty.
                            if (intent == null || intent.action != Intent.ACTION_VIEW || intent.data == null) return

                            val host = intent.data?.host
                            val path = intent.data?.path
                            val scheme = intent.data?.scheme
                            if (host.isNullOrEmpty()) return

                            // Matches the four listed hosts or their subdomains, unless the host
                            // contains DeepLinkHandler.baseHost.
                            if ((hostMatchesDomain(host, "c.mi.com") ||
                                hostMatchesDomain(host, "new.c.mi.com") ||
                                hostMatchesDomain(host, "in.c.mi.com") ||
                                hostMatchesDomain(host, "ru.c.mi.com"))
                                &&!host.contains(DeepLinkHandler.baseHost)
                            ) {
                                if (!path.isNullOrEmpty()) {
                                    if (path.contains("post")) {
                                        // The incoming intent is reused with its data and extras
                                        // and retargeted by class name to post detail.
                                        intent.setClassName(
                                            this@SplashActivity,
                                            "com.mi.global.bbslib.postdetail.ui.PostDetailActivity"
                                        )
                                        startActivity(intent)
                                        finish()
                                    } else {
                                        val defaultRegion = ""
                                        val uri = getIntent().data

                                        // Region comes from a non-blank region extra, else the
                                        // region query parameter, else empty. For example, no
                                        // extra and ?region=in gives "in", which is stored before
                                        // the main page opens.
                                        val regionFromExtra = getIntent().getStringExtra("region")
                                            .run { if (isNullOrBlank()) defaultRegion else this }

                                        val region = if (regionFromExtra.isBlank() && uri?.queryParameterNames?.isNotEmpty()== true) {
                                            uri.getQueryParameter("region") ?: ""
                                        } else {
                                            regionFromExtra
                                        }

                                        MMKV.defaultMMKV().encode("region", region)
                                        buildPostcard("/app/mainPage")
                                            .withString("pushUrl", pushUrl)
                                            .navigation()
                                        finish()
                                    }
                                }
                            } else if (scheme == "bbs" && host == "mi.com" && path == "/h5") {
                                buildPostcard("/app/mainPage")
                                    .withString(
                                        "pushUrl",
                                        intent.data?.toString().orEmpty()
                                    )
                                    .navigation()
                                finish()
                            } else if (host == "globalbbs.page") {
                                // FirebaseDynamicLinkUtil resolves the link and the activity
                                // finishes in its callback.
                                FirebaseDynamicLinkUtil.getDynamicLinkFilter(this@SplashActivity) {
                                    finish()
                                }
                            }else if (host == DeepLinkHandler.baseHost){
                                DeepLinkHandler.handleDynamicLink(this@SplashActivity, intent.data?.toString().orEmpty()) { _, _ ->
                                    finish()
                                }
                            }else{
                                buildPostcard("/app/mainPage")
                                    .withString("pushUrl", pushUrl)
                                    .navigation()
                                finish()
                            }

                        }
                        handleViewIntent()
                    }
                    "mi.intent.action.VIEW" ->{
                        // openThemePage finishes on its own when it navigates, so finish is needed
                        // here only when no theme id was found.
                        if(!openThemePage()){
                            finish()
                        }
                    }
                    else ->{
                        // Other actions go to SplashRouter with the intent and this page name, and
                        // the activity finishes right away.
                        SplashRouter.routeFromIntent(this@SplashActivity,this, getCurrentPage())
                        finish()
                    }
                }

            }
        } catch (e: Exception) {
            LogUtil.e(
                TAG,
                "getIntentFilter:" + e.message
            )
        }
    }

    private fun hostMatchesDomain(host: String, domain: String): Boolean {
        // Matches the domain exactly or as a dot-separated subdomain. For example, a.example.com
        // matches example.com, and badexample.com does not.
        return host == domain || host.endsWith(".$domain")
    }

    private fun saveLinkLocale(linkUrl: String?, defaultLink: String?) {
        var language = ""
        if (!linkUrl.isNullOrEmpty()) {
            try {
                val uri = Uri.parse(linkUrl)
                val host = uri.host.orEmpty()
                val pathSegments = uri.pathSegments
                if (host == "mi.com" || host.endsWith(".mi.com")) {
                    if (pathSegments.isNotEmpty()) {
                        language = pathSegments[0]
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("LinkManager", "Get Link Local Error,Msg is :" + e.message)
            }
        }
        language = language.lowercase()

        if (LocaleHelper.isSupportedLocale(language)) {
            MMKV.defaultMMKV().encode("link_Local", language)
        } else {
            MMKV.defaultMMKV().encode("link_Local", defaultLink ?: "")
        }
    }


    /**
     * Starts from pushUrl and returns pushUrl when there is no data or host, or when anything
     * throws. Each branch passes a url or the data uri to QueryParser. Inside data?.run, action
     * resolves to the intent's action because Uri has none.
     */
    private fun resolveIntentUrl(): String {
        var resultUrl = pushUrl
        try {
            intent?.run {
                data?.run {

                        val intentAction=action
                        val intentHost = host ?: return resultUrl
                        val intentPath = path.orEmpty()

                        when (intentAction) {
                            Intent.ACTION_MAIN -> {
                                if (!intentHost.contains(".page.link") && hostMatchesDomain(
                                        intentHost,
                                        "c.mi.com"
                                    )
                                ) {
                                    // Post links on the listed host are parsed from the uri, and
                                    // pushUrl is returned unchanged.
                                    if (intentPath.contains("post")) {
                                        QueryParser.parseUri(this@run)
                                        return resultUrl
                                    }
                                }
                                QueryParser.parseText(pushUrl)
                                resultUrl = pushUrl
                                return resultUrl
                            }

                            Intent.ACTION_VIEW -> {
                                val dashboardHosts = listOf(
                                    "c.mi.com",
                                    "new.c.mi.com",
                                    "in.c.mi.com",
                                    "ru.c.mi.com"
                                )
                                val isDashboardHost = dashboardHosts.any { hostMatchesDomain(intentHost, it) }
                                if (isDashboardHost && !intentHost.contains(DeepLinkHandler.baseHost)) {
                                    if (intentPath.contains("post")) {
                                        QueryParser.parseUri(this@run)
                                    } else {
                                        QueryParser.parseText(pushUrl)
                                        resultUrl = pushUrl
                                    }
                                } else if (intent.data?.scheme == "bbs" && intentHost == "mi.com" && intentPath == "/h5") {
                                    val intentDataString =data.toString()
                                    QueryParser.parseText(intentDataString)
                                    resultUrl = intentDataString

                                } else if (intentHost == "globalbbs.page") {
                                    // For dynamic-link hosts, the full uri is returned at once.
                                    // The callback later sets intentUrl to the same value, parses
                                    // it and finishes.
                                    resultUrl=this@run.toString()
                                    FirebaseDynamicLinkUtil.getDynamicLinkFilter(this@SplashActivity) {
                                        intentUrl = resultUrl
                                        QueryParser.parseText(resultUrl)
                                        finish()
                                    }

                                }else if (intentHost == DeepLinkHandler.baseHost){
                                    resultUrl=this@run.toString()
                                    DeepLinkHandler.handleDynamicLink(this@SplashActivity, resultUrl) { _, _ ->
                                        intentUrl = resultUrl
                                        QueryParser.parseText(resultUrl)
                                        finish()
                                    }

                                } else {
                                    QueryParser.parseText(pushUrl)
                                    resultUrl = pushUrl
                                }
                            }

                            "mi.intent.action.VIEW" -> {
                                QueryParser.parseUri(this@run)
                            }
                            else -> {

                                // Only reached when data is present: a non-blank pushUrl extra
                                // wins, then linkUrl, else the uri itself.
                                val intentFilterUrl = getStringExtra("pushUrl")
                                val arrivedUrl = getStringExtra("linkUrl")
                                when {
                                    !intentFilterUrl.isNullOrBlank() -> {
                                        QueryParser.parseText(intentFilterUrl)
                                        resultUrl = intentFilterUrl
                                    }
                                    !arrivedUrl.isNullOrBlank() -> {
                                        QueryParser.parseText(arrivedUrl)
                                        resultUrl = arrivedUrl
                                    }
                                    else -> {
                                        QueryParser.parseUri(this@run)
                                    }
                                }
                            }
                        }
                }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "getIntentUrl: ${e.message}")
            return pushUrl
        }
        return resultUrl
    }

    /**
     * Returns and stores the designer id only for a "mi" scheme link whose host contains the theme
     * host and whose path contains "topic"; every other case returns empty without writing to
     * MMKV. For example, such a topic link carrying app_theme_designer_id=42 and no extra stores
     * "42".
     */
    private fun resolveThemeDesignerId(): String {
        var designerId = ""
        val intent=getIntent() ?: return designerId
        val data = intent.data ?: return designerId
        val scheme = data. scheme ?: return designerId
        val host = data.host ?: return designerId

        if ("mi" != scheme || !host.contains("app.mi.theme.com")) {
            return designerId
        }
        val path = data. path ?: return designerId
        if (!path.contains("topic")) {
            return designerId
        }

        if (path.contains("topic")) {
            // A non-blank extra takes precedence over the query parameter.
            designerId = intent.getStringExtra("app_theme_designer_id").takeUnless { it.isNullOrBlank() }.orEmpty()
            if (TextUtils.isEmpty(designerId)) {
                if (null == data.queryParameterNames) {
                    return designerId
                }
                designerId = data.getQueryParameter("app_theme_designer_id").takeUnless { it.isNullOrBlank() }.orEmpty()
            }
            LogUtil.d("getAppIntentFilter", "接受参数" + "app_theme_designer_id:" + designerId)
        }
        MMKV.defaultMMKV().encode("app_theme_designer_id", designerId)

        return designerId
    }

    /**
     * A non-blank theme id triggers tracking, opens the main page on sub-position 1 with
     * isFromTheme, finishes and returns true. When called through routeByIntentAction,
     * notFirstOpen is false because the open flag was already stored.
     */
    private fun openThemePage():Boolean{
        val themeId = resolveThemeDesignerId()
        if (themeId.isNotBlank()) {
            val params = EventParams(25)
            params.put(notFirstOpen, "is_first_time")
            AnalyticsTracker.trackEvent("theme_open_app", params.build())

            buildPostcard("/app/mainPage",true)
                .withAction("route.home.subfragment")
                .withInt("selectPosition", 1)
                .withBoolean("isFromTheme",true)
                .navigation()
            finish()
            return true
        }
        return false
    }

    /**
     * With hasIntentUrl set, dynamic-link urls go to their handlers, which finish in a callback,
     * and any other url goes to launchStartupWithUrl. Otherwise StartupActivity is launched with
     * no extras and the current locale's open flag is set.
     */
    private fun navigateNext() {
        if (hasIntentUrl) {
            if (!intentUrl.isNullOrEmpty()&&intentUrl?.contains("globalbbs.page")==true){
                FirebaseDynamicLinkUtil.getDynamicLinkFilter(this) {
                    finish()
                }
            }else if (!intentUrl.isNullOrEmpty() && intentUrl?.contains(DeepLinkHandler.baseHost)==true){
                DeepLinkHandler.handleDynamicLink(this, intentUrl ?: "") { _, _ ->
                    finish()
                }
            }else{
                launchStartupWithUrl(intentUrl)
            }

        } else {
            val startupIntent = Intent(this, StartupActivity::class.java)
            splashRegister.launch(startupIntent)
            MMKV.defaultMMKV().encode("open_is_first"+ normalizeSite(null),true)
        }
    }
}
