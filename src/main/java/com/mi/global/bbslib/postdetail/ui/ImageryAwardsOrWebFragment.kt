/*
 * Hosts a web page inside a ProgressBarWebView wrapped in a swipe-refresh layout. For
 * imagery-awards links it also adds query parameters from the view model and copies a stored token
 * into a cookie. The init block picks homeUrl, onCreateView finds the three child views and
 * registers with EventBus, and onViewCreated sets cookies, web clients and the "Android" JS bridge
 * before loading the URL, then wires refresh, back handling and view-model observers. The binding
 * field is shared by almost every method and is non-null only between onCreateView and
 * onDestroyView. Login callbacks and EventBus events then reload the page or resync cookies while
 * that view exists.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ListItemBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.gson.reflect.TypeToken
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.model.OpenPublishPostModel
import com.mi.global.bbslib.commonbiz.model.OpenWebInfoModel
import com.mi.global.bbslib.commonbiz.model.RenovationEventInputData
import com.mi.global.bbslib.commonbiz.model.UpdateLikeStatusModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.eventbus.RenovationWebEvent
import kotlinx.coroutines.flow.filterIsInstance
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.LinkMatchUtil
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.me.ui.ObserverAdapter
import com.mi.global.bbslib.postdetail.util.BaseJsInterface
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import com.mi.global.bbslib.postdetail.util.notifyLikeStatus
import com.mi.global.bbslib.postdetail.view.WebViewDialogSupplier
import com.tencent.mmkv.MMKV
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res3.LayoutIds
import app.res3.ViewIds
import app.event.ImageRankTokenEvent
import app.event.ImageryEvent
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Acts as a LoginStateListener: it is added to AccountSessionManager in onViewCreated and removed
 * in onDestroyView, so login callbacks only arrive while a view exists.
 */
class ImageryAwardsOrWebFragment : Hilt_ImageryAwardsOrWebFragment(), LoginStateListener {
    val viewModel: RenovationEventViewModel by viewModels()

    /**
     * Assigned once in the init block; the URL from app config wins, otherwise a test or
     * production fallback is chosen by CommonBaseApplication.TEST.
     */
    val homeUrl: String

    /**
     * Kept so the bridge can be released and dropped in onDestroyView.
     */
    var jsInterface: WebActivityJS? = null

    /**
     * The web file chooser's pending callback; each callback must be answered exactly once, which
     * clearFilePathCallback does with null before a new one replaces it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Several methods dereference this with !!, so they are only valid while the view exists.
     */
    var binding: ListItemBinding? = null

    /**
     * Read by hideLoadingAndResetRefresh; the swipe layout starts disabled in onViewCreated
     * regardless of this value.
     */
    var refreshEnabled: Boolean = false
    var urlValid: Boolean  = false
    /**
     * Set from the page through setActivityInfo and handed to viewModel.inputData on each
     * onResume.
     */
    var pendingEventInput: RenovationEventInputData? = null

    override fun initPage() {
        super.initPage()
        // Only imagery-awards home pages get a page label; it is later passed to WebActivityJS and
        // from there to LinkManager.openLink.
        currentPage = if (LinkMatchUtil.isImageryAwardsLink(homeUrl)) {
            "home_imageryawards"
        } else {
            ""
        }
    }

    init {
        if (CommonBaseApplication.TEST) {
            homeUrl = UserCache.getAppConfig()?.data?.photo_front_page?.url ?: "https://event.test.example/global/imageryawards/gallery-2025"
        } else {
            homeUrl = UserCache.getAppConfig()?.data?.photo_front_page?.url ?: "https://event.example/global/imageryawards/gallery-2025"
        }
    }

    /**
     * Ends a load cycle: hides the loading view, sets pull-to-refresh on or off from
     * refreshEnabled and stops any running refresh spinner.
     */
    fun hideLoadingAndResetRefresh() {
        (binding!!.firstView as CommonLoadingView).visibility = View.GONE
        (binding!!.thirdView as SwipeRefreshLayout).isEnabled = refreshEnabled
        (binding!!.thirdView as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Answers any earlier chooser with null first. The new callback is stored only when the host
     * is a CommonBaseActivity; the picker is capped at maxCount items.
     */
    fun launchImagePicker(callback: ValueCallback<Array<Uri>>?, maxCount: Int) {
        clearFilePathCallback()
        val activity = requireActivity()
        if (activity is CommonBaseActivity) {
            filePathCallback = callback
            ImagePreviewHelper().apply {
                setMaxCount(maxCount)
            }.showMediaPermissionDialog(
                activity, false, false,
                ImageryAwardsClickListener(this, 1), null
            )
        }
    }

    fun clearFilePathCallback() {
        if (filePathCallback != null) {
            // A null result tells the WebView that the file chooser was cancelled.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * Only acts for imagery-awards home pages. When logged in, the token stored in MMKV is written
     * as a cookie on path "/"; when logged out, all web cookies are cleared.
     */
    fun syncServiceToken() {
        if(LinkMatchUtil.isImageryAwardsLink(homeUrl)) {
            if (isLogin()) {
                val serviceToken = MMKV.defaultMMKV().decodeString("imagery_awards_token", "")
                val context = requireContext()
                if (AccountSessionManager.isLoggedIn() && serviceToken !=null) {
                    CommonUtils.setCookie(
                        context,
                        "imagery_awards_serviceToken",
                        serviceToken,
                        "/"
                    )
                }
            } else {
                CommonUtils.clearWebCookies(requireContext())
            }
        }
    }

    /**
     * 创建活动的入口url
     * @param url 活动的入口url
     * @return 创建url成功返回创建的url,created or null
     */
    fun appendQueryParams(url: String): String? {
        // The params are read and then cleared, so they are used by one call only; a later call
        // returns null and the caller falls back to homeUrl.
        val params = viewModel.params
        viewModel.params = null
        if (params.isNullOrEmpty() || !LinkMatchUtil.isImageryAwardsLink(url)) return null
        return try {
            var uri = Uri.parse(url)
            // Opaque URIs such as mailto:x have no hierarchical query, and Uri.getQueryParameter
            // throws on them, so they are rejected here.
            if (uri.isOpaque) return null
            val builder = uri.buildUpon()
            builder.clearQuery()
            val originalParamNames = uri.queryParameterNames
            for (name in originalParamNames) {
                if (name !in utmParamNames) {
                    uri.getQueryParameter(name)?.let {
                        builder.appendQueryParameter(name, it)
                    }
                }
            }
            for (param in params) {
                builder.appendQueryParameter(param.key, param.value)
            }
            builder.build().toString()
        } catch (e: Exception) {
            LogUtil.d("ImageryAwardsFragment", "create Url error,msg is " + e.message)
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(LayoutIds.pd_fragment_web, container, false)
        run {
            // Each of the three required views is looked up and throws with its resource name if
            // absent, so a wrong layout fails here rather than at a later cast.
            val loadingView = ViewBindings.findChildViewById<View>(
                root, ViewIds.loadingView
            ) as CommonLoadingView?
            if (loadingView == null) {
                val missingId: String = root.resources.getResourceName(ViewIds.loadingView)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            val webView = ViewBindings.findChildViewById<View>(root, ViewIds.webView) as ProgressBarWebView?
            if (webView == null) {
                val missingId: String = root.resources.getResourceName(ViewIds.webView)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            val webViewRefresh = ViewBindings.findChildViewById<View>(
                root, ViewIds.webViewRefresh
            ) as SwipeRefreshLayout?
            if (webViewRefresh == null) {
                val missingId: String = root.resources.getResourceName(ViewIds.webViewRefresh)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            // Argument order sets the slots used throughout: firstView is the loading view,
            // secondView the web view and thirdView the refresh layout.
            binding = ListItemBinding(root as ConstraintLayout, loadingView, webView, webViewRefresh, 10)
            // Registered per view and unregistered in onDestroyView, so EventBus subscribers run
            // only while a view exists.
            EventBus.getDefault().register(this)
            // This return inside run returns from onCreateView itself.
            return binding!!.rootView as ConstraintLayout
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistration comes before release and before binding is nulled, so no event handler
        // can reach a released web view.
        EventBus.getDefault().unregister(this)
        AccountSessionManager.removeListener(this)
        (binding!!.secondView as ProgressBarWebView).release()

        jsInterface?.release()
        jsInterface = null
        // Once binding is null, the guards in the login callbacks, onLoginEvent and
        // handleBackPress cause them to return without acting.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccountSessionManager.addListener(this)

        requireContext().run {
            // Cookies are set before loadUrl so that the first request already carries them.
            CommonUtils.setBaseCookies()
            if (AccountSessionManager.isLoggedIn()) {
                CommonUtils.syncLoginCookies(this)
            } else {
                CommonUtils.clearWebCookies(this)
            }
        }
        // Runs after the base cookies, so the token cookie is added on top of them, or all cookies
        // are cleared again when logged out.
        syncServiceToken()
        val currentBinding = binding!!
        val progressWebView = currentBinding.secondView as ProgressBarWebView
        progressWebView.setWebViewClient(ImageryWebViewClient(this))
        progressWebView.webView?.setWebChromeClient(ImageryWebChromeClient(this))
        progressWebView.getWebSettings()?.apply {
            // Appends an app marker to the default user agent so the page can detect it is inside
            // this app.
            userAgentString = userAgentString.plus("ExampleCo/ExampleBrowser/4.3")
            useWideViewPort = true //设置此属性，可任意比例缩放。
            builtInZoomControls = true
            javaScriptEnabled = true
        }

        (requireActivity() as? CommonBaseActivity)?.let {
            // The bridge is only created when the host is a CommonBaseActivity; page scripts reach
            // it as window.Android.
            jsInterface = WebActivityJS(it, currentPage)
            progressWebView.webView?.addJavascriptInterface(jsInterface!!, "Android")
        }
        progressWebView.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        (appendQueryParams(homeUrl).takeIf { !it.isNullOrEmpty() } ?: homeUrl).let { progressWebView.loadUrl(it) }
        (currentBinding.firstView as CommonLoadingView).visibility = View.VISIBLE
        val refreshLayout = currentBinding.thirdView as SwipeRefreshLayout
        // Pull-to-refresh stays off until hideLoadingAndResetRefresh applies refreshEnabled.
        refreshLayout.isEnabled = false
        refreshLayout.applyRefreshColors()
        refreshLayout.setOnRefreshListener(ImageryRefreshListener(this, currentBinding))
        // A swipe only starts a refresh when the web view is already at the top, that is, when it
        // cannot scroll up any further.
        refreshLayout.setOnChildScrollUpCallback { _, _ -> progressWebView.webView?.canScrollVertically(-1) == true }

        // The two back-press setups differ only in their action codes and last argument, chosen by
        // whether homeUrl is an imagery-awards link.
        if (LinkMatchUtil.isImageryAwardsLink(homeUrl)){
            val backWebView = binding!!.secondView as ProgressBarWebView
            backWebView.setOnBackPressedListener (
                WebViewDialogSupplier(
                    backWebView,
                    ImageryAwardsOrWebAction(this,0),
                    ImageryAwardsOrWebAction(this,1),
                    0
                )
            )
        } else {
            val backWebView = binding!!.secondView as ProgressBarWebView
            backWebView.setOnBackPressedListener (
                WebViewDialogSupplier(
                    backWebView,
                    ImageryAwardsOrWebAction(this,2),
                    ImageryAwardsOrWebAction(this,3),
                    1
                )
            )
        }

        // This is a static, process-wide WebView switch, turned on only in TEST builds.
        WebView.setWebContentsDebuggingEnabled(CommonBaseApplication.TEST)

        // urlValid is set to true here and never set back to false within this class.
        if (LinkMatchUtil.isImageryAwardsLink(homeUrl)){
            urlValid = true
        }

        // Observers are bound to viewLifecycleOwner and are removed with the view. The sticky
        // RenovationWebEvent flow is collected only while the view is started.
        viewModel.titleLiveData.observe(viewLifecycleOwner, ObserverAdapter(18, ImageryFileChooserCallback(this,2)))
        val eventFlow = BbsEventBus.stickyFlowReadOnly.filterIsInstance<RenovationWebEvent>()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ImageryAwardsCollector(eventFlow, this))
        viewModel.listLiveData.observe(viewLifecycleOwner, ObserverAdapter(18, ImageryFileChooserCallback(this,0)))
        viewModel.detailLiveData.observe(viewLifecycleOwner, ObserverAdapter(18, ImageryFileChooserCallback(this,1)))
    }


    inner class WebActivityJS(context: CommonBaseActivity, currentPage: String): BaseJsInterface(context, currentPage) {
        @JavascriptInterface
        fun isShowBackIcon(): Boolean {
            return false
        }

        @JavascriptInterface
        fun openByNewPage(json: String){
            LogUtil.d("ImageryAwardsFragment", "json is $json")
            try {
                val tokenType: Type = object : TypeToken<OpenWebInfoModel>() {}.type
                // For a non-generic model class, TypeToken yields a plain Class, so this resolves
                // to OpenWebInfoModel itself; the raw-type branch only matters for generics with
                // all-wildcard arguments.
                val rawType: Type = if (tokenType is ParameterizedType && tokenType.actualTypeArguments.all { it is WildcardType }) {
                    tokenType.rawType
                } else {
                    tokenType
                }
                val model: OpenWebInfoModel = gson.fromJson(json, rawType)
                // Opens the page-supplied URL with currentPage as its source. Malformed JSON or
                // any open error is logged and swallowed.
                LinkManager.openLink(
                    requireContext(),
                    model.url,
                    currentPage,
                    false
                )
            }catch (e: Exception) {
                LogUtil.d("ImageryAwardsFragment", "H5 Open WebActivity Error,Msg is: ${e.message} ")
            }
        }

        @JavascriptInterface
        fun setActivityInfo(json: String) {
            try {
                LogUtil.d("ImageryAwardsFragment", "json is $json")
                val tokenType: Type = object : TypeToken<OpenPublishPostModel>() {}.type
                val rawType: Type = if (tokenType is ParameterizedType && tokenType.actualTypeArguments.all { it is WildcardType }) {
                    tokenType.rawType
                } else {
                    tokenType
                }
                val model: OpenPublishPostModel = gson.fromJson(json, rawType)
                // A null contentType becomes an empty string; the data reaches the view model on
                // the next onResume.
                pendingEventInput = RenovationEventInputData(model.activityId, model.activityTitle, model.contentType ?: "")
                // The runnable code differs between success (0) and failure (1); both cases are
                // posted to the UI thread.
                requireActivity().runOnUiThread(ActivityInfoRunnable(this@ImageryAwardsOrWebFragment, 0))
            }catch (e: Exception) {
                requireActivity().runOnUiThread(ActivityInfoRunnable(this@ImageryAwardsOrWebFragment, 1))
                LogUtil.d("ImageryAwardsFragment", "H5 Open Publish post Error,Msg is: " + e.message)
            }
        }
    }

    override fun onLoginSuccess(userId: String?, bbsToken: String?, ub: String?) {
        val currentBinding = binding
        val action = ImageryAwardsOrWebAction(this, 4)
        val hostActivity: Activity? = activity
        // Acts only when the fragment is attached, its view exists and the host is not finishing,
        // then runs the action on the UI thread.
        if (isAdded && currentBinding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread { action() }
        }
    }

    override fun onLogout() {
        val currentBinding = binding
        val action = ImageryAwardsOrWebAction(this, 5)
        val hostActivity: Activity? = activity
        // Same guard as onLoginSuccess, running the logout action instead.
        if (isAdded && currentBinding != null && hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.runOnUiThread { action() }
        }
    }

    fun reloadWebViewAfterLogin() {
        binding?.let { binds ->
            (binds.secondView as ProgressBarWebView?)?.post { (binding?.secondView as ProgressBarWebView?)?.webView?.reload() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: ImageryEvent) {
        // Events can arrive after the view is destroyed; this guard skips them.
        if (!isAdded || null == binding) return
        reloadWebViewAfterLogin()
    }

    //监听活动token
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenEvent(event: ImageRankTokenEvent){
        // Only refreshes the token cookie; the page is not reloaded here.
        syncServiceToken()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(event: UpdateLikeStatusModel) {
        if (!isAdded) return
        // Like-status changes are forwarded to the page only when homeUrl is an event link, posted
        // to the web view's queue.
        if (LinkMatchUtil.isEventLink(homeUrl)) {
            (binding!!.secondView as ProgressBarWebView).post { notifyLikeStatus(binding!!.secondView as ProgressBarWebView, event) }
        }
    }

    override fun onThemeChanged(isDark: Boolean) {
        super.onThemeChanged(isDark)
        val config = (binding!!.secondView as ProgressBarWebView).getWebSettings() ?: return
        // API 33 and above use algorithmic darkening; older versions use force dark. Each is
        // applied only when the WebView reports support for that feature.
        if (Build.VERSION.SDK_INT >= 33) {
            if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                if (isDark) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(config, true)
                } else {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(config, false)
                }
            }
        } else {
            if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                // 2 forces dark rendering on, 0 turns it off
                if (isDark) {
                    WebSettingsCompat.setForceDark(config, 2)
                } else {
                    WebSettingsCompat.setForceDark(config, 0)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume, this exposes the page's activity info to the view model only
        // while this fragment is resumed.
        viewModel.inputData = null
    }

    override fun onResume() {
        super.onResume()
        (binding!!.secondView as ProgressBarWebView).webView?.requestFocus()
        viewModel.inputData = pendingEventInput
    }

    /**
     * Steps back through the web history first; at the first page, the back press goes to the
     * activity's dispatcher.
     */
    fun handleBackPress() {
        if (!isAdded) return
        val currentBinding = binding ?: return
        val webView = (currentBinding.secondView as ProgressBarWebView?)?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Names stripped from the original URL by appendQueryParams; params from the view model are
     * appended even if they use these names.
     */
    companion object {
        /**
         * 创建Url的时候隐藏utm参数
         */
        @JvmField
        val utmParamNames = listOf("utm_id", "utm_medium", "utm_source",
            "utm_channel", "utm_content", "utm_campaign", "utm_term", "utm_type")
    }
}
