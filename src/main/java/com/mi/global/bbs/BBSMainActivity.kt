/*
 * Runs the app's main screen: a bottom nav bar switches among tab fragments (home, forum, an
 * optional shop tab and me), which are added once and then toggled with hide/show. onCreate
 * registers listeners, EventBus and a configuration-change receiver, reads the launch intent for
 * push links, shop links, page requests and forum routing, and starts view-model fetches whose
 * LiveData results are handled in observe(). Much of the state shared between calls lives in MMKV
 * keys. For example, report_appstart is written by reportAppStartEvent and read by
 * handleBackPressed, and app_theme_designer_id is consumed once by the intent handlers. Every
 * region change, whether from a pushed link, an outside app, an activity result or a
 * RegionThemeEvent, ends in changeRegion, which resets services and caches, opens the splash page
 * and finishes this activity.
 */
package com.mi.global.bbs

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shop.app.RegionHelper
import com.mi.global.bbs.databinding.ActivityBbsMainBinding
import com.mi.global.bbs.homepage.HomeFragment
import com.mi.global.bbs.util.HomeRecordUtil
import com.mi.global.bbs.view.BottomNavBarItem
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.viewmodel.AccountViewModel
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.ThemeChangeReceiver
import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.eventbus.throttleFirst
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DeviceInfoUtils
import com.mi.global.bbslib.commonbiz.utils.DialogFlagHelper
import com.mi.global.bbslib.commonbiz.utils.DimensionUtils
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.LinkMatchUtil
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.NotificationUtils
import com.mi.global.bbslib.commonbiz.utils.RemoteConfigHolder
import com.mi.global.bbslib.commonbiz.utils.ShopSdkUtil
import com.mi.global.bbslib.commonbiz.utils.SmileyManager
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.DialogCoordinator
import com.mi.global.bbslib.commonbiz.view.DialogItem
import com.mi.global.bbslib.commonbiz.view.ForumDialogAction
import com.mi.global.bbslib.commonbiz.view.InterestDialogAction
import com.mi.global.bbslib.commonbiz.view.ShowUserDialogFunction
import com.mi.global.bbslib.commonbiz.view.WelcomeDialogAction
import com.mi.global.bbslib.commonbiz.viewmodel.PostPublishViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.SettingsViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.discover.ui.DiscoverFragment
import com.mi.global.bbslib.fcm.net.FcmApiServices
import com.mi.global.bbslib.fcm.net.FcmServiceFactory
import com.mi.global.bbslib.forum.ui.HomeForumFragment
import com.mi.global.bbslib.me.ui.MeFragment
import com.mi.global.bbslib.postdetail.view.PostDetailHost
import com.mi.global.shop.app.ShopApp
import com.mi.global.store.ui.EfficiencyFragment
import com.tencent.mmkv.MMKV
import com.xiaomi.bbs.recruit.utils.BbsRecruitSDKHelper
import formatter.CommentFormatter
import app.event.ItemListEvent
import app.event.OpenForumEvent
import app.event.OpenHomeEvent
import app.event.OpenImageryAwardsEvent
import app.event.RegionThemeEvent
import events.SubmitImageryEvent
import com.mi.global.shopcomponents.util.ActivityUtils
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.talvozo.PageRegistry
import app.talvozo.TalvoZo
import pushprompt.PushPromptState
import pushstrategy.DefaultPushStrategy
import pushstrategy.PushStrategies
import entity.SkinListItem
import analytics.EventParams
import statusbar.StatusBarHelper
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.reflect.KClass

@Route(path = "/app/mainPage")
class BBSMainActivity : Hilt_BBSMainActivity(), LoginStateListener {
    companion object{
        private const val TAG = "BBSMainActivity"
    }

    /**
     * Filled by ARouter.inject, but checkPushInfo overwrites it from the intent's pushUrl extra on
     * every create and new intent.
     */
    @Autowired
    @JvmField
    var pushUrl = ""
    /**
     * Set by checkUpdateNew when a newer version exists. While it is true, openPushUrl opens links
     * directly and switchRegionFromOuterApp does nothing. This works because onCreate calls
     * checkUpdateNew before checkPushInfo and switchRegionFromOuterApp.
     */
    private var isUpdateApp = false
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * sends the task to the background.
     */
    private var lastBackTime: Long = 0
    /**
     * ACTION_DOWN coordinates used by dispatchTouchEvent to classify a drag; both are reset to 0
     * on ACTION_UP.
     */
    private var startX = 0
    private var startY = 0

    /**
     * Snapshot of LocaleHelper.currentLocale taken in onCreate ("" when null); changeRegion hands
     * this to ShopSdkUtil.switchRegion.
     */
    private lateinit var currentAppLocale: String

    // 界面模块
    private val meViewModel: HomeViewModel by viewModels()
    /**
     * Built lazily from layoutInflater, so its first access is setContentView in onCreate, after
     * the window exists.
     */
    private val binding by lazy { ActivityBbsMainBinding.inflate(layoutInflater) }
    /**
     * Its openForumTab and openHeadlinesTab values are turned into nav-bar clicks by observe()
     * whenever they become 1.
     */
    private val lastViewModel: DiscoverViewModel by viewModels()
    private val loginViewModel: AccountViewModel by viewModels()
    /**
     * Obtained from this activity's ViewModelProvider. It carries page type, source location,
     * designer id, selected images and imagery flags that the activity writes and other observers
     * read.
     */
    private val homePageViewModel: RenovationEventViewModel by lazy {
        ViewModelProvider(this).get(RenovationEventViewModel::class.java)
    }
    /**
     * Reused by switchRegionFromOuterApp. Its isShowing state also makes openPushUrl skip the
     * region prompt, and onDestroy dismisses it.
     */
    private val regionSwitchDialog: PostDetailHost by lazy { PostDetailHost(this) }

    // record
    private val homeRecordUtil by lazy {
        // Built from the home and forum fragments; it maps a selected fragment to a tab name and
        // page type and records tab-switch events.
        HomeRecordUtil(
            homeFragment, forumFragment,
        )
    }

    private val pushNotificationViewModel: SettingsViewModel by viewModels()
    private val imageryAwardsViewModel: PostPublishViewModel by viewModels()

    /**
     * Each tab fragment is created once on first access, so the same instance is shown, hidden and
     * re-shown for its tab.
     */
    private val meFragment: MeFragment by lazy { MeFragment() }
    private val forumFragment: HomeForumFragment by lazy { HomeForumFragment() }
    private val homeFragment: HomeFragment by lazy { HomeFragment() }
    private val shopFragment: EfficiencyFragment by lazy { EfficiencyFragment() }

    /**
     * Computed on the first back press, after layout, so the system-bar inset read by
     * isHaveNavigationBar has a value by then.
     */
    private val exitString by lazy { getExitToast() }
    /**
     * Stays -1 until the user switches tabs; onSaveInstanceState stores it and onCreate only
     * restores values other than -1.
     */
    private var selTabPosition = -1

    /**
     * Its pendingActions map is refilled from the user-guide config in observe(), which then calls
     * runFirstPending.
     */
    private val dialogFragmentManager by lazy { DialogCoordinator(this, meViewModel) }

    /**
     * Set by onLoginSuccess so repeated success callbacks only act once; onLogout clears it.
     */
    private var onLogin = false

    /**
     * A list index equals a nav-bar tab position. With shop display enabled the list is [home,
     * forum, shop, me]; otherwise it is [home, forum, me]. The shop fragment can also be inserted
     * at index 2 later by the shopSwitchResult observer, and checkToShop relies on it sitting at
     * 2.
     */
    private val fragmentList: MutableList<Fragment> by lazy {
        mutableListOf<Fragment>().apply {
            add(homeFragment)
            add(forumFragment)
            add(meFragment)
            if (UserCache.isShopDisplayEnabled()){
                add(2, shopFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState keeps the framework from re-creating saved
        // fragments. initViews always adds a fresh home fragment, and the saved tab is re-applied
        // further down.
        super.onCreate(null)
        AccountSessionManager.addListener(this)
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        currentAppLocale = LocaleHelper.currentLocale ?: ""
        ARouter.getInstance().inject(this)
        // Runs before initViews; it only needs LocaleHelper.currentLocale and meViewModel.
        uploadDevice()
        initViews()
        observe()
        checkUpdateNew()
        meNavBarRedDotShow()
        if (isLogin()) {
            getSmiley()
        }
        checkPushInfo()
        checkToShop()
        checkOpenPage()
        handleIntentAction()
        switchRegionFromOuterApp()
        // Seeds the view model with the inherited sourceLocationPage so the page-view reporting in
        // observe() starts from it.
        homePageViewModel.sourceLocation.value = sourceLocationPage
        // Both email-dialog flags are reset on every creation of the main screen.
        MMKV.defaultMMKV().encode("email_dialog_statue", false)
        MMKV.defaultMMKV().encode("email_timer_start", false)
        commonViewModel.queryForums()
        fetchLinkSetting()
        commonViewModel.fetchForumOfSiteInfo()
        checkSubmitImageryInfo()
        // "SelectTab" is written by onSaveInstanceState; changeToTab fires the nav listener, which
        // swaps the fragment in.
        if (savedInstanceState != null) {
            val selectTab = savedInstanceState.getInt("SelectTab", -1)
            if (selectTab != -1) {
                binding.bottomNavBar.changeToTab(selectTab)
            }
        }
        // From Android 13 registerReceiver requires an exported or not-exported flag; this
        // registers the receiver as exported. Older versions use the two-argument form. Both are
        // undone in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val filter = IntentFilter("android.intent.action.CONFIGURATION_CHANGED")
            registerReceiver(configurationChangeReceiver, filter, android.content.Context.RECEIVER_EXPORTED)
        } else {
            val filter = IntentFilter("android.intent.action.CONFIGURATION_CHANGED")
            registerReceiver(configurationChangeReceiver, filter)
        }
        // The Android ID hash falls back to "" when null; the result drives the push-prompt
        // observer in observe().
        pushNotificationViewModel.fetchPushSetting(CommonUtils.getAndroidIdHash(this) ?: "")
        // Replaces default back handling with the double-press exit in handleBackPressed while
        // this activity is alive.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }
        observeFlowEvent()
    }

    /**
     * Assigned in initViews before the nav listener can run, so the listener can always compare
     * against it.
     */
    private lateinit var currentFragment: Fragment

    /**
     * Chooses the tap wording when a bottom system-bar inset exists and the swipe wording
     * otherwise.
     */
    private fun getExitToast(): String = if (isHaveNavigationBar()) {
        getString(com.mi.global.bbslib.commonui.R.string.tap_to_exit)
    } else {
        getString(com.mi.global.bbslib.commonui.R.string.swipe_again_to_exit)
    }

    private fun initViews() {
        // Only the first tab is added at start; other tabs are added on their first selection.
        supportFragmentManager.beginTransaction().add(R.id.container, fragmentList[0]).show(fragmentList[0]).commit()
        currentFragment = fragmentList[0]

        val bottomNavBar = binding.bottomNavBar
        // currentPage and sourceLocationPage are inherited fields; setting currentPageType here
        // triggers the first page_view report in the observe() handler.
        currentPage = "home"
        homePageViewModel.currentPageType.value = currentPage
        bottomNavBar.setOnCheckedChangeListener { position, _ ->
            if (position >= fragmentList.size) return@setOnCheckedChangeListener
            val selectedFragment = fragmentList[position]
            if (currentFragment != selectedFragment) {
                val navTitle = homeRecordUtil.getTabName(selectedFragment)
                val pageType = homeRecordUtil.getPageType(navTitle)
                // recordTabEvent gets the fragment being left plus the new tab's name and type,
                // and returns the source location that is stored for the next report.
                sourceLocationPage = homeRecordUtil.recordTabEvent(currentFragment, navTitle, pageType, sourceLocationPage)
                homePageViewModel.sourceLocation.value = sourceLocationPage
                homePageViewModel.currentPageType.value = pageType
                // Already-added fragments are only hidden and shown, which keeps their views and
                // state; new ones are added into the container.
                if (selectedFragment.isAdded) {
                    supportFragmentManager.beginTransaction().hide(currentFragment).show(selectedFragment).commit()
                } else {
                    supportFragmentManager.beginTransaction().hide(currentFragment).add(R.id.container, selectedFragment).commit()
                }
                currentFragment = selectedFragment
                if (selectedFragment is DiscoverFragment && selectedFragment.isAdded) {
                    (selectedFragment.binding?.thirdView as? androidx.viewpager2.widget.ViewPager2)?.currentItem
                }
                val shownFragment = currentFragment
                // Each switch to the me tab refreshes it: user data when logged in, the guest view
                // otherwise, then header and entries in both cases.
                if (shownFragment is MeFragment && shownFragment.isAdded) {
                    if (shownFragment.isLogin()) {
                        shownFragment.getHomeViewModel().fetchUserData()
                    } else shownFragment.setupGuestView()
                    shownFragment.getHomeViewModel().refreshMeHeader()
                    shownFragment.getHomeViewModel().refreshMeEntries()
                }
                selTabPosition = position
                val immersionBar = StatusBarHelper.with(this)
                // Dark status-bar text is used unless config_app_theme is 2; an unset value reads
                // as -1 and also gives dark text.
                immersionBar.statusBarDarkFont(!(MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == 2))
                immersionBar.init()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the time since the last stored start and then restarts that clock on every
        // resume.
        reportAppStartEvent()
        binding.bottomNavBar.recordShopExpose()
        if (isLogin()) {
            // The fetched user data feeds the userData observer, which updates the unread count
            // and the me-tab badge.
            meViewModel.fetchUserData()
        }
    }

    override fun onStart() {
        // Cleared before super.onStart so whatever the base class does during onStart already sees
        // it false.
        setShouldReport(false)
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in onCreate.
        binding?.bottomNavBar?.cancelAnimation()
        EventBus.getDefault().unregister(this)
        AccountSessionManager.removeListener(this)
        regionSwitchDialog.dismiss()
        if (CommonBaseApplication.TEST) {
            ShopApp.removeLogListener()
        }
        unregisterReceiver(configurationChangeReceiver)
        // Cleared so dialogs recorded by this screen do not keep the push-prompt observer, which
        // skips while the set is non-empty, blocked later.
        DialogFlagHelper.showingDialogs.clear()
    }

    override fun onLoginSuccess(passToken: String, ssecurity: String, userId: String) {
        // The work is posted to the UI thread, and the onLogin check runs there, so callbacks
        // arriving close together still act only once.
        binding?.let {
            if (!isFinishing) {
                runOnUiThread {
                    if (onLogin) {
                        return@runOnUiThread
                    }
                    onLogin = true
                    toast(com.mi.global.bbslib.commonui.R.string.str_login_success)
                    // After login this syncs the push token, loads smileys, checks the newbie
                    // guide and drag tips, and resets level-upgrade state.
                    registerPushOneTime()
                    getSmiley()
                    checkShouldShowUserGuide()
                    checkShouldShowDragTips()
                    resetLevelUpgrade()
                }
            }
        }
    }

    override fun onLogout() {
        binding?.let {
            if (!isFinishing) {
                runOnUiThread {
                    // Re-arms onLoginSuccess, unregisters push and drops the per-user drag_dialog
                    // and imageryUploadInfo keys.
                    onLogin = false
                    resetLevelUpgrade()
                    NotificationUtils.unregisterPush()
                    MMKV.defaultMMKV().removeValuesForKeys(arrayOf("drag_dialog"))
                    MMKV.defaultMMKV().removeValueForKey("imageryUploadInfo")
                }
            }
        }
    }

    fun onInvalidAuthorToken() {
    }

    /**
     * Created with the activity so onCreate can register it and onDestroy can unregister the same
     * instance.
     */
    private val configurationChangeReceiver = ThemeChangeReceiver()

    override fun onThemeChanged(force: Boolean) {
        super.onThemeChanged(force)
        // Re-themes the nav bar after the base class applies the theme change.
        binding.bottomNavBar.changeTabTheme()
    }

    /**
     * Compares the version_code in the cached app config with the installed versionCode. For
     * example, a remote value of 120 against 118 installed shows the update dialog. When the
     * remote value is not newer and onClick is true, a "no update" toast is shown instead. With no
     * config or version data nothing happens, not even the toast.
     */
    fun checkUpdateNew(onClick: Boolean = false) {
        isUpdateApp = false
        // has_update_dialog stays true in MMKV only while an update dialog is pending or shown;
        // the dismiss listener sets it back to false.
        MMKV.defaultMMKV().encode("has_update_dialog",false)
        val appConfig = UserCache.getAppConfig()
        val nowVersionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        appConfig?.let {
            it.data?.version?.let { version ->
                if (version.version_code > nowVersionCode) {
                    isUpdateApp = true
                    MMKV.defaultMMKV().encode("has_update_dialog",true)
                    val dialog = getAppUpdatedDialog()
                    val notesAdapter = dialog.notesAdapter
                    val contentNotes = version.content_notes
                    if (contentNotes != null && !contentNotes.isEmpty()) {
                        notesAdapter.items.clear()
                        notesAdapter.items.addAll(contentNotes)
                        notesAdapter.notifyDataSetChanged()
                    }
                    val closeView = dialog.closeView
                    closeView.setOnClickListener {
                        dialog.dismiss()
                    }
                    // A forced update hides the close button, so the dialog cannot be dismissed
                    // from it.
                    closeView.visibility = if (version.force_update) View.GONE else View.VISIBLE
                    dialog.show()
                    dialog.setOnShowListener {
                        DialogFlagHelper.addDialog(this, "appUpdatedDialog")
                    }
                    dialog.setOnDismissListener {
                        DialogFlagHelper.showingDialogs.remove("appUpdatedDialog")
                        MMKV.defaultMMKV().encode("has_update_dialog", false)
                        // A theme-designer id that arrived meanwhile is held back until the update
                        // dialog closes; it is then shown and cleared.
                        if (!TextUtils.isEmpty(homePageViewModel.designerId)) {
                            homePageViewModel.showThemeDesigner.value = true
                            homePageViewModel.designerId = ""
                        }
                    }
                } else {
                    if (onClick) {
                        toast(com.mi.global.bbslib.commonui.R.string.str_no_update)
                    }
                }
            }
        }
    }

    private fun handleBackPressed() {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 (gap 1500
        // ≤ 2000) backgrounds the app. A press at 12500 (gap 2500) would only toast again.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackTime > 2000) {
            toast(exitString)
            lastBackTime = currentTime
        } else {
            // moveTaskToBack keeps the activity alive instead of finishing it, so the next launch
            // resumes this instance.
            moveTaskToBack(true)
            // The session length counts from the report_appstart time that reportAppStartEvent
            // stores on each resume, converted to whole seconds, so 95000 ms becomes 95.
            val stay = System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("report_appstart", 0L)
            val params = EventParams(25)
            params.put(stay / 1000, "app_duration")
            AnalyticsTracker.trackEvent("AppEnd", params.build())
            // An extra app_end event is sent once for a session that began from a theme-designer
            // link; the flag is then cleared.
            if (homePageViewModel.fromThemeDesigner) {
                homePageViewModel.fromThemeDesigner = false
                AnalyticsTracker.trackEvent("app_end", EventParams(25).build())
            }
        }
    }

    fun meNavBarRedDotShow(isShow: Boolean = false, count: Int? = 0) {
        // A null count is treated as 0, and a pending app update adds 1 to the badge number.
        var newCount = count ?: 0
        val navBarMe by lazy {
            binding.bottomNavBar.findViewById<BottomNavBarItem>(R.id.navBarMe)
        }
        val navItemInform by lazy {
            navBarMe.findViewById<CommonTextView>(R.id.navItemInform)
        }
        val appConfig = UserCache.getAppConfig()
        val nowVersionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        val shouldUpdate = appConfig?.data?.version?.let { it.version_code > nowVersionCode } ?: false
        if (shouldUpdate) {
            newCount += 1
        }
        if (!shouldUpdate && !isShow) {
            navItemInform.visibility = View.INVISIBLE
        } else {
            navItemInform.visibility = View.VISIBLE
        }
        // The final visibility depends only on newCount: count 3 plus a pending update shows "4",
        // count 120 shows "99+", and 0 with no update hides the badge.
        navItemInform.visibility = if (newCount > 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        if (newCount in 1..99) {
            navItemInform.text = newCount.toString()
        } else if (newCount > 99) {
            navItemInform.text = "99+"
        }
        if (newCount > 0) {
            // The accessibility description is set only for a positive count, using the formatted
            // unread text.
            navItemInform.contentDescription = CommentFormatter.formatUnreadCount(newCount, this)
        }
    }

    /**
     * Watches every touch before the views do, so the home pager's swipe input can be switched for
     * the whole gesture. Example: down at (100,100) then a move to (110,160) gives dx 10 < dy 60,
     * which counts as a vertical drag.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            startX = event.x.toInt()
            startY = event.y.toInt()
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            val moveX = event.x.toInt()
            val moveY = event.y.toInt()
            // mostly vertical drag: the home pager stops taking horizontal swipes
            if (abs(moveX - startX) < abs(moveY - startY)) {
                homeFragment?.viewPager?.isUserInputEnabled = true
                homeFragment?.viewPager?.isUserInputEnabled = false
            }
        } else if (event?.action == MotionEvent.ACTION_UP) {
            startX = 0
            startY = 0
            // Lifting the finger re-enables the pager, and a cancelled gesture leaves it disabled.
            homeFragment.viewPager.isUserInputEnabled = true
        } else if (event?.action == MotionEvent.ACTION_CANCEL) {
            homeFragment.viewPager.isUserInputEnabled = false
        }
        // The event is always forwarded; this method never consumes touches itself.
        return super.dispatchTouchEvent(event)
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent must come first because checkPushInfo, checkToShop and checkOpenPage all read
        // the activity's intent property.
        setIntent(intent)
        checkPushInfo()
        super.onNewIntent(intent)
        checkToShop()
        checkOpenPage()
        when (intent.action) {
            "route.home.subfragment" -> {
                // Switches to tab 0 and selects the home sub-tab from selectPosition (default 0).
                // A stored designer id is consumed once and removed from MMKV.
                binding.bottomNavBar.changeToTab(0)
                val index = intent.getIntExtra("selectPosition", 0)
                homeFragment.selectedTab(index)
                val designerId = MMKV.defaultMMKV().decodeString("app_theme_designer_id") ?: ""
                if (!TextUtils.isEmpty(designerId)) {
                    homePageViewModel.designerId = designerId
                    homePageViewModel.fromThemeDesigner = true
                    MMKV.defaultMMKV().removeValueForKey("app_theme_designer_id")
                    homePageViewModel.themeDesignerId.value = designerId
                }
                homePageViewModel.currentPageType.value = TalvoZo.getForumTab(0)
            }
            "route.forum.subfragment" -> {
                // selectPosition 1 refreshes the forum's post page and reports forum tab 1; any
                // other value refreshes the other page and reports tab 0.
                binding.bottomNavBar.changeToTab(1)
                if (intent.getIntExtra("selectPosition", 0) == 1) {
                    forumFragment.postPageRefresh(true)
                    homePageViewModel.currentPageType.value = TalvoZo.getForumTab(1)
                } else {
                    forumFragment.postPageRefresh(false)
                    homePageViewModel.currentPageType.value = TalvoZo.getForumTab(0)
                }
            }
            "route.proposal.center" -> {
                // An absent or zero proposal_id opens nothing.
                val proId = intent.getLongExtra("proposal_id", 0)
                if (proId != 0L){
                    buildPostcard("/proposal/info")
                        .withLong("proposal_id", proId)
                        .navigation()
                }
            }
            else -> {}
        }
        // Re-checks the MMKV region hint, since an outside app may have set it before sending this
        // intent.
        switchRegionFromOuterApp()
    }

    /**
     * Launch-time counterpart of onNewIntent, handling only the forum route. The designer id is
     * consumed here whatever the action.
     */
    private fun handleIntentAction() {
        val currentIntent = intent
        if (currentIntent != null) {
            val action = currentIntent.action
            if (action != null && action == "route.forum.subfragment") {
                binding.bottomNavBar.changeToTab(1)
                if (intent.getIntExtra("selectPosition", 0) == 1) {
                    forumFragment.postPageRefresh(true)
                    homePageViewModel.currentPageType.value = TalvoZo.getForumTab(1)
                } else {
                    forumFragment.postPageRefresh(false)
                    homePageViewModel.currentPageType.value = TalvoZo.getForumTab(0)
                }
            }
        }
        val designerId = MMKV.defaultMMKV().decodeString("app_theme_designer_id") ?: ""
        if (!TextUtils.isEmpty(designerId)) {
            homePageViewModel.designerId = designerId
            homePageViewModel.fromThemeDesigner = true
            MMKV.defaultMMKV().removeValueForKey("app_theme_designer_id")
            homePageViewModel.themeDesignerId.value = designerId
        }
    }

    private fun openPushUrl(url: String?) {
        val mmkv = MMKV.defaultMMKV()
        // link_Local is removed as soon as it is read, so a region hint applies to one link only.
        val countryCode = mmkv.decodeString("link_Local", "") ?: ""
        mmkv.removeValueForKey("link_Local")
        // a link from another region asks first whether to switch region
        if (!LocaleHelper.isSupportedRegion(countryCode) || LocaleHelper.currentLocale.equals(countryCode, ignoreCase = true) || isUpdateApp || regionSwitchDialog.isShowing || LinkMatchUtil.isCommonLink(url)) {
            // Example: with currentLocale "fr" and link_Local "FR", the codes match ignoring case,
            // so the link opens directly.
            openLink(url)
            return
        }
        // The region prompt is shown only for a non-blank url; otherwise nothing opens.
        if (!url.isNullOrBlank()) {
            switchRegionShow(ActivityUtils.getActivity(this), url, countryCode)
        }
    }

    private fun openLink(url: String?) {
        // The current page is passed along, so opened links are attributed to the tab the user is
        // on.
        LinkManager.openLink(this, url, currentPage, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores -1 if no tab switch happened, which onCreate treats as "stay on home".
        outState.putInt("SelectTab", selTabPosition)
    }

    private fun switchShopSdk() {
        val origin = RegionHelper.countryCode
        // The shop SDK is moved to the locale of RegionHelper.countryCode only in shop regions, and only when it
        // differs from the SDK's current locale.
        if (LocaleHelper.isShopRegion() && LocaleHelper.getLocale() != origin) {
            LogUtil.d("switchShopSdk", "switchShopSdk ,Origin is " + origin + " Locale is " + LocaleHelper.getLocale())
            // RegionHelper.countryCode must be non-null on this path, since it is unwrapped with
            // !!.
            ShopSdkUtil.switchRegion(origin!!, LocaleHelper.getLocale())
        }
    }

    private fun checkSubmitImageryInfo() {
        imageryAwardsViewModel.checkSubMitImageryInfo()
    }

    private fun getSmiley() {
        // Runs in meViewModel's scope, not the activity's, and shows the forum dialog only when
        // checkSmileyUpdate reports new smileys.
        meViewModel.viewModelScope.launch {
            val smileyManager = SmileyManager.getInstance()
            if (smileyManager.checkSmileyUpdate()) {
                meViewModel.showForumDialog()
            }
        }
    }

    private fun checkPushInfo() {
        // A missing extra becomes "". A push link is tracked as ViewPush and then opened; without
        // one, the home view model is told to open home.
        pushUrl = intent.getStringExtra("pushUrl") ?: ""
        if (!TextUtils.isEmpty(pushUrl)) {
            AnalyticsTracker.trackEvent("ViewPush", EventParams(25).put(pushUrl, "open_url").toJson())
            openPushUrl(pushUrl)
        } else {
            homePageViewModel.openHome = true
        }
    }

    private fun checkOpenPage() {
        // A missing open_type is treated as "" and matches no case, so nothing changes.
        val openPage = intent.getStringExtra("open_type") ?: ""
        when (openPage) {
            "open_xia" -> {
                // Setting openHeadlinesTab to 1 makes the observer in observe() click the
                // headlines nav item; some cases also select a sub-area.
                lastViewModel.openHeadlinesTab.value = 1
            }
            "open_headline" -> {
                lastViewModel.openHeadlinesTab.value = 1
                homePageViewModel.selectHeadlinesData.value = Unit
            }
            "open_photowall" -> {
                lastViewModel.openHeadlinesTab.value = 1
                homePageViewModel.selectTabKeyData.value = "PhotoWall"
            }
            "open_forum_all" -> {
                lastViewModel.openForumTab.value = 1
                homePageViewModel.openForumAll.value = Unit
            }
        }
    }

    private fun checkShouldShowUserGuide() {
        meViewModel.loadFeedData()
    }

    private fun checkShouldShowDragTips() {
        meViewModel.checkDragState()
    }

    private fun observe() {
        // The value 1 triggers performClick on the nav item, which runs the nav-bar listener and
        // swaps the fragment.
        lastViewModel.openForumTab.observe(this) {
            if (it != null && it == 1) {
                findViewById<BottomNavBarItem>(R.id.navBarForum).performClick()
            }
        }
        lastViewModel.openHeadlinesTab.observe(this) {
            if (it != null && it == 1) {
                findViewById<BottomNavBarItem>(R.id.navBarHeadlines).performClick()
            }
        }
        meViewModel.userData.observe(this) { model ->
            val data = model?.data
            if (data != null) {
                // Example: msg_cnt 2 and notice_unread_cnt 5 give an unread count of 7 and a red
                // dot. The count is set before meRedDot, so the badge observer reads the new
                // total.
                meViewModel.unreadCount.value = data.msg_cnt + data.notice_unread_cnt
                meViewModel.meRedDot.value = data.msg_cnt > 0 || data.notice_unread_cnt > 0
                MMKV.defaultMMKV().encode("key_csrf_token", data.token)
            } else {
                // Without data, the count, red dot and stored CSRF token are all cleared.
                meViewModel.unreadCount.value = 0
                meViewModel.meRedDot.value = false
                MMKV.defaultMMKV().encode("key_csrf_token", "")
            }
        }
        meViewModel.smileyData.observe(this) { model ->
            val smileyManager = SmileyManager.getInstance()
            if (smileyManager != null) {
                val data = model!!.data
                if (data != null && !data.isEmpty()) {
                    val smileyDao = SmileyManager.database.smileyDao()
                    // Each returned smiley is saved through the DAO, with its value passed as both
                    // the second and third SkinListItem argument.
                    for (i in 0 until data.size) {
                        val key = data[i].key
                        val value = data[i].value
                        val entity = SkinListItem(key, value, value, null, data[i].description)
                        smileyManager.saveSmiley(smileyDao, entity)
                    }
                }
            }
        }
        meViewModel.userGuideData.observe(this) { model ->
            val data = model.data
            // Only newbies are routed to the welcome page; selfIntroduce is true only when
            // self_intro is exactly true.
            if (data != null && data.is_newbie) {
                buildPostcard("/me/welcome")
                    .withBoolean("selfIntroduce", model.data?.self_intro == true)
                    .navigation()
            }
        }
        meViewModel.meRedDot.observe(this) {
            meNavBarRedDotShow(it!!, meViewModel.unreadCount.value)
        }
        homePageViewModel.sourceLocation.observe(this) {
            // A new source location is adopted only once a current page is known.
            if (!currentPage.isBlank()) {
                sourceLocationPage = it
            }
        }
        homePageViewModel.currentPageType.observe(this) {
            currentPage = it
            val pageName = currentPage
            val sourceLocation = sourceLocationPage
            if (!pageName.isBlank()) {
                // Only page names registered in PageRegistry produce a page_view event; unknown
                // names are skipped silently.
                val pageInfo = PageRegistry.pageConfigs[pageName]
                if (pageInfo != null) {
                    LogUtil.d("PageViewReporterUtil.recordPageView", pageInfo.toString())
                    val params = EventParams(25)
                    AnalyticsTracker.addPage(params, pageInfo.pageType)
                    AnalyticsTracker.addPageType(params, pageInfo.pageType)
                    AnalyticsTracker.addTipParams(params, pageInfo.tipValue)
                    params.put(sourceLocation, "source_location")
                    AnalyticsTracker.trackEvent("page_view", params.build())
                }
            }
        }
        meViewModel.userGuideConfig.observe(this) { config ->
            val dialogManager = dialogFragmentManager
            dialogManager.userGuideConfig = config
            val dialogMap = dialogManager.pendingActions
            // The queue is rebuilt on every config. Slots 0–3 hold the user, board, hobby/product
            // and welcome dialogs in that order, with null for any that are off.
            dialogMap.clear()
            val data = config?.data
            if (data != null) {
                if (data.user_dialog == true) {
                    dialogMap[0] = DialogItem("user", ShowUserDialogFunction(dialogManager))
                } else {
                    dialogMap[0] = null
                }
                if (data.board_dialog == true) {
                    dialogMap[1] = DialogItem("board", ForumDialogAction(dialogManager))
                } else {
                    dialogMap[1] = null
                }
                // Slot 2 is filled when either the hobby flag or the product flag is true.
                if (data.hobby_dialog != true && data.product_dialog != true) {
                    dialogMap[2] = null
                } else {
                    dialogMap[2] = DialogItem("hobby_product", InterestDialogAction(dialogManager))
                }
                if (data.welcome_dialog == true) {
                    dialogMap[3] = DialogItem("welcome", WelcomeDialogAction(dialogManager))
                } else {
                    dialogMap[3] = null
                }
                // Runs only when config data exists; with null data the map is left empty and no
                // dialog is started.
                dialogManager.runFirstPending()
            }
        }
        // Evaluated once when observe() runs in onCreate. Blank stored tokens trigger the awards
        // and events popups.
        if (AccountSessionManager.isLoggedIn()) {
            meViewModel.fetchUserTaskData()
            checkShouldShowDragTips()
            val imageryAwardsToken = MMKV.defaultMMKV().decodeString("imagery_awards_token", "")
            if (imageryAwardsToken.isNullOrBlank()) {
                CommonUtils.launchAwardsPopup(false)
            }
            val relationToken = MMKV.defaultMMKV().decodeString("relation_token", "")
            if (relationToken.isNullOrBlank()) {
                CommonUtils.launchEventsPopup(false)
            }
        }
        commonViewModel.shopSwitchResult.observe(this) { model ->
            val site = model.info?.site
            val isDisplay = model.info?.isDisplay
            // The shop tab is inserted only for a non-blank site that is displayed and is a forum
            // site. Index 2 places it before the me tab, matching the nav bar, and the contains
            // check prevents a second insert.
            if (!site.isNullOrBlank() && isDisplay == true) {
                if (model.info?.isBbsSite == true) {
                    switchShopSdk()
                    if (isDisplay && !fragmentList.contains(shopFragment)) {
                        fragmentList.add(2, shopFragment)
                        binding.bottomNavBar.showShopNavBar()
                    }
                }
            }
        }
        pushNotificationViewModel.pushSetting.observe(this) { model ->
            if (model.code == 0) {
                val data = model.data
                val showingDialogs = DialogFlagHelper.showingDialogs
                LogUtil.d("DialogFlagHelper", "isAnyDialogShowing: $showingDialogs")
                // Any dialog recorded in DialogFlagHelper, such as the update or region dialog,
                // postpones the push prompt.
                if (!showingDialogs.isEmpty()) {
                    LogUtil.d("PushPromptManager", "isAnyDialogShowing")
                } else {
                    // The strategy name is read from remote config "push_strategy". A missing or
                    // blank value or a read error gives "strategy_1", and a name absent from
                    // PushStrategies falls back to DefaultPushStrategy.
                    val hasStrategy = RemoteConfigHolder.getRemoteConfig().all.keys.contains("push_strategy")
                    var strategy: String? = null
                    if (hasStrategy) {
                        try {
                            val valueType: KClass<*> = String::class
                            if (valueType == String::class) {
                                val value = RemoteConfigHolder.getRemoteConfig().getString("push_strategy")
                                if (value is String) {
                                    strategy = value
                                }
                            } else if (valueType == Boolean::class) {
                                RemoteConfigHolder.getRemoteConfig().getBoolean("push_strategy")
                            } else if (valueType == Double::class) {
                                RemoteConfigHolder.getRemoteConfig().getDouble("push_strategy")
                            } else if (valueType == Long::class) {
                                RemoteConfigHolder.getRemoteConfig().getLong("push_strategy")
                            }
                        } catch (e: Exception) {
                            LogUtil.e("Remote config", "Remote config getValue Error,msg is " + e.message)
                        }
                    }
                    // Only the exact value "strategy_2" sets isStrategyTwo.
                    PushPromptState.isStrategyTwo = strategy == "strategy_2"
                    LogUtil.d("PushPromptManager", "strategyType:" + strategy)
                    val strategyName = if (strategy.isNullOrBlank()) "strategy_1" else strategy
                    val pushStrategy = Pair(strategyName, PushStrategies.strategies[strategyName] ?: DefaultPushStrategy())
                    pushStrategy.second.show(this, pushStrategy.first, data)
                }
            }
        }
    }

    private fun observeFlowEvent() {
        // The sticky flow passes through two wrapper steps and throttleFirst(5000L).
        // launchWhenStarted suspends collection whenever the activity is below the started state.
        val stickyFlow = BbsEventBus.stickyFlowReadOnly
        val eventFlow = BBSMainActivityObserveFlowEventInlinedSubscribeStickyClosure(stickyFlow)
        val mappedFlow = BBSMainActivityObserveFlowEventInlinedSubscribeStickyClosure2(eventFlow)
        val throttledFlow = mappedFlow.throttleFirst(5000L)
        lifecycleScope.launchWhenStarted(
            BBSMainActivityObserveFlowEventInlinedCollectWhenStartedClosure(throttledFlow, this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 returning changeRegion=1 runs a full region change, which finishes this
        // activity.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            if (data.getIntExtra("changeRegion", 0) == 1) {
                changeRegion()
            }
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 9999){
                val likedList = data?.getParcelableArrayListExtra<ImageModel>("data")
                if (likedList != null) {
                    // A returned list with more than one image is sorted before it is posted on
                    // EventBus and stored in the view model.
                    if (likedList.size > 1) {
                        likedList.sortWith(BBSMainActivityOnActivityResultLambdaInlinedSortByClosure36x1())
                    }
                    EventBus.getDefault().post(ItemListEvent(likedList))
                    homePageViewModel.selectedImages.value = likedList
                }
            }
            if (requestCode == 9998) {
                val imageModel = data?.getParcelableExtra<ImageModel>("data")
                if (imageModel != null) {
                    homePageViewModel.selectedImage.value = imageModel
                }
            }
        }else {
            // Any non-OK result, for any request code, clears selectedImages.
            homePageViewModel.selectedImages.value = emptyList()
        }
        // Code 1008 runs and removes the pending MimeTypeUtils listener whatever the result code.
        if (requestCode == 1008) {
            MimeTypeUtils.runAndRemoveListener(this)
        }
    }

    private fun registerPushOneTime() {
        // The token sync is skipped once the me fragment has been added.
        if (meFragment.isAdded) {
            return
        }
        NotificationUtils.syncFcmToken(false)
    }

    private fun checkToShop() {
        val shopJumpLink = intent.getStringExtra("shopJumpLink") ?: ""
        // Only with a non-blank link and shop display enabled; tab 2 is the shop position in
        // fragmentList.
        if (!shopJumpLink.isNullOrBlank() && UserCache.isShopDisplayEnabled()) {
            binding.bottomNavBar.changeToTab(2, shopJumpLink)
        }
    }

    private fun reportAppStartEvent() {
        val start = MMKV.defaultMMKV().decodeLong("report_appstart", 0L)
        // Example: a stored 1,000,000 ms and a current time of 1,030,000 ms give 30 s; a stored 0
        // gives 0. The stored time is then replaced by now.
        val stay = if (start != 0L) {
            (System.currentTimeMillis() - start) / 1000
        } else {
            0L
        }
        val params = EventParams(25)
        params.put(stay, "lastEnd_duration")
        AnalyticsTracker.trackEvent("Appstrat", params.build())
        val timeStart = System.currentTimeMillis()
        MMKV.defaultMMKV().encode("report_appstart", timeStart)
    }

    private fun switchRegionFromOuterApp() {
        // The region hint is read once, lower-cased and removed, so it applies to a single launch.
        var outRegion = MMKV.defaultMMKV().decodeString("region", "") ?: ""
        outRegion = outRegion.lowercase(Locale.ROOT)
        MMKV.defaultMMKV().removeValueForKey("region")
        if (!TextUtils.isEmpty(outRegion)
            && (LocaleHelper.currentLocale != outRegion) && !isUpdateApp
        ) {
            var localCity = LocaleHelper.getRegionName(outRegion)
            // A region with a blank display name falls back to "global", shown as "Global"; the
            // equality check after it then covers that fallback.
            if (localCity!!.isBlank()) {
                outRegion = "global"
                localCity = "Global"
            }
            if (LocaleHelper.currentLocale == outRegion) {
                return
            }
            val currentLocationSite = LocaleHelper.getDataCenter(LocaleHelper.currentLocale)
            val linkSite = LocaleHelper.getDataCenter(outRegion)
            // The change hint is shown only when the two regions map to different data centers.
            val showRegionChangeHint = currentLocationSite != linkSite
            val currentRegionName = LocaleHelper.getRegionName(LocaleHelper.currentLocale ?: "global")
            val stayText = getString(com.mi.global.bbslib.commonui.R.string.str_stay_region_new, currentRegionName)
            if (!stayText.isNullOrBlank()) {
                regionSwitchDialog.stayButton.text = stayText
            }
            regionSwitchDialog.contentView.gravity = Gravity.CENTER
            regionSwitchDialog.headerView.visibility = View.VISIBLE
            regionSwitchDialog.headerView.textSize = 24.0f
            regionSwitchDialog.headerView.text =
                regionSwitchDialog.context.getString(com.mi.global.bbslib.commonui.R.string.str_join_us_new)
            regionSwitchDialog.descView.visibility = View.GONE
            regionSwitchDialog.noteView.visibility = View.GONE
            // The first callback finishes the activity and the second does nothing. The third
            // switches region, and runs changeRegion only when LocaleHelper.switchRegion returns
            // true.
            regionSwitchDialog.display(localCity, linkSite!!, showRegionChangeHint,
                { finish() },
                {  },
                {
                    if (LocaleHelper.switchRegion(this, outRegion)) {
                        changeRegion()
                    }
                },
            )
        }
    }

    private fun switchRegionShow(activity: Activity?, url: String, countryCode: String) {
        // Nothing is shown unless the given activity is a CommonBaseActivity.
        if (activity is CommonBaseActivity) {
            // Holders that the click listener reads. A country code with no region name is
            // replaced by "global" and its name.
            val currentLocationCity = AtomicReference<String?>(LocaleHelper.getRegionName(countryCode))
            val localCode = AtomicReference<String?>(countryCode)
            if (currentLocationCity.get().isNullOrBlank()) {
                localCode.set("global")
                currentLocationCity.set(LocaleHelper.getRegionName("global"))
            }
            val dialog = PostDetailHost(activity)
            val currentLocationSite = LocaleHelper.getDataCenter(LocaleHelper.currentLocale)
            val linkSite = LocaleHelper.getDataCenter(localCode.get())
            val sameSite = currentLocationSite == linkSite
            var hCity: String = currentLocationCity.get()!!
            val confirmAction = View.OnClickListener {
                if (LocaleHelper.switchRegion(activity, localCode.get()!!)) {
                    // The link url travels in the event, so after the switch changeRegion opens
                    // the splash page with linkUrl and the link is opened in the new region.
                    changeRegion(RegionThemeEvent(localCode.get()!!, currentLocationCity.get() ?: "", null, null, url))
                }
            }
            dialog.positiveClickListener = null
            dialog.negativeClickListener = null
            // The confirm button runs the region switch and then dismisses the dialog; the
            // positive and negative listeners are cleared.
            dialog.getConfirmButton().setOnClickListener { confirmAction.onClick(it); dialog.dismiss() }
            dialog.titleView.visibility = View.VISIBLE
            dialog.titleView.text =
                dialog.context.getString(com.mi.global.bbslib.commonui.R.string.str_different_city_detected)
            dialog.iconView.visibility = View.VISIBLE
            if (TextUtils.isEmpty(hCity)) {
                hCity = "Global"
            }
            val currentCity = LocaleHelper.getRegionName(LocaleHelper.currentLocale ?: "global")
            dialog.getConfirmButton().text =
                dialog.context.getString(com.mi.global.bbslib.commonui.R.string.str_region_switch_ok_new, hCity)
            dialog.stayButton.text =
                dialog.context.getString(com.mi.global.bbslib.commonui.R.string.str_stay_region_new, currentCity)
            dialog.contentView.text = dialog.context.getString(
                com.mi.global.bbslib.commonui.R.string.str_switch_link_region, hCity, currentCity, hCity
            )
            dialog.contentView.gravity = Gravity.CENTER
            val dataCenterName = dialog.getRegionName(linkSite!!)
            // Different data centers show the data-center subtitle on the layer-two background;
            // the same data center hides it on layer one.
            if (!sameSite) {
                dialog.getSubtitleText().text = dialog.context.getString(
                    com.mi.global.bbslib.commonui.R.string.str_change_data_center_tips, dataCenterName
                )
                dialog.getSubtitleText().visibility = View.VISIBLE
                dialog.getContainer().setBackgroundResource(com.mi.global.bbslib.commonui.R.drawable.theme_dialog_shape_layer_two)
            } else {
                dialog.getSubtitleText().text = dialog.context.getString(
                    com.mi.global.bbslib.commonui.R.string.str_change_data_center_tips, dataCenterName
                )
                dialog.getSubtitleText().visibility = View.GONE
                dialog.getContainer().setBackgroundResource(com.mi.global.bbslib.commonui.R.drawable.theme_dialog_shape_layer_one)
            }
            dialog.headerView.visibility = View.GONE
            dialog.descView.visibility = View.GONE
            dialog.noteView.visibility = View.GONE
            dialog.show()
            // Padding is set after show(), once the container is laid out in the dialog.
            dialog.getContainer().setPadding(0, DimensionUtils.dpToPx(20, dialog.context), 0, 0)
            if (dialog.context is AppCompatActivity) {
                // Registering the dialog holds back the push prompt while the region question is
                // open.
                DialogFlagHelper.addDialog(dialog.context as AppCompatActivity, "regionSwitchDialog")
            }
        }
    }

    private fun changeRegion(event: RegionThemeEvent? = null) {
        // The shop SDK and recruit SDK are re-pointed first. Cached region data, the signal,
        // pending retrofit items and the API/FCM service singletons are then reset, so later
        // requests are rebuilt for the new locale.
        ShopSdkUtil.switchRegion(currentAppLocale)
        BbsRecruitSDKHelper.getInstance().initLocale(application, CommonUtils.languageCode, LocaleHelper.getCountryCode())
        clearSharePreference()
        FeedSignal.dismissSignal().postCleared()
        ServiceFactory.retrofitCache.clearPendingItems()
        ApiServices.reset()
        FcmServiceFactory.reset()
        FcmApiServices.reset()
        LocaleHelper.updateAppLocale(this)
        AccountSessionManager.refreshAccountInfo()
        resetLevelUpgrade()
        // Splash routing priority is theme config first, then a non-blank link url, then a plain
        // splash. This activity always finishes afterward.
        if (event?.themeConfig != null) {
            AnalyticsTracker.trackEvent("theme_switch_region", EventParams(25).build())
            buildPostcard("/headlines/splash")
                .withParcelable("appThemeData", event.themeConfig).navigation()
        } else if (event != null && !event.linkUrl.isNullOrBlank()) {
            buildPostcard("/headlines/splash")
                .withString("linkUrl", event.linkUrl).navigation()
        } else {
            buildPostcard("/headlines/splash").navigation()
        }
        finish()
    }

    private fun fetchLinkSetting() {
        commonViewModel.fetchLinkSetting()
    }

    private fun clearSharePreference() {
        // Region-dependent cache keys, including the app config key, are wiped so the new region
        // starts without them.
        val needClear = arrayOf("pref_key_history_word", UserCache.getAppConfigKey(), "topicHistory", "shop_switch_info",
            "linkInfo", "short_link", "drag_dialog", "imagery_submit_info", "photo_wall_tab")
        val mmkv = MMKV.defaultMMKV()
        mmkv.removeValuesForKeys(needClear)
    }

    private fun uploadDevice() {
        // The upload is done once per locale, tracked by a key suffixed with the locale. The flag
        // is written as soon as the upload is requested.
        if (MMKV.defaultMMKV().decodeBool("key_device_upload_locale_" + LocaleHelper.currentLocale, false)) {
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("device_code", DeviceInfoUtils.deviceModel)
        val body: RequestBody = jsonObject.toString().toRequestBody(MediaTypes.jsonMediaType)
        meViewModel.uploadDeviceInfo(body)
        MMKV.defaultMMKV().encode("key_device_upload_locale_" + LocaleHelper.currentLocale, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenForum(event: OpenForumEvent) {
        // Routes through openForumTab so the observer performs the nav click; isFirstPage is kept
        // for the forum side.
        lastViewModel.openForumTab.value = 1
        homePageViewModel.openForumData = event.isFirstPage
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenHome(event: OpenHomeEvent) {
        // Same pattern for home: the headlines tab is opened and isFirstPage is stored as
        // openHome.
        lastViewModel.openHeadlinesTab.value = 1
        homePageViewModel.openHome = event.isFirstPage
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeRegion(event: RegionThemeEvent) {
        // Region changes posted on EventBus use the same reset path as the dialogs.
        changeRegion(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenImagery(event: OpenImageryAwardsEvent) {
        // Signals the home view model to show imagery and keeps the event's UTM parameters.
        homePageViewModel.selectImageryData.value = Unit
        homePageViewModel.imageryData = event.utmParams
    }

    /**
     * A bottom system-bar inset above zero (getSystemBarsBottom) selects the tap-to-exit hint in getExitToast;
     * otherwise the swipe hint is used.
     */
    private fun isHaveNavigationBar(): Boolean {
        return getSystemBarsBottom() > 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSubmitImageryInfo(event: SubmitImageryEvent) {
        // Re-runs the imagery-submission check whenever a SubmitImageryEvent is posted.
        checkSubmitImageryInfo()
    }

}
