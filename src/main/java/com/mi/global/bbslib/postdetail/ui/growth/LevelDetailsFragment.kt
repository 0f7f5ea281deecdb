/*
 * Shows one growth level page with a header coloured from its LevelDetailsConfig, a horizontal
 * list of growth tasks, a list of unlockable privileges and rewards, and the user's points.
 * onCreateView reads the level info and level from the arguments and registers with EventBus,
 * onViewCreated sets up views, observers and the first task load, and onDestroyView unregisters
 * and drops the binding. Task results from the fragment-scoped SelectRepoViewModel are shown only
 * when their page number matches this level. onResume can grow the level icon with an overshoot
 * animation, and onPause cuts a running animation to full size.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect

import com.mi.global.bbslib.commonbiz.model.LevelDetailsConfig
import com.mi.global.bbslib.commonbiz.model.LevelTasksModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ProfileViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.SelectRepoViewModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.postdetail.adapter.LevelDetailsAdapter
import com.mi.global.bbslib.postdetail.adapter.LevelDetailsTaskAdapter

import databinding.FragmentLevelDetailsBinding
import app.event.FlagEvent

import java.util.Locale

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LevelDetailsFragment : Hilt_LevelDetailsFragment() {
    var userLevelInfo: UserDataModel.UserLevelInfo? = null
    /**
     * Stays 0 until the arguments are read, and 0 makes loadTasks do nothing.
     */
    private var level = 0;
    var levelConfig: LevelDetailsConfig? = null
    /**
     * Non-null from the start of the entry animation until its last frame or until resetLevelImage
     * cancels it.
     */
    private var levelAnimator: ValueAnimator? = null
    private val levelViewModel by viewModels<SelectRepoViewModel>()
    private val growthViewModel by activityViewModels<ProfileViewModel>()
    /** The page's user data (the activity's HomeViewModel.profileData), with the user's points. */
    private val userViewModel by activityViewModels<HomeViewModel>()
    /**
     * 120 dp in pixels; at density 2.0 this is 240 px.
     */
    val topHeight by lazy { (120F * resources.displayMetrics.density).roundToInt() }
    private val imageWidth by lazy { (100F * resources.displayMetrics.density).roundToInt() }
    private val imageHeight by lazy { (100F * resources.displayMetrics.density).roundToInt() }
    val taskAdapter by lazy { LevelDetailsAdapter(type = 1) }
    val unlockAdapter by lazy { LevelDetailsTaskAdapter(type = 2) }
    /**
     * Read once when the fragment is constructed, from the default locale at that moment.
     */
    val isRtl =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    /**
     * Spacing for both horizontal lists: the first item gets 20 dp on its leading side, the last
     * gets 10 dp leading and 20 dp trailing, and the rest get 10 dp leading, with sides swapped in
     * RTL. In a one-item list position 0 is also the last index, and the first branch wins, so it
     * gets only the 20 dp leading gap.
     */
    private val pageChangeListener = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // The index of the last item; with an empty or missing adapter it is -1.
            val itemCount = (parent.adapter?.getItemCount() ?: 0) - 1
            if (position == 0) {
                outRect.left = if (isRtl) 0 else DpLazyHolder.getDp20()
                outRect.right = if (isRtl) DpLazyHolder.getDp20() else 0
            } else if (position == itemCount) {
                outRect.left = if (isRtl) DpLazyHolder.getDp20() else DpLazyHolder.getDp10()
                outRect.right = if (isRtl) DpLazyHolder.getDp10() else DpLazyHolder.getDp20()
            } else {
                outRect.left = if (isRtl) 0 else DpLazyHolder.getDp10()
                outRect.right = if (isRtl) DpLazyHolder.getDp10() else 0
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which the later non-null assertions
     * depend on.
     */
    var binding: FragmentLevelDetailsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLevelDetailsBinding.inflate(inflater, container, false)
        // Registration here is paired with unregister in onDestroyView, so events reach the page
        // only while its view exists.
        EventBus.getDefault().register(this)
        userLevelInfo = arguments?.getParcelable("userLevelInfo")
        // A missing bundle or key gives level 0, so no tasks are requested.
        level = arguments?.getInt("level") ?: 0
        levelConfig = LevelDetailsConfigs.get(level, requireContext())
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        resetLevelImage()
    }

    override fun onResume() {
        super.onResume()
        // Only the page whose level equals pageNo animates, and pageNo is reset to 0 so the
        // animation plays once rather than on each later resume.
        if (growthViewModel.pageNo == level) {
            growthViewModel.pageNo = 0
            with(binding!!) {
                // Width, height and alpha follow progress from 0 to 1 over 600 ms, so at progress
                // 0.5 the icon is 50 by 50 dp. The overshoot interpolator pushes progress past 1
                // briefly, which makes the icon grow past 100 dp before it settles.
                levelAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Float
                        with(imageLevel) {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = (progress * imageWidth).roundToInt()
                                height = (progress * imageHeight).roundToInt()
                            }
                            alpha = progress
                        }
                        // The last frame reaches exactly 1F, which marks the animation as done.
                        if (progress == 1F) {
                            levelAnimator = null
                        }
                    }
                    duration = 600
                    interpolator = OvershootInterpolator()
                }
                levelAnimator?.start()
            }
        } else {
            resetLevelImage()
        }
    }

    /**
     * Acts only on a running animator: it cancels the animator, sets the icon to full size and
     * opacity, and clears the field. A finished or absent animator leaves the icon as it is.
     */
    private fun resetLevelImage() {
        levelAnimator?.run {
            if (isRunning) {
                cancel()
                with(binding!!.imageLevel) {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = imageWidth
                        height = imageHeight
                    }
                    alpha = 1F
                }
                levelAnimator = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            (levelTop.layoutParams as? ConstraintLayout.LayoutParams)?.height = topHeight
            levelConfig?.also { config ->
                root.setBackgroundColor(resources.getColor(config.bgColor))
                imageBgTop.apply {
                    setBackgroundResource(config.topBgRes)
                    // Mirrors the top background horizontally in right-to-left locales.
                    scaleX = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) -1F else 1F
                }
                imageLevel.apply {
                    setBackgroundResource(config.levelIcon)
                    contentDescription = getString(R.string.str_level_title, level)
                }
                textLevel.setLinearGradient(config.levelInfoColors)
                textPointNeed.setLinearGradient(config.levelInfoColors)
                textPoint.setLinearGradient(config.levelInfoColors)
                unlockTitle.setTextColor(resources.getColor(config.boardTitleColor))
                unlockTitle.text =
                    getString(R.string.str_level_unlock_title, "Lv${level}")
                // The lowest level shows the unlock title and the level-one layout in place of the
                // unlock list.
                unlockTitle.isVisible = config.isMinLevel
                levelOneLayout.isVisible = config.isMinLevel
                unlockListHost.isVisible = !config.isMinLevel
                taskTitle.setTextColor(resources.getColor(config.boardTitleColor))
            }
            with(taskList) {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = taskAdapter.apply {
                    // A growth popup update from the task list cuts the icon animation to its
                    // final state.
                    onGrowthPopupUpdated = {
                        resetLevelImage()
                    }
                }
                addItemDecoration(pageChangeListener)
            }
            with(unlockList) {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = unlockAdapter
                addItemDecoration(pageChangeListener)
            }
            levelViewModel.resultData.observe(
                viewLifecycleOwner,
                Observer { result ->
                    val body = result as? LevelTasksModel.Data ?: return@Observer
                    // Results whose page.pageNo differs from this level are ignored, so this page
                    // shows only its own tasks.
                    if (body.page?.pageNo == level) {
                        val growthTasks = body.growth_tasks
                        taskList.isVisible = !growthTasks.isNullOrEmpty()
                        // coerceAtLeast keeps the adapters' level at 0 or above.
                        unlockAdapter.currentLevel = level.coerceAtLeast(0)
                        taskAdapter.currentLevel = level.coerceAtLeast(0)
                        taskAdapter.submitList(growthTasks)
                        taskAdapter.growthTasks = body.growth_tasks
                        // The badge counts as granted when any reward badge has exactly the name
                        // "Getting Started".
                        taskAdapter.hasGrantedBadge =
                            body.userReward?.badges.orEmpty().any { it.name == "Getting Started" }
                        // Privileges come first, then growth rewards, and entries named "post" or
                        // "thread" are dropped.
                        unlockAdapter.submitList(
                            (body.privileges.orEmpty() + body.growth_rewards.orEmpty()).filter { item ->
                                item.name != "post" && item.name != "thread"
                            })
                    }
                }
            )
            userViewModel.profileData.observe(
                viewLifecycleOwner,
                Observer {
                    // The points needed show "--" while there is no user data.
                    textPoint.text = (it as? UserDataModel)?.data?.level_info?.points.toString()
                    textPointNeed.text =
                        "/" + ((it as? UserDataModel)?.data?.level_info?.next_level_points?.toString() ?: "--")
                }
            )
            loadTasks()
        }
    }

    private fun loadTasks() {
        // Levels of 0 or below never trigger a request.
        if (level > 0) {
            levelViewModel.getLevelTasks(level)
        }
    }

    /**
     * Called on the main thread for each posted FlagEvent. Every page with a live view receives
     * it, and each reloads its own level's tasks when isFinished is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun taskFinishEvent(event: FlagEvent) {
        if (!event.isFinished) {
            loadTasks()
        }
    }
}
