/*
 * Hosts a web gallery page in a fragment. It sets up a WebView with a JavaScript bridge,
 * pull-to-refresh, back handling and dark-mode settings, and keeps the page's login cookie in step
 * with the account state. onCreateView builds the view binding and registers the fragment on
 * EventBus. onViewCreated configures the page and loads the start URL, and onDestroyView undoes
 * both registrations, releases the WebView and clears binding, so code using binding!! must run
 * between the two. Login changes come from the account listener, LoginEvent and the token event,
 * and each is handled on the main thread.
 */
package com.mi.global.bbslib.postdetail.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mi.global.bbslib.account.util.AccountSessionManager as AccountManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.BackPressedHandler
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.CookieUtils
import com.mi.global.bbslib.commonbiz.utils.LoginRequestHelper
import com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.me.ui.ObserverAdapter as LiveDataObserver
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import com.tencent.mmkv.MMKV
import databinding.FragmentWebBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.LoginEvent
import app.event.ImageRankTokenEvent
import org.greenrobot.eventbus.ThreadMode
import app.res3.LayoutIds
import app.res3.ViewIds
import androidx.webkit.WebViewFeature

class ImageryAwardsFragment : Hilt_ImageryAwardsFragment(), LoginStateListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; the login listener callbacks check it for
     * null, while other methods assert it with !!.
     */
    var binding: FragmentWebBinding? = null
    var pendingReload = false
    val viewModel by activityViewModels<CommonViewModel>()
    /**
     * Callback of the current file-chooser request, kept until a result arrives or a newer request
     * resets it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null


    companion object {
        /**
         * Query keys stripped from the base URL in buildUrl, whether or not the pending parameters
         * supply new values for them.
         */
        @JvmField
        val utmParamNames = listOf(
            "utm_id",
            "utm_medium",
            "utm_source",
            "utm_channel",
            "utm_content",
            "utm_campaign",
            "utm_term",
            "utm_type"
        )

        /**
         * Cancels any earlier request first, then stores the new callback and starts the helper
         * with the given request code; when the host activity is not a CommonBaseActivity, nothing
         * is stored and the new callback is never answered.
         */
        fun launchFilePicker(fragment: ImageryAwardsFragment, filePathCallback: ValueCallback<Array<Uri>>?, requestCode: Int) {
            fragment.resetFilePathCallback()
            fragment.requireActivity().let { activity ->
                if (activity is CommonBaseActivity) {
                    fragment.filePathCallback = filePathCallback
                    val helper = LoginRequestHelper()
                    helper.setRequestCode(requestCode)
                    helper.start(activity, onResult = CallbackWrapper(fragment, 3))
                }
            }
        }
    }
    /**
     * Taken from the app config when present, otherwise from a fixed address chosen by the TEST
     * flag; it is read once, when the fragment is constructed.
     */
    val awardsUrl: String = UserCache.getAppConfig()?.data?.photo_front_page?.url?: if (CommonBaseApplication.TEST) "https://event.test.mi.com/global/xiaomiImageryawards/gallery-2025"
    else "https://event.mi.com/global/xiaomiImageryawards/gallery-2025"

    override fun initPage() {
        super.initPage()
        setCurrentPage("home_imageryawards")
    }

    /**
     * Answering a WebView file-chooser callback with null cancels it, and dropping the reference
     * afterwards ensures each callback receives exactly one value.
     */
    fun resetFilePathCallback() {
        filePathCallback?.let {
            it.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * Delivered on the main thread, and because the fragment is registered only while its view
     * exists, the requireContext calls in syncLoginCookie find an attached fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenEvent(event: ImageRankTokenEvent) {
        // 登录Token变化时同步Cookie
        syncLoginCookie()
    }

    /**
     * When logged in, it copies the stored token into a cookie only if token sync is enabled; when
     * logged out, it removes the token cookie. prepareCookies runs first in both cases.
     */
    fun syncLoginCookie() {
        requireContext()
        CookieUtils.prepareCookies()
        if (isLogin()) {
            //已登录，同步最新的Cookie
            val serviceToken = MMKV.defaultMMKV().decodeString("imagery_awards_token", "")
            val context = requireContext()
            if (AccountManager.isTokenSyncEnabled() && serviceToken != null) {
                // 设置临时serviceToken Cookie
                CookieUtils.setCookie(context, "imagery_awards_serviceToken", serviceToken, "/")
            }
        } else {
            // 未登录状态时清除本地临时serviceToken
            CookieUtils.removeServiceTokenCookie(requireContext())
        }
    }

    /**
     * Runs the page action only while the fragment is attached, its view exists and the activity
     * is not finishing, since the listener can outlive the view; the action is posted to the UI
     * thread before it touches the page.
     */
    override fun onLoginSuccess(
        userId: String?,
        serviceToken: String?,
        cUserId: String?,
    ) {
        val fragmentWebBinding = binding
        val action = WebPageAction(this, 0)
        val hostActivity = activity
        if (isAdded && fragmentWebBinding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread { action() }
        }
    }

    /**
     * Same guard as onLoginSuccess, but with a different action code.
     */
    override fun onLogout() {
        val fragmentWebBinding = binding
        val action = WebPageAction(this, 3)
        val hostActivity = activity
        if (isAdded && fragmentWebBinding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread { action() }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each required child is looked up in turn, and the first missing one raises a
        // NullPointerException naming its resource, so the binding is built only when all three
        // exist.
        val rootView: View = inflater.inflate(LayoutIds.pd_fragment_web, container, false)
        val loadingView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, ViewIds.loadingView) as CommonLoadingView?
        if (loadingView == null) {
            val missingId = rootView.getResources().getResourceName(ViewIds.loadingView)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        else {
            val webView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, ViewIds.webView) as ProgressBarWebView?
            if (webView == null) {
                val missingId = rootView.getResources().getResourceName(ViewIds.webView)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            else {
                val webViewRefresh = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, ViewIds.webViewRefresh) as SwipeRefreshLayout?
                if (webViewRefresh == null) {
                    val missingId = rootView.getResources().getResourceName(ViewIds.webViewRefresh)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                else {
                    binding = FragmentWebBinding(
                        rootView as ConstraintLayout,
                        loadingView,
                        webView,
                        webViewRefresh
                    )
                    // Registered here and unregistered in onDestroyView, so the subscriber methods
                    // are live only while binding is set.
                    EventBus.getDefault().register(this)
                    return binding!!.root
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView.
        AccountManager.addListener(this)

        // Bound to the view lifecycle, so the callback is removed automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            LifecycleCallback(this, 2)
        )

        val fragmentWebBinding = binding!!

        // 客户端数据桥
        fragmentWebBinding.webView.apply {
            setWebViewClient(WebViewClientImpl(this@ImageryAwardsFragment, fragmentWebBinding))
            binding!!.webView.getWebView()?.webChromeClient = WebChromeClientImpl(this@ImageryAwardsFragment)


            // Appends a browser tag to the default user agent and turns on JavaScript, which the
            // bridge added below needs.
            getWebSettings()?.let { settings ->
                settings.userAgentString = "${settings.userAgentString}XiaoMi/MiuiBrowser/4.3"
                settings.useWideViewPort = true
                settings.builtInZoomControls = true
                settings.javaScriptEnabled = true
            }
            // Exposes JsBridge to page scripts under the global name Android.
            getWebView()?.addJavascriptInterface(JsBridge(this@ImageryAwardsFragment), "Android")
            getWebView()?.overScrollMode = View.OVER_SCROLL_NEVER

            val targetUrl = buildUrl(awardsUrl)
            // buildUrl returns null when there are no pending parameters or the URL cannot be
            // rebuilt, and in those cases the plain awardsUrl is loaded instead.
            loadUrl(targetUrl.takeIf { it.isNullOrEmpty() == false } ?: awardsUrl)
            fragmentWebBinding.loadingView.visibility = View.VISIBLE
        }

        fragmentWebBinding.webViewRefresh.apply {
            // Starts disabled, so the pull gesture does nothing until isEnabled is set again.
            isEnabled = false
            applyRefreshColors()
            setOnRefreshListener(RefreshListener(this@ImageryAwardsFragment, fragmentWebBinding))
            setOnChildScrollUpCallback(ChildScrollUpCallback())
        }


        fragmentWebBinding.webView.setOnBackPressedListener(BackPressedHandler(
            fragmentWebBinding.webView,
            14,
            WebPageAction(this, 1),
            WebPageAction(this, 2)
        ))

        // This is a process-wide static switch, not a setting of this WebView alone.
        WebView.setWebContentsDebuggingEnabled(false)
        val viewModel = viewModel
        // Both observers use viewLifecycleOwner, so they stop with the view and are not stacked
        // when the view is recreated.
        viewModel.resultData.observe(viewLifecycleOwner, LiveDataObserver(14, LifecycleCallback(this, 0)))
        viewModel.eventData.observe(viewLifecycleOwner, LiveDataObserver(14, LifecycleCallback(this, 1)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AccountManager.removeListener(this)
        // release runs before binding is cleared because it reaches the WebView through binding.
        binding!!.webView.release()
        binding = null
    }

    /**
     * Uses binding!!, so it must only be called while the view exists.
     */
    override fun onThemeChanged(isDarkMode: Boolean) {
        super.onThemeChanged(isDarkMode)
        // 更新WebView深色模式设置
        val fragmentWebBinding = binding!!
        fragmentWebBinding.webView.getWebSettings()?.let { settings ->
            if (Build.VERSION.SDK_INT >= 33) {
                if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                    if (isDarkMode) {
                        androidx.webkit.WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                    } else {
                        androidx.webkit.WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
                    }
                }
            } else {
                // Setting the WebView to force dark mode.
                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    if (isDarkMode) {
                        androidx.webkit.WebSettingsCompat.setForceDark(settings, 2)
                    } else {
                        androidx.webkit.WebSettingsCompat.setForceDark(settings, 0)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Guards only on isAdded; posting to the WebView queues the refresh behind work already
        // waiting on the main thread.
        if (isAdded) {
            binding!!.webView.post(LoginRefreshRunnable(this, 2))
        }
    }


    /**
     * Consumes viewModel.pendingUrlParams once, clearing it before use so a later call returns
     * null. Example: base "/gallery?a=1&utm_source=x" with params {utm_source=y, utm_term=z} drops
     * utm_source=x, keeps a=1 and yields "/gallery?a=1&utm_source=y&utm_term=z". A non-utm key
     * present in both is appended twice. Opaque URIs and any exception give null.
     */
    fun buildUrl(inputUrl: String): String? {
        val params = viewModel.pendingUrlParams
        viewModel.pendingUrlParams = null
        if (params.isNullOrEmpty()) {
            return null
        }
        try {
            val uri = Uri.parse(inputUrl)
            if (uri.isOpaque) {
                return null
            }
            val builder = uri.buildUpon()
            // The query is rebuilt from scratch, with the kept original pairs first and then every
            // new pair.
            builder.clearQuery()

            // 保留已有参数，排除需要覆盖的参数
            for (paramName in uri.queryParameterNames) {
                if (!utmParamNames.contains(paramName)) {
                    // 保留不在utmParamNames中的原有参数
                    uri.getQueryParameter(paramName)?.let { value ->
                        builder.appendQueryParameter(paramName, value)
                    }
                }
            }

            // 添加所有新参数
            for ((key, value) in params) {
                builder.appendQueryParameter(key, value)
            }

            return builder.build().toString()
        } catch (e: Exception) {
            com.mi.global.bbslib.commonbiz.utils.LogUtil.d("ImageryAwardsFragment", "create Url error,msg is " + e.message)
            return null
        }
    }
}
