/*
 * Hosts a growth-plan screen in which a ViewPager2 of level pages, a path view and a level list
 * are kept on the same level. `selectPage` moves all three together. The `pagerAdapter` callback
 * switches the status-bar icon colour whenever a page is selected. `onCreate` inflates the
 * binding, registers with EventBus, adjusts top margins from the status-bar height, wires LiveData
 * observers and starts both data loads. `taskFinishEvent` repeats those loads on a `FlagEvent`,
 * and `onDestroy` removes the page callback and the EventBus registration.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.viewmodel.FetchUserDataContinuation
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ProfileViewModel
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.binding.PathPageBinding
import app.event.FlagEvent
import statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

@Route(path = "/post/growthPlanNew")
class GrowthPlanNewActivity : Hilt_GrowthPlanNewActivity() {
    /**
     * Built on first access through `GrowthLazyProvider` and cast to `PathPageBinding`, so a
     * result of another type throws `ClassCastException` at that point; `onCreate` touches it
     * first via `setContentView`.
     */
    val binding: PathPageBinding by lazy { GrowthLazyProvider(this, 0)() as PathPageBinding }

    val growthViewModel: HomeViewModel by viewModels()

    val taskViewModel: ProfileViewModel by viewModels()

    val pathAdapterLazy: Lazy<LevelPagerAdapter> = lazy { GrowthLazyProvider(this, 1)() as LevelPagerAdapter }

    /**
     * Read through `.value` in `onCreate`, which forces the provider to run there.
     */
    val statusBarHeight: Lazy<Int> = lazy { GrowthLazyProvider(this, 2)() as Int }

    val defaultStatusBarHeight: Lazy<Array<String>> = lazy { GrowthLazyProvider(this, 3)() as Array<String> }

    val items = mutableListOf<LevelDetailsFragment>()

    /**
     * Turns the zero-based position into a one-based level: positions 0 to 2 (levels 1 to 3) get
     * dark status-bar icons and later pages get light ones, e.g. position 3 gives 4 <= 3, which is
     * false.
     */
    val pagerAdapter = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = isDarkStatusBar(position + 1 <= 3)
    }

    /**
     * Sets the same flag through both `StatusBarHelper` and `WindowInsetsControllerCompat`, while
     * navigation-bar icons are always set to non-light.
     */
    fun isDarkStatusBar(isDark: Boolean) {
        val styler = StatusBarHelper.with(this)
        styler.setDarkFont(isDark)
        styler.commit()
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = isDark
        controller.isAppearanceLightNavigationBars = false
    }

    /**
     * Takes a zero-based page, but `pageNo` and the adapter level are one-based, e.g. page 2 sets
     * level 3; pager and path colours change only when the page differs, while the list level is
     * set every time.
     */
    fun selectPage(page: Int) {
        val binding = binding
        val curPageNo = page + 1
        val currentItem = binding.pager.currentItem
        if (currentItem != page) {
            taskViewModel.pageNo = curPageNo
            // Passing `false` jumps straight to the page without a scroll animation.
            binding.pager.setCurrentItem(page, false)
            val levelDetailsConfig = LevelDetailsConfigs.get(curPageNo, this)
            binding.pathView.setPathColors(levelDetailsConfig.pathColors)
        }
        val recyclerView = binding.recyclerView
        // The adapter may not be updated while the list is computing its layout
        if (recyclerView.isComputingLayout) {
            // The posted block runs after the current layout pass and looks up the adapter again
            // at that time.
            recyclerView.post { (binding.recyclerView.adapter as LevelPathAdapter).setCurrentLevel(curPageNo) }
        } else {
            val adapter = recyclerView.adapter as LevelPathAdapter
            adapter.setCurrentLevel(curPageNo)
        }
    }

    override fun applyEdgeToEdge() {
        EdgeToEdgeHelper.applyFullScreen(this)
    }

    override fun initCurrentPage(): String = "growth-path"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        val topBinding = binding
        val imageTop = topBinding.imageTop
        // Mirror the view for right-to-left layouts
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            imageTop.rotation = 180.0f
        }
        val layoutParams = imageTop.layoutParams
        var params: ConstraintLayout.LayoutParams? = null
        if (layoutParams is ConstraintLayout.LayoutParams) {
            params = layoutParams
        }
        if (params != null) {
            // This local shadows the lazy field; the top margin becomes the helper's height plus
            // `DpLazyHolder.getDp8()`.
            val statusBarHeight = StatusBarHelper(this).height
            val dp8 = DpLazyHolder.getDp8()
            params.topMargin = statusBarHeight + dp8
        }
        val pathLayoutParams = topBinding.pathView.layoutParams
        var pathParams: ConstraintLayout.LayoutParams? = null
        if (pathLayoutParams is ConstraintLayout.LayoutParams) {
            pathParams = pathLayoutParams
        }
        if (pathParams != null) {
            // Uses the lazy field, not the local above, minus `dp80`, so the margin can be
            // negative, e.g. 60 - 220 = -160.
            val top =
                statusBarHeight.value.toInt() - (DpLazyHolder.dp80.value as Int)
            pathParams.topMargin = top
        }
        val emptyView = topBinding.emptyView
        emptyView.emptyImage.setImageResource(DrawableResources.cu_bg_no_threads)
        emptyView.visibility = View.GONE
        imageTop.setThrottleClickListener(clickAction = GrowthPlanActionHandler(this, 2))
        // Returning `true` consumes every touch on `imageBottom` so it never reaches the views
        // beneath.
        topBinding.imageBottom.setOnTouchListener { _, _ -> true }
        // Both observers are bound to this activity's lifecycle and stop delivering once it is
        // destroyed.
        growthViewModel.loading.observe(this, FunctionObserver(3, GrowthPlanActionHandler(this, 0)))
        growthViewModel.profileData.observe(this, FunctionObserver(3, GrowthPlanActionHandler(this, 1)))
        val realGrowthViewModel = growthViewModel
        // Starts the user-data load under the loading state that the observer above watches, then
        // refreshes the task data separately.
        realGrowthViewModel.launchWithLoading(FetchUserDataContinuation(realGrowthViewModel, null))
        taskViewModel.refresh()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations so the pager and EventBus stop referencing a destroyed
        // activity.
        binding.pager.unregisterOnPageChangeCallback(pagerAdapter)
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread, so observers and views may be touched directly; user data
     * reloads only when `enabled` is set, task data always.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun taskFinishEvent(event: FlagEvent) {
        if (event.enabled) {
            val homeViewModel = growthViewModel
            homeViewModel.launchWithLoading(FetchUserDataContinuation(homeViewModel, null))
        }
        taskViewModel.refresh()
    }

    companion object
}
