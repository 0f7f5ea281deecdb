/*
 * Shows a list of growth tasks in a RecyclerView with a header view and an empty view. It observes
 * `profileData` on both view models through `FunctionObserver` callbacks. `onResume` reloads both
 * view models each time the screen comes to the front. `onCreate` must set up the adapter and
 * observers before that first reload delivers data.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ProfileViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.GrowthTaskAdapter
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.binding.GrowthTaskBinding
import router.RouteNavigator

@Route(path = "/post/growthTask")
class GrowthTaskActivity : Hilt_GrowthTaskActivity() {
    /**
     * Each lazy casts a `GrowthTaskInitializer` built with a different index to the needed
     * function type; a mismatch fails on first access.
     */
    val binding: GrowthTaskBinding by lazy(GrowthTaskInitializer(this, 0) as () -> GrowthTaskBinding)

    val adapter: GrowthTaskAdapter by lazy(GrowthTaskInitializer(this, 1) as () -> GrowthTaskAdapter)

    val taskViewModel: ProfileViewModel by viewModels()

    val growthViewModel: HomeViewModel by viewModels()

    val topView: View by lazy(GrowthTaskInitializer(this, 2) as () -> View)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        RouteNavigator.getInstance()
        RouteNavigator.inject(this)
        binding.titleBar.setLeftTitle(this.getResources().getString(StringResourceIds.str_growth_title))
        val rvTask = binding.recyclerView
        rvTask.setAdapter(adapter)
        rvTask.setLayoutManager(LinearLayoutManager(this))
        // The header is attached before the empty view is set.
        adapter.addHeaderView(topView)
        val emptyView = CommonEmptyView(this)
        emptyView.setImageAndText(DrawableResources.cu_bg_no_threads,StringResourceIds.str_growth_no_missions)
        adapter.setEmptyView(emptyView)
        growthViewModel.profileData.observe(
            this,
            FunctionObserver(4, GrowthTaskCallback(this, 0))
        )
        taskViewModel.profileData.observe(
            this,
            FunctionObserver(4, GrowthTaskCallback(this, 1))
        )
    }

    /**
     * Runs after `onCreate` and again on every return to the screen, so the observers registered
     * there receive fresh data each time.
     */
    override fun onResume(
    ) {
        super.onResume()
        growthViewModel.loadData()


        taskViewModel.refresh()
    }

    companion object {
        val DEFAULT_INDEX: Int = 0
    }
}
