/*
 * Shows a user's badge page: a header with avatar and nickname, a four-column list of check-in
 * badges and a two-column list of collected badges. The user comes from routed intent extras, or
 * from values stored in MMKV when an extra is null or empty. onCreate inflates the layout through
 * the lazy binding, injects the extras and styles the title bar and lists. It then registers
 * observers whose BadgeDataCallback instances are told apart by an index from 0 to 3. Loading
 * starts only for a non-null userId: PagedListViewModel7 launches SignBadgeCoroutine and, if
 * hasMore, SignBadgeContinuation, and DiscoverViewModel2 loads the user.
 */
package com.mi.global.bbslib.me.ui

import adapter.CheckInBadgeAdapter
import adapter.CollectedBadgeAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel7
import com.mi.global.bbslib.commonbiz.viewmodel.SignBadgeContinuation
import com.mi.global.bbslib.commonbiz.viewmodel.SignBadgeCoroutine
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import app.ui.binding.ListItemBinding
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.tencent.mmkv.MMKV
import app.databinding.LoadingPageBinding
import statusbar.StatusBarHelper
import java.util.Locale

/**
 * ARouter opens this screen by this path, and BadgeActivity$$ARouter$$Autowired fills the three
 * annotated fields below.
 */
@Route(path = "/me/badgePage")
class BadgeActivity : Hilt_BadgeActivity() {
    
    companion object {
        const val defaultBottomMargin = 0
    }
    
    /**
     * Inflated on the first read of binding, which setContentView in onCreate triggers. required
     * throws a NullPointerException naming the first missing ID.
     */
    private val bindingLazy = lazy {
        val root = layoutInflater.inflate(LayoutResIds.me_activity_badge, null, false)
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // badgeIcon and tips are only checked for presence; their views are not passed to the
        // binding.
        required<ImageView>(ViewIds.badgeIcon)
        val badgeStore = required<CommonTextView>(ViewIds.badgeStore)
        val checkInBadgeList = ListItemBinding.bindCheckIn(required<View>(ViewIds.checkInBadgeList))
        val collectedBadgeList = ListItemBinding.bindCheckIn(required<View>(ViewIds.collectedBadgeList))
        val headBg = required<View>(ViewIds.headBg)
        val headIcon = required<AvatarFrameView>(ViewIds.headIcon)
        val progressBar = required<ProgressBar>(ViewIds.progressBar)
        required<CommonTextView>(ViewIds.tips)
        val titleBar = required<CommonTitleBar>(ViewIds.titleBar)
        LoadingPageBinding(root as ConstraintLayout, badgeStore, checkInBadgeList, collectedBadgeList, headBg, headIcon, progressBar, titleBar, required<CommonTextView>(ViewIds.userName))
    }
    val binding: LoadingPageBinding
        get() = bindingLazy.value as LoadingPageBinding
    private val viewModel: PagedListViewModel7 by viewModels()
    private val checkInAdapterLazy = lazy { CheckInBadgeAdapter() }
    private val collectedAdapterLazy = lazy { CollectedBadgeAdapter() }
    private val badgeViewModel: DiscoverViewModel2 by viewModels()
    
    /**
     * Starts empty, but injection sets null when the extra is absent; onCreate then falls back to
     * the stored value.
     */
    @JvmField
    @Autowired
    var userId: String? = ""
    
    @JvmField
    @Autowired
    var icon: String? = ""
    
    @JvmField
    @Autowired
    var userNickName: String? = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here inflates the layout.
        setContentView(binding.rootLayout)
        // Must run before the emptiness checks below, which read the injected fields.
        ARouter.getInstance().inject(this)
        val statusBarHelper = StatusBarHelper.with(this)
        statusBarHelper.setLightStatusBar(false)
        statusBarHelper.commit()
        
        // fall back to the stored user when no arguments were passed
        if (TextUtils.isEmpty(userId)) {
            userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        }
        
        if (TextUtils.isEmpty(icon)) {
            icon = MMKV.defaultMMKV().decodeString("key_user_avatar", "")
        }
        
        if (TextUtils.isEmpty(userNickName)) {
            userNickName = MMKV.defaultMMKV().decodeString("key_user_name", "")
        }
        binding.titleBar.apply {
            setLeftTitle(StringResourceIds.str_badge_title)
            leftTitle.setTextColor(ContextCompat.getColor(this@BadgeActivity, CommonUiColors.titleBar2TextColor))
            backBtn.setImageResource(DrawableResources2.cu_ic_back_white)
        }
        
        // Uses the icon after the fallback, which can still be empty if nothing was stored.
        binding.avatarView.loadAvatar(icon)
        binding.subtitle.text = userNickName
        
        binding.statusView1.apply {
            (firstView as CommonTextView).text = getString(StringResourceIds.str_check_in_badge)
            (secondView as RecyclerView).apply {
                // Check-in badges are laid out four per row.
                layoutManager = GridLayoutManager(this@BadgeActivity, 4)
                adapter = checkInAdapterLazy.value as CheckInBadgeAdapter
            }
        }
        
        binding.statusView2.apply {
            (firstView as CommonTextView).text = getString(StringResourceIds.str_badge_collected)
            (secondView as RecyclerView).apply {
                // Collected badges are laid out two per row.
                layoutManager = GridLayoutManager(this@BadgeActivity, 2)
                adapter = collectedAdapterLazy.value as CollectedBadgeAdapter
            }
        }
        
        binding.label.apply {
            setOnClickListener { showFuncNotReadyHint() }
            
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
            // here to 40 by 40 pixels.
            val drawable = this@BadgeActivity.resources.getDrawable(DrawableResources2.cu_ic_right_arrow, null)?.apply {
                setBounds(0, 0, 40, 40)
            }
            // In right-to-left locales the reversed arrow goes in the left slot; otherwise the
            // normal arrow goes in the right slot.
            val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                val reverseDrawable = this@BadgeActivity.resources.getDrawable(
                    DrawableResources2.cu_ic_right_arrow_reverse, null
                )?.apply {
                    setBounds(0, 0, 40, 40)
                }
                setCompoundDrawables(reverseDrawable, null, null, null)
            } else {
                setCompoundDrawables(null, null, drawable, null)
            }
        }
        
        // The same callback type serves all four sources, and its index matches the source: 0
        // headerData, 1 items, 2 loadState, 3 discoverData.
        viewModel.headerData.observe(this, FunctionObserver(7, BadgeDataCallback(this, 0)))
        viewModel.items.observe(this, FunctionObserver(7, BadgeDataCallback(this, 1)))
        viewModel.loadState.observe(this, FunctionObserver(7, BadgeDataCallback(this, 2)))
        
        // A local copy of the field lets the null check smart-cast; with a null userId nothing is
        // loaded.
        val userId = this.userId
        if (userId != null) {
            val pagedViewModel = viewModel
            pagedViewModel.launch(SignBadgeCoroutine(pagedViewModel, userId, null))
            // page and pageSize are read right after the first launch and passed to the
            // continuation, which is launched only while hasMore is true.
            val page = pagedViewModel.page
            if (pagedViewModel.hasMore) {
                pagedViewModel.launch(
                    SignBadgeContinuation(pagedViewModel, userId, page, pagedViewModel.pageSize, null)
                )
            }
            // Reads the field again, falling back to "" if it is null.
            badgeViewModel.loadUser(this.userId ?: "")
        }
        // Registered after loadUser is called; LiveData still delivers an earlier value once this
        // observer becomes active.
        badgeViewModel.discoverData
            .observe(this, FunctionObserver(7, BadgeDataCallback(this, 3)))
        
    }
}
