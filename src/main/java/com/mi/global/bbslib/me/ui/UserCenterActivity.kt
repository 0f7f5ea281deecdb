/*
 * Shows one user's profile page: a header with nickname, level, signature, follow counts, medals
 * and follow or message buttons, above a tabbed pager of posts, replies and profile pages.
 * onCreate works out which user to show and whether it is the signed-in one (isSelf), builds the
 * pager and tabs, attaches click callbacks and LiveData observers, then calls refreshUser to start
 * loading. bindUserInfo fills the header from a loaded model, and setProfileMode switches between
 * a scroll-only layout and the tabbed one. FeedSignal observers, the account session listener and
 * an EventBus subscription cause rebinds or reloads, and onDestroy removes every registration
 * onCreate adds.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.MedalAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.LinearLayout
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import feed.FeedSignal
import com.google.android.material.appbar.AppBarLayout
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.PostListViewModel
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.skin.ThemeUtils
import com.mi.global.bbslib.commonui.utils.FontCache
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbslib.postdetail.adapter.ContentPagerAdapter
import com.mi.global.bbslib.postdetail.view.BanPostOrMessageDialog
import com.tencent.mmkv.MMKV
import app.databinding.ProfilePageBinding
import event.ChangeBackgroundEvent
import feed.UserBlockedItem
import app.nick.SpannableTextRenderer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlin.math.abs
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

@Route(path = "/me/userCenter")
class UserCenterActivity : Hilt_UserCenterActivity(), AppBarLayout.OnOffsetChangedListener, Observer, LoginStateListener {
    /**
     * Filled by the router injector from the "userId" intent extra. If it is empty, onCreate
     * replaces it with the stored "key_user_id" value; otherwise it is compared with that value to
     * decide isSelf.
     */
    @Autowired
    @JvmField
    var userId: String? = ""

    /**
     * Not injected; update passes it to profileFragment.updateUserInfo as the old signature next
     * to the new one.
     */
    @JvmField
    var signature: String = ""

    /**
     * Filled from the "sourceLocation" extra; onCreate sets it to "post" when it is null or empty.
     */
    @Autowired
    @JvmField
    var sourceLocation: String? = ""

    /**
     * Lazy, so the layout is inflated on the first getBinding call, which onCreate makes in
     * setContentView.
     */
    private val binding = lazy { ProfilePageBinding.inflate(layoutInflater) }
    val userCenterViewModel = viewModels<DiscoverViewModel2>()
    val profileViewModel = viewModels<PostListViewModel>()
    /**
     * Attached to the header's medal list in onCreate and refilled by bindUserInfo; the same
     * instance serves both.
     */
    private val medalAdapter = lazy { MedalAdapter() }
    /**
     * Takes the value of a Boolean FeedSignal payload in update just before the user is reloaded.
     */
    var refreshFlag = false
    /**
     * 0 until setProfileMode runs; then 1 for the profile-only layout and 2 for the tabbed layout.
     */
    private var displayState = 0
    /**
     * Last loaded profile; update rebinds nickname and level from it, and setProfileMode reads its
     * follow status and medal count. Each use tolerates null.
     */
    var userData: UserCenterModel.Data? = null
    /**
     * True when no user id was passed or it equals the stored one; recomputed on login and logout.
     * Hides the follow and message controls in bindUserInfo.
     */
    var isSelf = true

    /**
     * Only the posts page is lazy; all three pages go to the pager in onCreate, so update can
     * reach the posts adapter once it is added.
     */
    private val postsFragment = lazy { UserCenterPostsFragment() }
    private val repliesFragment = UserCenterRepliesFragment()
    val profileFragment = ProfileFragment()
    /**
     * Lazy; onDestroy reads value, which builds the dialog first if nothing used it, then
     * dismisses it.
     */
    val loadingDialog = lazy {
        CommonDialog(this)
    }

    /**
     * The shown profile's account name, set by the result handler when the profile loads.
     */
    var userAccount: String = ""

    /**
     * Whether the header is shown in the own-profile style (background info's changeStyle 1 or
     * none); set by the result handler when the profile loads.
     */
    val headerState = HeaderState()

    class HeaderState {
        var isMyself = true
    }

    fun getBinding(): ProfilePageBinding = binding.value

    fun getProfileViewModel(): PostListViewModel = profileViewModel.value

    /**
     * Nothing happens while userId is null. Callers outside onCreate (login, logout, background
     * events) call it without the emptiness check onCreate makes.
     */
    fun refreshUser() {
        userId?.let { getUserCenterViewModel().loadUser(it) }
    }

    fun getUserCenterViewModel(): DiscoverViewModel2 = userCenterViewModel.value

    /**
     * Picks one of two header layouts by nickname length: more than 10 characters uses group 2
     * (likesText, backImage, statusText), otherwise group 1 (countText, avatarImage, timeText).
     * For example "abcdefghijk" (11) takes group 2, "abcdefghij" (10) takes group 1. Null data
     * gives an empty nick, an empty title and level 1.
     */
    fun bindNickAndLevel(data: UserCenterModel.Data?) {
        val nick = data?.user_name ?: ""
        val userTitle = data?.user_title ?: ""
        val levelNum = data?.level ?: 1

        val binding = getBinding().includedHeader

        if (nick.length > 10) {
            binding.group1View.setVisibility(View.GONE)
            binding.group2View.setVisibility(View.VISIBLE)

            val textView = binding.likesText
            val span: Spannable =
                SpannableTextRenderer.colorizeText(
                    data?.colorfulNick,
                    nick,
                    false
                )
            textView.setText(span)

            // The nickname pendant is drawn 28 by 28 beside the name; the other group does the
            // same on its own text view.
            CompoundDrawableHelper.setNickPendant(textView, data?.nickPendant?.image.orEmpty(), 28, 28)

            LevelIconBinder.setLevelIcon(binding.backImage, levelNum)
            // The level icon's content description is the level title string formatted with the
            // number, so screen readers announce the level.
            binding.backImage.setContentDescription(
                getString(StringResourceIds.str_level_title, levelNum)
            )

            // A blank title is GONE, so it takes no space.
            binding.statusText.setVisibility(if (userTitle.isBlank()) View.GONE else View.VISIBLE)
            binding.statusText.setText(userTitle)
            // Returns so the group 1 views below are left as they are.
            return
        }

        binding.group1View.setVisibility(View.VISIBLE)
        binding.group2View.setVisibility(View.GONE)

        val textView = binding.countText
        val span: Spannable =
            SpannableTextRenderer.colorizeText(
                data?.colorfulNick,
                nick,
                false
            )
        textView.setText(span)

        CompoundDrawableHelper.setNickPendant(textView, data?.nickPendant?.image.orEmpty(), 28, 28)

        LevelIconBinder.setLevelIcon(binding.avatarImage, levelNum)
        binding.avatarImage.setContentDescription(
            getString(StringResourceIds.str_level_title, levelNum)
        )

        // Same rule as the long-name branch: a blank title hides the view.
        binding.timeText.setVisibility(if (userTitle.isBlank()) View.GONE else View.VISIBLE)
        binding.timeText.setText(userTitle)
    }

    /**
     * Fills the header, title bar and info card from one loaded model. It reads
     * userCenterModel.data without a null check, and its click listeners keep this model, so later
     * clicks act on the data of the last bind.
     */
    fun bindUserInfo(userCenterModel: UserCenterModel) {
        bindNickAndLevel(userCenterModel.data)

        val binding = getBinding().includedHeader

        // Signature / intro
        val signature = userCenterModel.data.signature
        // Null and "" count as empty. An empty intro gets importantForAccessibility 2 (no) and
        // loses focus, so screen readers skip it; otherwise 1 (yes).
        val isIntroEmpty = signature == null || signature.length == 0
        binding.dateText.setImportantForAccessibility(if (isIntroEmpty) 2 else 1)
        binding.dateText.setFocusable(!isIntroEmpty)
        binding.dateText.setText(userCenterModel.data.signature)

        // Counters
        binding.bioText.setText(userCenterModel.data.follower_cnt.toString())
        binding.nameText.setText(userCenterModel.data.following_cnt.toString())

        // Follow button state
        val followText = if (userCenterModel.data.follow_status) {
            getResources().getString(StringResourceIds.str_following)
        } else {
            getResources().getString(StringResourceIds.str_profile_follow)
        }

        binding.subtitleText.setText(followText)
        // The follow label and the info card's follow button share the model, with listener type
        // 0.
        binding.subtitleText.setOnClickListener(
            UserCenterClickListener(this, userCenterModel, 0)
        )

        // User info module click
        getBinding().userInfo.onFollowBtnClickListener =
            UserCenterMoreAction(this, userCenterModel, 0)

        // TitleBar
        val titleBar = getBinding().titleBar
        titleBar.leftTitle.setText(userCenterModel.data.user_name)
        // Button 3 opens the block dialog listener with type 0, and button 4 uses the same click
        // listener class as the follow label with type 1.
        titleBar.setRightButton3WithIcon(
            DrawableResources2.me_ic_me_messages,
            BlockDialogClickListener(this, 0)
        )
        titleBar.setRightButton4(
            DrawableResources.pd_share_more,
            UserCenterClickListener(this, userCenterModel, 1)
        )

        // Self specific UI
        // Copies the field so both branches below read one value.
        val isSelf = isSelf

        val subtitle = binding.subtitleText
        val verifiedText = binding.verifiedIcon

        // On one's own profile the follow label, message icon and both title bar buttons are
        // hidden. onOffsetChanged only changes the buttons when isSelf is false, so they stay
        // hidden.
        if (isSelf) {
            verifiedText.setVisibility(View.GONE)
            subtitle.setVisibility(View.GONE)

            titleBar.rightBtn3.setVisibility(View.GONE)
            titleBar.rightBtn4.setVisibility(View.GONE)
        } else {
            verifiedText.setVisibility(View.VISIBLE)
            subtitle.setVisibility(View.VISIBLE)

            titleBar.rightBtn3.setVisibility(View.VISIBLE)
            titleBar.rightBtn4.setVisibility(View.VISIBLE)
        }

        // Medal list
        val medalList = userCenterModel.data.medal_list
        // A null or empty medal list leaves the adapter's earlier items in place; only a non-empty
        // list replaces them.
        if (medalList != null) {
            val adapter = medalAdapter.value
            if (!medalList.isEmpty()) {
                val dest = adapter.medalItem
                dest.clear()
                dest.addAll(medalList)
                adapter.notifyDataSetChanged()
            }
        }

        // Header row visibility
        val headerRow = getBinding().includedHeader.headerRow
        // Visibility follows medal_cnt, not the list: a count of 0 hides the row even if a list
        // came back.
        headerRow.setVisibility(if (userCenterModel.data.medal_cnt == 0) View.GONE else View.VISIBLE)

        // One action object serves both the header row and the info card's badge layout.
        val medalAction = UserCenterMoreAction(this, userCenterModel, 1)
        headerRow.setOnClickListener { medalAction.invoke() }

        getBinding().userInfo.onBadgeLayoutClick = { medalAction.invoke() }

        // Lifting a finger on the medal list clicks the header row. Returning false leaves the
        // touch to the list, so it still scrolls.
        getBinding().includedHeader.listView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) headerRow.performClick()
            false
        }
    }

    /**
     * The dialog reads type, userId and user_name from its arguments. showDialogSafely gets the
     * tag "BanPostOrMessageDialog".
     */
    fun showBanDialog(type: Int, userName: String, targetId: Long) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putLong("userId", targetId)
        bundle.putString("user_name", userName)

        val dialog = BanPostOrMessageDialog()
        dialog.setArguments(bundle)

        val fragmentManager = getSupportFragmentManager()
        dialog.showDialogSafely(fragmentManager, "BanPostOrMessageDialog")
    }

    /**
     * Called by the FeedSignal observables registered in onCreate, and dispatches on the payload
     * type. A map means edited profile info, a Boolean means reload, and a UserBlockedItem may
     * switch the layout. The three checks are independent; a payload matching none does nothing.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (data is MutableMap<*, *>) {
            val newInfoMap = data
            // toString on a missing key yields the text "null", which is then shown.
            val newName = newInfoMap["nickName"].toString()
            val avatarUrl = newInfoMap["headUrl"].toString()
            val newSignature = newInfoMap["signature"].toString()

            val binding = getBinding().includedHeader

            // Update header + userInfo card
            bindNickAndLevel(userData)
            binding.dateText.setText(newSignature)
            binding.avatarFrame.loadAvatar(avatarUrl)
            getBinding().userInfo.setNameAndSignature(newName, avatarUrl, newSignature)

            // Notify ProfileFragment about signature change
            val oldSignature = signature
            val updatedSignature = newInfoMap["signature"].toString()
            // The signature field is not changed here, so each call passes the same old value.
            profileFragment.updateUserInfo(oldSignature, updatedSignature)

            // Update author info in the posts list
            if (postsFragment.value.isAdded()) {
                val postsFrag = postsFragment.value
                val adapter = postsFrag.postAdapter
                adapter.updateAuthor(newName, avatarUrl)
            }
        }

        if (data is Boolean) {
            refreshFlag = data
            val userId = this.userId
            // Reloads with the current user id after storing the flag.
            getUserCenterViewModel().loadUser(userId!!)
        }

        if (data is UserBlockedItem) {
            val userId = data.userId
            val isGuest = isSelf

            // Acts only for the user being shown and only when it is not one's own profile. Type 0
            // gives the profile-only layout, any other type the tabbed layout, both without
            // forceRefresh.
            if (this.userId == userId && !isGuest) {
                val type = data.type
                if (type == 0) {
                    setProfileMode(true, false)
                } else {
                    setProfileMode(false, false)
                }
            }
        }
    }

    /**
     * Runs on the main thread and just reloads the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBackgroundEvent(event: ChangeBackgroundEvent) {
        refreshUser()
    }

    override fun initCurrentPage(): String = "user"

    /**
     * true hides the pager, tabs and the signature, divider, counter and medal rows, shows the
     * scroll view, sets the tab top margin to 8dp and displayState to 1. Without forceRefresh it
     * also clears the stored follow status and shows the follow label. false reverses this and
     * sets displayState to 2. Both end by passing the mode to the info card.
     */
    fun setProfileMode(profileMode: Boolean, forceRefresh: Boolean) {
        val binding = getBinding()
        val isProfileOnlyMode = profileMode

        if (isProfileOnlyMode) {
            // Hide tabs and pager, show only the scroll view
            binding.scrollView.setVisibility(View.VISIBLE)
            binding.pager.setVisibility(View.GONE)
            binding.tabStrip.setVisibility(View.GONE)

            binding.includedHeader.dateText.setVisibility(View.GONE)
            binding.includedHeader.dividerView.setVisibility(View.GONE)
            binding.includedHeader.tabRow.setVisibility(View.GONE)
            binding.includedHeader.contentRow.setVisibility(View.GONE)
            binding.includedHeader.headerRow.setVisibility(View.GONE)

            // The margin changes only when the tab strip's params are LinearLayout ones; otherwise
            // it is left as is.
            val tabLp = binding.tabStrip.getLayoutParams() as? LinearLayout.LayoutParams
            if (tabLp != null) {
                tabLp.topMargin = DpLazyHolder.getDp8()
                binding.tabStrip.setLayoutParams(tabLp)
            }

            displayState = 1

            if (!forceRefresh) {
                userData?.follow_status = false
                val isFollowing = userData?.follow_status == true
                val followText = if (isFollowing) {
                    getResources().getString(StringResourceIds.str_following)
                } else {
                    getResources().getString(StringResourceIds.str_profile_follow)
                }
                binding.includedHeader.subtitleText.setText(followText)
            }
        } else {
            // Show tabs and pager
            binding.scrollView.setVisibility(View.GONE)
            binding.pager.setVisibility(View.VISIBLE)
            binding.tabStrip.setVisibility(View.VISIBLE)

            binding.includedHeader.dateText.setVisibility(View.VISIBLE)
            binding.includedHeader.dividerView.setVisibility(View.VISIBLE)
            binding.includedHeader.tabRow.setVisibility(View.VISIBLE)
            binding.includedHeader.contentRow.setVisibility(View.VISIBLE)

            // Medals decide the row and margin: with a medal_cnt of 3 the row shows and the margin
            // is 14dp; with 0 or no userData it hides and the margin is 8dp.
            val medalCnt = userData?.medal_cnt ?: 0
            binding.includedHeader.headerRow.setVisibility(if (medalCnt > 0) View.VISIBLE else View.GONE)

            val tabLp = binding.tabStrip.getLayoutParams() as? LinearLayout.LayoutParams
            if (tabLp != null) {
                tabLp.topMargin = if (medalCnt > 0) DpLazyHolder.getDp14() else DpLazyHolder.getDp8()
                binding.tabStrip.setLayoutParams(tabLp)
            }

            // Reads the current medal count without using it
            getUserCenterViewModel().userInfoData.getValue()?.data?.medal_cnt

            displayState = 2
        }

        binding.userInfo.setBlockOrUnBlockView(isProfileOnlyMode, userData, forceRefresh)
    }

    /**
     * The order matters: the view is set, then inject fills userId and sourceLocation before they
     * are checked. Listeners and EventBus are registered whatever the id. With no id the activity
     * finishes, and startTimerOrShowEmailDialog still runs afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().getRoot())

        ARouter.getInstance().inject(this)

        FeedSignal.profile.addObserver(this)
        AccountSessionManager.addListener(this)
        FeedSignal.refresh.addObserver(this)
        FeedSignal.instance.addObserver(this)

        // The check avoids registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (TextUtils.isEmpty(sourceLocation)) {
            sourceLocation = "post"
        }

        // No id passed means one's own profile from storage, so isSelf stays true. A passed id
        // that differs from the stored one (case-sensitive) sets isSelf false.
        if (TextUtils.isEmpty(userId)) {
            userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        } else {
            val storedUserId = MMKV.defaultMMKV().decodeString("key_user_id", "")
            if (!userId.equals(storedUserId, false)) {
                isSelf = false
            }
        }

        if (!TextUtils.isEmpty(userId)) {
            val bind = getBinding()

            // AppBar + toolbar alpha
            bind.appBar.addOnOffsetChangedListener(this)

            // Header title
            val header = bind.includedHeader

            val titleText = header.titleText
            titleText.setVisibility(View.GONE)
            titleText.setOnClickListener(
                BlockDialogClickListener(this, 2)
            )

            // Medal list
            val listView = header.listView
            // Orientation 0 is horizontal, so medals line up in one row.
            listView.setLayoutManager(
                LinearLayoutManager(this, 0, false)
            )
            listView.setAdapter(medalAdapter.value)

            // Badge rotate for RTL
            val badgeView = header.badgeImage
            // 1 is the right-to-left layout direction; the badge is turned 180 degrees to face the
            // other way.
            val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
            if (isRtl) {
                badgeView.setRotation(180f)
            }

            // Post / Reply / Profile fragments
            val userIdArgs = Bundle()
            userIdArgs.putString("userId", userId)
            postsFragment.value.setArguments(userIdArgs)
            repliesFragment.setArguments(userIdArgs)

            val profileArgs = Bundle()
            profileArgs.putBoolean("isSelf", isSelf)
            profileFragment.setArguments(profileArgs)

            val fragmentList = arrayListOf<Fragment>(
                postsFragment.value,
                repliesFragment,
                profileFragment
            )

            // Tab titles
            val tabTitles = resources.getStringArray(ArrayRes.userCenterTab)
            val adapter = ContentPagerAdapter(supportFragmentManager, tabTitles, fragmentList, 1)

            val pageBind = getBinding()
            pageBind.pager.setAdapter(adapter)
            // All three pages are made at once: the profile page takes the user's account and
            // signature when they come in (updateUserInfo skips a page not yet added).
            pageBind.pager.offscreenPageLimit = 2

            val tabs = pageBind.tabStrip
            tabs.setViewPager(pageBind.pager)
            tabs.setTextColorResource(CommonUiColors.slideTabNormalTextColor)
            tabs.setSelectedTextColorResource(CommonUiColors.slideTabSelectedTextColor)

            // Unit 2 is SP, so 16sp becomes pixels and is truncated; at a scaled density of 3 that
            // is 48px.
            tabs.setTextSize(
                TypedValue.applyDimension(
                    2,
                    16f,
                    getResources().getDisplayMetrics()
                ).toInt()
            )

            // Color 0 is fully transparent, so no dividers are drawn.
            tabs.setDividerColor(0)
            tabs.setShouldExpand(true)
            tabs.setFontType(
                FontCache.fontFileName("medium"),
                FontCache.fontFileName("bold")
            )

            // Click: following / followers
            val followingClick = UserCenterCallback(this, 8)
            getBinding().includedHeader.tabRow.setOnClickListener(
                { followingClick.invoke() }
            )

            val followersClick = UserCenterCallback(this, 9)
            getBinding().includedHeader.contentRow.setOnClickListener(
                { followersClick.invoke() }
            )

            // UserInfo card callbacks
            val userInfoCard = getBinding().userInfo
            userInfoCard.onFollowingOrFollowerClick =
                { action -> if (action == 1) followingClick.invoke() else followersClick.invoke() }
            userInfoCard.onStatusTipsClick =
                UserCenterCallback(this, 1)
            userInfoCard.onMenuClick =
                UserCenterCallback(this, 2)

            // The follow label is marked as a button, and the message icon gets its spoken text.
            val followButton = header.subtitleText
            AccessibilityUtils.setButtonRole(followButton)

            val verifiedBtn = header.verifiedIcon
            AccessibilityUtils.setDescription(verifiedBtn, StringResourceIds.str_me_messages)

            // LiveData observers
            val discoverData = getUserCenterViewModel().userInfoData
            // Each LiveData is observed with this activity as lifecycle owner, so delivery stops
            // when it is destroyed. Each handler gets its own index from 0 to 5 to tell the
            // streams apart.
            discoverData.observe(this, ObserverAdapter(4, UserCenterResultHandler(this, 0)))

            val discoverListData = getUserCenterViewModel().discoverListData
            discoverListData.observe(this, ObserverAdapter(4, UserCenterResultHandler(this, 1)))

            val listData = getProfileViewModel().listData
            listData.observe(this, ObserverAdapter(4, UserCenterResultHandler(this, 2)))

            val detailData = getProfileViewModel().detailData
            detailData.observe(this, ObserverAdapter(4, UserCenterResultHandler(this, 3)))

            val likeData = getProfileViewModel().likeData
            likeData.observe(this, ObserverAdapter(4, UserCenterResultHandler(this, 4)))

            val errorData = getProfileViewModel().errorData
            errorData.observe(this, ObserverAdapter(4, UserCenterResultHandler(this, 5)))

            // Finally load user data
            refreshUser()
        } else {
            finish()
        }

        startTimerOrShowEmailDialog()
    }

    /**
     * Undoes each registration from onCreate before the superclass teardown.
     */
    override fun onDestroy() {
        loadingDialog.value.dismiss()

        FeedSignal.profile.deleteObserver(this)
        FeedSignal.refresh.deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)

        AccountSessionManager.removeListener(this)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroy()
    }

    /**
     * Logging in or out can change whether the shown user is the signed-in one. For example,
     * viewing id 42 and logging in as 42 sets isSelf true, and both callbacks then reload.
     */
    override fun onLoginSuccess(userId: String, token: String, nickName: String) {
        val currentId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        isSelf = this.userId == currentId
        refreshUser()
    }

    override fun onLogout() {
        val currentId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        isSelf = userId == currentId
        refreshUser()
    }

    fun onInvalidAuthorToken() {}

    /**
     * The collapse ratio is abs(offset) / total scroll range, capped at 1, giving a toolbar alpha
     * of 0 to 255. An offset of -150 with a range of 300 gives 0.5 and alpha 127. The title shows
     * above 0.7. The toolbar shows above 0.3 or while the view model is refreshing, and hides
     * otherwise.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val offsetAbs = abs(verticalOffset)
        val totalRange = appBarLayout?.getTotalScrollRange()!!

        val ratio = offsetAbs.toFloat() * 1.0f / totalRange

        val normalizedRatio = if (ratio > 1.0f) 1.0f else ratio
        val alpha = (normalizedRatio * 255.0f).toInt()

        val pageBinding = getBinding()

        val toolbar = pageBinding.toolbar
        val colorWithAlpha = ThemeUtils.getAlphaArgb(this, alpha)
        toolbar.setBackgroundColor(colorWithAlpha)

        val alphaRatio: Double = normalizedRatio.toDouble()

        val titleBar = pageBinding.titleBar
        if (alphaRatio > 0.7) {
            titleBar.leftTitle.setVisibility(View.VISIBLE)
        } else {
            titleBar.leftTitle.setVisibility(View.GONE)
        }

        // toolbar visibility logic
        var state = alphaRatio
        if (!(state > 0.3) && !getUserCenterViewModel().isRefreshing) {
            state = 0.0
        } else {
            state = 1.0
        }
        pageBinding.toolbar.setVisibility(if (state != 0.0) View.VISIBLE else View.GONE)

        // Only other users' profiles; on one's own profile bindUserInfo keeps both buttons hidden.
        // Button 3 shows once the bar is more than 70% collapsed.
        if (!isSelf) {
            if (alphaRatio > 0.7) {
                titleBar.rightBtn3.setVisibility(View.VISIBLE)
                titleBar.rightBtn4.setVisibility(View.VISIBLE)
            } else {
                titleBar.rightBtn3.setVisibility(View.GONE)
                titleBar.rightBtn4.setVisibility(View.VISIBLE)
            }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
