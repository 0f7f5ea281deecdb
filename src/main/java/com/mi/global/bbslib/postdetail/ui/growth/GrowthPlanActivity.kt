/*
 * Shows a growth-plan screen: a vertical mission list whose header carries the user's portrait,
 * grade, progress bar, description, number and a horizontal row of items. onCreate creates the
 * content binding, pulls the header widgets out of the lazily created top view, attaches both
 * adapters and subscribes to the growth and task LiveData. onResume then asks both view models to
 * load data, so the observers registered earlier receive fresh results each time the screen
 * returns to the foreground.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.GrowthViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadTasksBlock
import com.mi.global.bbslib.commonbiz.viewmodel.TaskViewModel
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonTextView
import res.Drawables
import com.mi.global.bbslib.commonui.HorizontalProgressBar
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import res.Strings
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.mi.global.bbslib.postdetail.adapter.GrowthTaskAdapter

import dagger.hilt.android.AndroidEntryPoint

import id.GrowthPlanBinding
import app.res.ids.ViewIds
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/post/growthPlan")
@AndroidEntryPoint
class GrowthPlanActivity : Hilt_GrowthPlanActivity() {

    companion object {
        /**
         * Fallback progress used when the progress bar is absent, so the accessibility text then
         * reads level 0.
         */
        const val initialValue = 0
    }

    /**
     * Fixed page key handed to the base activity for this screen.
     */
    override fun initCurrentPage(): String {
        return "growth-path"
    }

    // Views and adapters are built lazily; the index picks what each initializer creates
    private val topView: Lazy<View> = lazy { GrowthPlanLazyInit(this, 3)() as View }
    /**
     * Header widgets stay null until onCreate looks them up, which is why every use goes through a
     * safe call.
     */
    private var headPortraitView: RadiusBorderImageView? = null
    private var gradeTextView: AppCompatTextView? = null
    private var progressBar: HorizontalProgressBar? = null
    private var describeTextView: CommonTextView? = null
    private var numberTextView: CommonTextView? = null
    private var topRecyclerView: RecyclerView? = null
    private var topRecyclerContainer: FrameLayout? = null

    private val binding: Lazy<GrowthPlanBinding> = lazy { GrowthPlanLazyInit(this, 0)() as GrowthPlanBinding }
    private val missionAdapter: Lazy<GrowthTaskAdapter> = lazy { GrowthPlanLazyInit(this, 1)() as GrowthTaskAdapter }
    private val topAdapter: Lazy<GrowthTopAdapter> = lazy { GrowthPlanLazyInit(this, 2)() as GrowthTopAdapter }
    private val missionList = ArrayList<Any>()
    /**
     * Activity-scoped view models that outlive configuration changes.
     */
    private val taskViewModel: TaskViewModel by viewModels()
    private val growthViewModel: GrowthViewModel by viewModels()

    /**
     * Reading the lazy value creates the header on the first call and returns that same view
     * afterwards, so every lookup below and the header added to the adapter share one instance.
     */
    fun getTopView(): View {
        return topView.value
    }

    /** The mission list's and the header's level row's adapters (the data callbacks fill them). */
    fun getMissionAdapter() = missionAdapter.value
    fun getTopAdapter() = topAdapter.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to the binding builds it here.
        setContentView(binding.value.rootView)
        ARouter.getInstance()
        ARouter.getInstance().inject(this)
        headPortraitView = getTopView().findViewById(ViewIds.ivPdGrowthPlanTopHeadPortrait)
        gradeTextView = getTopView().findViewById(ViewIds.tvPdGrowthPlanTopGrade)
        progressBar = getTopView().findViewById(ViewIds.rpPdGrowthPlanTopView)
        describeTextView = getTopView().findViewById(ViewIds.ivPdGrowthPlanTopDescribe)
        describeTextView = getTopView().findViewById(ViewIds.ivPdGrowthPlanTopDescribe)
        topRecyclerView = getTopView().findViewById(ViewIds.pdGrowthPlanTopRecyclerView)
        numberTextView = getTopView().findViewById(ViewIds.tvMePdGrowthPlanNumber)
        topRecyclerContainer = getTopView().findViewById(ViewIds.topRecyclerViewContainer)

        topRecyclerView?.adapter = topAdapter.value
        topRecyclerView?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Read before any data arrives, so with a progress of 0 the format argument is the string
        // "0".
        val progress = progressBar?.progress ?: initialValue
        progressBar?.contentDescription = getString(Strings.str_des_progress_level, "$progress")

        // The header is registered before the empty view, which shows when there are no missions.
        missionAdapter.value.addHeaderView(getTopView())
        val missionEmpty = CommonEmptyView(this)
        missionEmpty.setImageAndText(Drawables.cu_bg_no_threads, Strings.str_growth_no_missions)
        missionAdapter.value.setEmptyView(missionEmpty)
        // Inside run, this is the binding, so the adapter's layout manager takes
        // this@GrowthPlanActivity as its context.
        binding.value.run {

            titleBar.setLeftTitle(resources.getString(Strings.str_growth_plan_title))
            recyclerView.adapter = missionAdapter.value
            recyclerView.layoutManager = LinearLayoutManager(this@GrowthPlanActivity)
        }

        // With the activity as lifecycle owner, callbacks arrive only while it is started and are
        // dropped on destroy.
        growthViewModel.growthData.observe(
            this,
            FunctionObserver(29, GrowthPlanObserverCallback(this, 0)))
        taskViewModel.taskData.observe(
            this,
            FunctionObserver(29, GrowthPlanObserverCallback(this, 1)))
    }

    /**
     * Reloading on every resume means the data also refreshes when the user comes back from
     * another screen, not only on first launch.
     */
    override fun onResume() {
        super.onResume()
        growthViewModel.refresh()
        taskViewModel.request(LoadTasksBlock(taskViewModel, null))
    }

}
