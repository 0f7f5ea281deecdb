/*
 * Reacts to events on the growth plan screen; the constructor's type picks the reaction. Type 0
 * shows or hides the loading view, type 1 rebuilds the pager's eight level pages from a
 * UserDataModel and moves to the user's level, and any other type goes back. It works directly on
 * the activity's binding, items list, lazily created path adapter and taskViewModel.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.os.Bundle
import androidx.core.view.isVisible
import com.mi.global.bbslib.commonbiz.model.UserDataModel

class GrowthPlanActionHandler(
    private val activity: GrowthPlanNewActivity,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                activity.binding.loadingView.isVisible = event as Boolean
            }
            1 -> {
                val userDataInfo = event as UserDataModel?
                with(activity.binding) {
                    emptyView.isVisible = userDataInfo?.data == null
                    // Without level info the handler returns here, so the pages, path colours and
                    // scroll position stay as they were.
                    val levelInfo = userDataInfo?.data?.level_info ?: return
                    // One parcelable holding level, user id and user name goes to all eight pages;
                    // a missing id or name becomes an empty string.
                    val statusLevelData = UserDataModel.UserLevelInfo(
                        levelInfo.level,
                        userDataInfo?.data?.user_id ?: "",
                        userDataInfo?.data?.user_name ?: ""
                    )
                    //加载关卡数据
                    val newList = activity.items
                    newList.clear()
                    (1..8).forEach {
                        newList.add(
                            LevelDetailsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("userLevelInfo", statusLevelData)
                                    // Pages are numbered 1 to 8, and the fragment reads this
                                    // number to pick its config and load its tasks.
                                    putInt("level", it)
                                }
                            }
                        )
                    }
                    pager.unregisterOnPageChangeCallback(activity.pagerAdapter)
                    pager.isUserInputEnabled = false
                    // The path adapter is attached only on the first call, when the pager has
                    // none; later calls refill the same adapter's fragments in place.
                    if (pager.adapter == null) {
                        val pathAdapter = activity.pathAdapterLazy.value
                        pathAdapter.fragments.clear()
                        pathAdapter.fragments.addAll(newList)
                        pathAdapter.notifyDataSetChanged()
                        pager.adapter = pathAdapter
                        pager.offscreenPageLimit = 2
                        pager.registerOnPageChangeCallback(activity.pagerAdapter)
                    } else {
                        val pathAdapter = activity.pathAdapterLazy.value
                        pathAdapter.fragments.clear()
                        pathAdapter.fragments.addAll(newList)
                        pathAdapter.notifyDataSetChanged()
                    }
                    val watchedLevel = statusLevelData.level
                    activity.taskViewModel.pageNo = watchedLevel
                    // setCurrentItem takes a zero-based index, so level 3 opens the third page,
                    // index 2, without a smooth scroll.
                    pager.setCurrentItem(watchedLevel - 1, false)
                    with(activity.binding) {
                        pathView.setPathColors(LevelDetailsConfigs.get(watchedLevel, activity).pathColors)
                        val scrollRunnable = Runnable {
                            // Posted so it runs after layout; with a zero height, before
                            // measurement, no scroll happens. It moves the level list along the
                            // path (the pager's own scroll moved its level page out of sight).
                            if (recyclerView.measuredHeight != 0) {
                                // Example: level 3, maxRange 200, minRange 40 and a 500 px tall
                                // list give 3*200-500+40 = 140, and scrollBy moves by the gap
                                // between that and scrollY.
                                val scrollRange = watchedLevel * pathView.maxRange -
                                        recyclerView.measuredHeight + pathView.minRange
                                recyclerView.scrollBy(0, scrollRange - recyclerView.scrollY)
                            }
                        }
                        pathView.post(scrollRunnable)
                    }
                }
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
