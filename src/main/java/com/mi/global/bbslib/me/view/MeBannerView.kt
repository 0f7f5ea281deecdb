/*
 * Shows a horizontally looping strip of banners with http or https links in a pager with a page
 * indicator and optional auto-scroll. setBannerData filters and tags the incoming infos, then
 * posts updateBannerList, which rebuilds the adapter's two lists: bannerInfos holds the real
 * entries, and items holds the same entries with a copy of the last banner in front and a copy of
 * the first at the end. handleLoopPageChange then jumps from a copy to its real page without
 * animation. Auto-scroll runs only with more than one item while accessibility is off, driven by
 * the attach, detach and accessibility callbacks. Items report click results through
 * _dataSetListener into markBannerClicked, which drops failed banners once every banner has a
 * result.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import activityutil.ContextUtils
import banner.AutoScroller
import com.mi.global.bbslib.commonbiz.model.MeBannerDataModel
import com.mi.global.bbslib.commonui.MultiPageChangeListener
import databinding.ForumFragmentAction

class MeBannerView : FrameLayout, AccessibilityManager.AccessibilityStateChangeListener,
    AccessibilityManager.TouchExplorationStateChangeListener {

    companion object {

        // the static accessors the page change listener (MultiPageChangeListener kind 1) calls
        @JvmStatic
        fun pauseTimer(self: MeBannerView) = self.pauseTimer()

        @JvmStatic
        @JvmName("getAdapterOf")
        internal fun getAdapterOf(self: MeBannerView) = self.bannerAdapter

        @JvmStatic
        fun getBindingOf(self: MeBannerView) = self.binding

        fun markBannerClicked(
            self: MeBannerView,
            isSuccess: Boolean,
            url: String
        ) {
            val allBannerInfo = self.bannerAdapter.bannerInfos
            for (info in allBannerInfo) {
                // Looks for a banner still without a result or one flagged for removal; when every
                // banner is checked and kept, the click result is ignored.
                if (!info.isChecked || info.isNeedRemove) {
                    for (b in allBannerInfo) {
                        // Every unchecked banner with the clicked url is marked at once, so
                        // duplicate urls share one result, and a failed result flags them for
                        // removal.
                        if (!b.isChecked && b.url.equals(url)) {
                            b.isChecked = true
                            b.isNeedRemove = !isSuccess
                        }
                    }
                    // only once every banner is checked may the removed ones be dropped
                    if (allBannerInfo is Collection<*>
                        && allBannerInfo.isEmpty()
                        || !allBannerInfo.any{ !it.isChecked }
                    ){
                        // Example: banners A, B and C report false, true and true. After C, all
                        // are checked, filtered is [B, C], and the strip is rebuilt with two
                        // banners. If nothing failed, the sizes match and no rebuild happens.
                        val filtered = allBannerInfo.filterNot { it.isNeedRemove }
                        if (filtered.size != allBannerInfo.size) {
                            self.visibility = if (filtered.isNotEmpty()) View.VISIBLE else View.GONE
                            // update banner data
                            self.setBannerData(filtered)
                        }
                    }
                    // The inner pass already covered the whole list, so the outer loop stops after
                    // its first match.
                    break
                }
            }
        }

        // update preview and expose
        private fun MeBannerView.updateBannerList(
            bannerDataList: List<MeBannerDataModel.BannerInfo>?
        ) {
            // A null list counts as empty, which clears both adapter lists.
            val bannerItemList = bannerDataList ?: emptyList()

            bannerAdapter.apply {
                this.bannerInfos.clear()
                this.items.clear()
                if (bannerItemList.isNotEmpty()) {
                    val listener = _dataSetListener

                    // add banner item
                    val size = bannerItemList.size

                    /* ※ 如果banner的数据项大于1个，那么就采取loop数据结构，需要额外添加首/尾数据，用于轮播；
                           否则，就不需要loop的数据机构了，只需要显示数据即可*/
                    if (size > 1) {
                        // tail is head
                        val tail = MeBannerItem(context, bannerItemList[bannerItemList.size - 1], bannerItemList.size - 1, listener)
                        // For banners A, B and C, items becomes [C, A, B, C, A] with indexes 2, 0,
                        // 1, 2, 0, while bannerInfos holds only A, B and C. The copies share their
                        // BannerInfo objects with the real entries.
                        items.add(tail)

                        // Click flags are reset here, so markBannerClicked starts a fresh round
                        // for the new list.
                        bannerItemList.forEachIndexed { index, bannerInfo ->

                            bannerInfo.isChecked = false
                            bannerInfo.isNeedRemove = false

                            bannerInfos.add(bannerInfo)

                            items.add(
                                MeBannerItem(context,
                                    bannerInfo,
                                    index,
                                    listener)
                            )
                        }
                        // head is tail
                        items.add(
                            MeBannerItem(context,
                                bannerItemList[0],
                                0,
                                listener)
                        )
                    }else {
                        /* 只存在显示一个banner的场景*/
                        val item = MeBannerItem(context,
                            bannerItemList[0],
                            0,
                            listener)
                        // With one banner there are no loop copies, so items and bannerInfos each
                        // hold one entry at position 0.
                        items.add(item)

                        val bannerInfo = bannerItemList[0]

                        bannerInfo.isChecked = false
                        bannerInfo.isNeedRemove = false

                        bannerInfos.add(bannerInfo)
                    }
                }
                notifyDataSetChanged()
            }

            binding.apply {
                indicator.setViewPager(pager, true)
                // hide indicator if only one item
                indicator.visibility = if (bannerAdapter.bannerInfos.size > 1) View.VISIBLE else View.GONE

                bannerAdapter.apply {
                    if (bannerInfos.size > 1) {
                        // Position 1 is the first real banner. Jumping there without animation
                        // hides the leading copy, and the timer starts only in this case.
                        pager.setCurrentItem(1, false)
                        val info = items.getOrNull(1)
                        info?.reportExposure()

                        startTimer()
                    } else {
                        /* 针对只存在一个banner的场景，默认就显示第一个*/
                        val info = items.getOrNull(0)
                        info?.reportExposure()
                        pauseTimer()
                    }
                }
            }
        }

        fun handleLoopPageChange(self: MeBannerView, binding: ForumFragmentAction, scrollPosition: Int, isScrollUp: Boolean) {
            // An empty or single-item strip has no loop to move through.
            if (self.bannerAdapter.items.size < 2) return

            // the real count of items
            val max = self.bannerAdapter.items.size - 2
            // max is the index of the last real banner, because items holds two extra copies. With
            // three banners, items has 5 entries and max is 3: moving up from 1 targets 0 and
            // jumps to 3, moving down from 3 targets 4 and jumps to 1, and other targets scroll
            // smoothly.
            val targetPos = if (isScrollUp) {
                scrollPosition - 1
            } else {
                scrollPosition + 1
            }

            // toPosition
            binding.pager.apply {
                when {
                    targetPos < 1 -> setCurrentItem(max, false)
                    targetPos > max -> setCurrentItem(1, false)
                    else -> setCurrentItem(targetPos, true)
                }
            }
        }
    }

    var currentPosition: Int = 0

    // the page the pager last scrolled to (set by MultiPageChangeListener kind 1)
    @JvmField
    var selectedIndex = 0

    // used to auto scroll
    private val tinyTimer by lazy { AutoScroller() }

    private val binding by lazy { ForumFragmentAction.inflate(LayoutInflater.from(context), this, true) }

    /**
     * The height is 40 percent of the screen width, for example 432 px on a 1080 px wide screen.
     */
    private val bannerHeight: Int by lazy { (context.resources.displayMetrics.widthPixels * 0.4f).toInt() }

    // 全部banner的数据
    private val bannerAdapter by lazy { MeBannerPagerAdapter(this, context) }

    /** 属性变量*/
    var pageName: String = "me"; var sourceLocationPage = ""

    private val pagerPageChangeListener = MultiPageChangeListener(this, 1)

    /**
     * Holds the last known accessibility state; while it is true, startTimer does not start the
     * scroller.
     */
    @JvmField var accessibilityEnabled: Boolean

    // called by the banner items with the click result and the clicked url
    val _dataSetListener: (Boolean, String) -> Unit

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight)

        binding.apply {
            pager.adapter = bannerAdapter
            pager.apply {
                offscreenPageLimit = 3
                tinyTimer.attach(this)
            }
        }
        // No data has come through setBannerData yet, so with at most one info the freshly
        // attached scroller is stopped.
        if (bannerAdapter.bannerInfos.size <= 1) {
            tinyTimer.stop()
        }

        // 滚动页布局事件监听器
        binding.pager.addOnPageChangeListener(pagerPageChangeListener)

        // The lambdas read the count and current item only when invoked, so they see data set
        // later. The indicator and the pager both route their scroll actions to
        // handleLoopPageChange.
        bindBannerScrollActions(
            binding.indicator,
            { bannerAdapter.bannerInfos.size },
            { binding.pager.currentItem },
            { position: Int, isScrollUp: Boolean -> handleLoopPageChange(this, binding, position, isScrollUp) }
        )
        bindBannerScrollActions(
            binding.pager,
            { bannerAdapter.bannerInfos.size },
            { binding.pager.currentItem },
            { position: Int, isScrollUp: Boolean -> handleLoopPageChange(this, binding, position, isScrollUp) }
        )

        accessibilityEnabled = ContextUtils.isAccessibilityEnabled(context)
        if (accessibilityEnabled) {
            pauseTimer()
        }
        // The banner items read this only when updateBannerList builds them, which happens later
        // in a posted task.
        _dataSetListener = { isSuccess, url -> markBannerClicked(this, isSuccess, url) }
    }

    // auto scroll: start
    fun startTimer() {

        // An already running scroller, a strip with at most one item, or enabled accessibility
        // each leave the timer as it is.
        if (tinyTimer.isAutoScrolling) return

        if (bannerAdapter.items.size <= 1) return

        if (!accessibilityEnabled) tinyTimer.start()
    }

    fun pauseTimer() {
        if (tinyTimer.isAutoScrolling) {
            tinyTimer.stop()
        }
    }

    // stops auto scroll and releases the timer
    fun stopTimer() {
        pauseTimer()

        // release timer
        tinyTimer.apply {
            // Beyond the pause, stop runs again unconditionally and the scroller's handler is
            // cleared.
            stop()
            handler = null
        }
    }

    fun resetExposure() {
        // The loop copies share BannerInfo objects with the real entries, so clearing through
        // items covers every banner.
        bannerAdapter.items.forEach {
            it.bannerInfo?.isExposed = false
        }
    }

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // Both accessibility callbacks write the same flag, so whichever event arrives last
        // decides it.
        accessibilityEnabled = enabled
        if (enabled) {
            // 用户可能使用无障碍模式，此时就禁止不断轮播了
            pauseTimer()
        } else {
            if (bannerAdapter.items.size > 1) startTimer()
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        accessibilityEnabled = enabled
        if (enabled) {
            pauseTimer()
        } else {
            if (bannerAdapter.items.size > 1) startTimer()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The state is re-read because the listeners are removed while detached, so changes made
        // in between are not heard.
        accessibilityEnabled = ContextUtils.isAccessibilityEnabled(context)

        // 无障碍模式会禁止更新banner不刷新界面
        if (!accessibilityEnabled) {
            if (bannerAdapter.items.size > 1) startTimer()
        }
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).addAccessibilityStateChangeListener(
            this
        )
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).addTouchExplorationStateChangeListener(
            this
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.pager.removeOnPageChangeListener(pagerPageChangeListener)
        pauseTimer()

        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).removeAccessibilityStateChangeListener(
            this
        )
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).removeTouchExplorationStateChangeListener(
            this
        )
    }

    /** banner数据*/
    fun setBannerData(dataList: List<MeBannerDataModel.BannerInfo>?) {
        // Entries with a null url or another scheme are dropped; map edits the surviving objects
        // in place.
        dataList?.filter {
            // 过滤跳转的地址一定要是 http 或者 https 协议
            it.url?.startsWith("https://") == true || it.url?.startsWith("http://") == true
        }?.map {
            it.page = pageName
            it.sourceLocationPage = sourceLocationPage
            it
        }.also {
            // Visibility changes at once, while the adapter rebuild is posted to the UI thread. A
            // null or empty result hides the view, and the posted update clears the adapter.
            visibility = if (it.isNullOrEmpty()) GONE else VISIBLE
            binding.pager.post {
                // the real setting for adapter
                updateBannerList(it)
            }
        }
    }
}
