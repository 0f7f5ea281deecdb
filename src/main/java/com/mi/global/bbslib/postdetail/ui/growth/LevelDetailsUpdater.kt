/*
 * Applies level details results to the fragment's views, with kind picking the handler. Kind 0
 * renders a details model into the unlock list and the status bars. Kind 1 fills the task list.
 * Any other kind handles a tap on an unlock item by navigating behind a login check and then
 * sending a click event. Every branch reads the fragment's binding, adapters or level config,
 * which must be set up before the call.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.view.View
import androidx.core.view.isVisible
import analytics.EventParams
import app.talvozo.TrackEvents
import models.PageConfig
import com.mi.global.bbslib.commonbiz.model.LevelDetails
import com.mi.global.bbslib.commonbiz.model.LevelDetailsModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.LevelDetailsAdapter
import com.mi.global.bbslib.postdetail.adapter.LevelDetailsTaskAdapter

class LevelDetailsUpdater(
    private val fragment: LevelDetailsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val model = p1 as LevelDetailsModel
                // A model with a nonzero code is ignored, so the views keep their previous state.
                if (model.code == 0) {
                    val unlockList = model.levelDetails?.unlockList
                    // binding!! throws when the fragment's view binding is null.
                    with(fragment.binding!!) {
                        // The count text shows when the config marks the minimum level or when
                        // there is anything to unlock.
                        countText.visibility = if (fragment.levelConfig?.isMinLevel == true || !unlockList.isNullOrEmpty()) View.VISIBLE else View.GONE
                        val adapter = fragment.taskAdapter as LevelDetailsAdapter
                        val config = fragment.levelConfig
                        adapter.dataList.apply {
                            clear()
                            if (!unlockList.isNullOrEmpty()) {
                                addAll(unlockList)
                            }
                        }
                        // A null config keeps whatever config the adapter already had.
                        if (config != null) {
                            adapter.config = config
                        }
                        adapter.notifyDataSetChanged()
                        model.levelDetails?.let {
                            // Status 1 and 3 show the tab bar with the current or exceeded level
                            // text. Status 2 shows the bottom bar with the points needed, so a
                            // levelScore of 300 is shown as "300". Any other status leaves both
                            // bars as they were.
                            when(it.levelStatus) {
                                1 -> {
                                    tabBar.isVisible = true
                                    bottomBar.isVisible = false
                                    placeholder.text = fragment.getString(StringResourceIds.str_current_level)
                                }
                                2 -> {
                                    tabBar.isVisible = false
                                    bottomBar.isVisible = true
                                    errorState.text = fragment.getString(StringResourceIds.str_need_point_level)
                                    emptyHint.text = it.levelScore.toString()
                                }
                                3 -> {
                                    tabBar.isVisible = true
                                    bottomBar.isVisible = false
                                    placeholder.text = fragment.getString(StringResourceIds.str_exceed_level)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // Null input changes nothing, while an empty list hides the scroll container and
                // clears the tasks.
                p1?.let {
                    it as List<*>
                    fragment.binding!!.nestedScroll.isVisible = it.isNotEmpty()
                    val adapter = fragment.unlockAdapter as LevelDetailsTaskAdapter
                    val config = fragment.levelConfig
                    adapter.tasks.apply {
                        clear()
                        if (it.isNotEmpty()) {
                            // Elements that are not LevelDetails.Task are dropped.
                            addAll(it.filterIsInstance<LevelDetails.Task>())
                        }
                    }
                    if (config != null) {
                        adapter.config = config
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val clickInfo = p1 as LevelDetails.UnlockDetails
                // functionPath picks the route. Path 1 opens the background change, since click
                // action 8 falls to its last branch. Path 2 opens the nickname editor, 3 the nick
                // pendant, 4 the avatar pendant, and anything else the profile editor. Each runs
                // only through mustLogin.
                when(clickInfo.functionPath) {
                    1 -> fragment.mustLogin { LevelDetailsClickAction(fragment, 8)() }
                    2 -> fragment.mustLogin { LevelDetailsClickAction(fragment, 0)() }
                    3 -> fragment.mustLogin { LevelDetailsClickAction(fragment, 1)() }
                    4 -> fragment.mustLogin { LevelDetailsClickAction(fragment, 2)() }
                    else -> fragment.mustLogin { LevelDetailsClickAction(fragment, 3)() }
                }
                // Tracking runs right after the mustLogin call, whatever that call does with the
                // action, and is sent only when TrackEvents accepts the page config.
                val pageConfig = PageConfig(currentPage = fragment.currentPage, sourceLocation = fragment.sourceLocationPage)
                // The item id becomes the button name as text, so an id of 12 gives "12".
                val buttonName = clickInfo.id.toString()
                val hasPageConfig = TrackEvents.hasPageConfig(pageConfig)
                if (hasPageConfig) {
                    val eventParams = EventParams(25).apply {
                        put(pageConfig.currentPage, "page_type")
                        put(pageConfig.sourceLocation, "source_location")
                        put(pageConfig.openPage, "open_page")
                        put("view_button", "module_name")
                        put(buttonName, "button_name")
                    }
                    AnalyticsTracker.addTipParams(
                        eventParams, "1222.29.1.1.49273", null, null)
                    AnalyticsTracker.trackEvent("click", eventParams.toJson())
                }

            }
        }

    }
}
