/*
 * Shows a three-tab pager of functions unlocked with points (nickname, background, pendant), with
 * a shared info panel under the tabs. The panel names the selected function, gives its unlock
 * level and links to the screen that sets it up. onCreate builds one UnlockFunFragment per tab and
 * wires the pager to a TabLayout. It then binds the first tab's panel and sends a first click
 * event for it. Each later tab selection rebinds the panel through showTabContent and reports a
 * click through trackTabClick, both keyed to the same position, so tabFunItems, the fragment list
 * and the panel cases must stay in the same order.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mi.global.bbslib.commonbiz.extentions.throttleClick
import com.mi.global.bbslib.commonbiz.model.FunTabItem
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.me.R
import com.tencent.mmkv.MMKV
import app.databinding.TabPagerBinding
import models.PageConfig
import forum.adapter.ForumPagerAdapter2
import app.talvozo.ExposeTracker
import app.talvozo.TrackEvents
import analytics.EventParams
import com.mi.global.bbslib.commonui.R as CommonR
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/me/pointsUnlockFun")
class PointsFunctionActivity : Hilt_PointsFunctionActivity() {
    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * Inflated on first access; onCreate touches it first through setContentView, so every later
     * use gets the same views.
     */
    private val binding: TabPagerBinding by lazy { TabPagerBinding.inflate(layoutInflater) }
    /**
     * Filled in onCreate in tab order; its size sets the pager's page count, which must not exceed
     * tabFunItems' three entries or the mediator's title lookup goes out of range.
     */
    private val fragments = ArrayList<UnlockFunFragment>()
    private val viewModel: HomeViewModel by viewModels()
    private val topMargin by lazy { resources.getDimensionPixelOffset(R.dimen.tab_topMargin) }
    /**
     * One entry per tab position: title string, drawable, and the button name and open-page value
     * used for click tracking. Example: position 1 gives "click_fixed_bg" and
     * "points_flow_to_background".
     */
    val tabFunItems: Array<FunTabItem>  by lazy {
        arrayOf(
            FunTabItem(
                CommonR.string.str_funcation_name_text,
                R.drawable.ic_pointfuc_name,
                "check_nickname",
                "points_flow_to_nickname"
            ),
            FunTabItem(
                CommonR.string.str_funcation_background_text,
                R.drawable.ic_pointfuc_bg,
                "click_fixed_bg",
                "points_flow_to_background"
            ),
            FunTabItem(
                CommonR.string.str_funcation_name_pandent_text,
                R.drawable.ic_pointfuc_name_pandent,
                "history_pendant_bubble",
                "points_flow_to_pendant",
            )
        )
    }

    override fun initCurrentPage(): String {
        return "points_function"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // The "type" argument runs 1 to 3 in tab order, the same numbering showTabContent uses for
        // the panel.
        fragments.add(
            UnlockFunFragment().apply {
                arguments = Bundle().apply { putInt("type", 1) }
            }
        )
        fragments.add(
            UnlockFunFragment().apply {
                arguments = Bundle().apply { putInt("type", 2) }
            }
        )
        fragments.add(
            UnlockFunFragment().apply {
                arguments = Bundle().apply { putInt("type", 3) }
            }
        )
        with(binding) {
            titleBar.leftTitle.text = getString(CommonR.string.str_point_unlock_function)

            (tabLayout.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = topMargin

            val adapter = ForumPagerAdapter2(this@PointsFunctionActivity, fragments)
            viewPager.adapter = adapter
            // With three pages, a limit of 2 keeps all of them alive whichever tab is shown.
            viewPager.offscreenPageLimit = 2

            // The tab listener below is added after attach(), so it does not see the initial
            // selection; the first panel and its click event are therefore set here by hand.
            showTabContent(1)

            // 打点
            val item = tabFunItems[0]
            // Built from this page's name ("points_function") and the page the user came from, as
            // in trackTabClick.
            val pageConfig = PageConfig(getCurrentPage(), getSourceLocationPage())
            ExposeTracker.clickPointsButton(pageConfig, item.buttonName, item.exposeValue)

            // 标签布局的皮肤
            skinManager.addTabLayout(tabLayout, "pointsFun")
            // Titles come from tabFunItems by pager position, so position 0 is the nickname tab.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(tabFunItems[position].tabTitleResId)
            }.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab positions are 0-based but showTabContent expects 1..3; position 0 shows
                    // the nickname content, 1 the background, 2 the pendant.
                    showTabContent(tab.position + 1)
                    trackTabClick(tab.position)  //点击Tab打点
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // Passes true unless the stored "config_app_theme" value is exactly 2; a missing key
            // reads as -1 and so also gives true.
            viewModel.lightThemeChange(MMKV.defaultMMKV().decodeInt("config_app_theme", -1) != 2)
        }
    }

    /**
     * Rebinds the shared panel for a 1-based position; each case sets a new throttled click on
     * thirdText that opens its setup screen with this page's source location. Example: tab
     * position 2 arrives as 3 and binds the pendant text with level "4".
     */
    fun showTabContent(position: Int) {
        with(binding) {
            // Any value outside 1 and 3 falls back to the background content, so 2 and unexpected
            // values render the same.
            when (position) {
                2 -> {
                    bindBackgroundState()
                }
                1 -> {
                    firstText.text = getString(CommonR.string.str_funcation_name_text)
                    secondText.text = getString(
                        CommonR.string.str_unlock_level, "3"
                    )
                    thirdText.throttleClick {
                        RouterServiceHelper.navigation(RouterServiceManager.router(
                            RouterConstants.ACTION_ME_NICK_NAME)
                            .withString("source_location", getSourceLocationPage()))
                    }
                }
                3 -> {
                    firstText.text = getString(CommonR.string.str_funcation_name_pandent_text)
                    secondText.text = getString(CommonR.string.str_unlock_level, "4")
                    thirdText.throttleClick {
                        RouterServiceHelper.navigation(RouterServiceManager.router(
                            RouterConstants.ACTION_ME_MOMENT_BANNER_STICKER)
                            .withString("source_location", getSourceLocationPage()))
                    }
                }
                else -> {
                    bindBackgroundState()
                }
            }
            // Runs after every case, so thirdText is marked as a button whichever panel is shown.
            AccessibilityUtils.setButtonRole(thirdText)
        }
    }

    /**
     * Kept separate so showTabContent's case 2 and its fallback share one binding; unlock level
     * "2", and the click passes the source page along like the other cases.
     */
    fun bindBackgroundState() {
        with(binding) {
            firstText.text = getString(
                CommonR.string.str_funcation_background_text)
            secondText.text = getString(CommonR.string.str_unlock_level, "2")
            thirdText.throttleClick {
                RouterServiceHelper.navigation(RouterServiceManager.router(
                    RouterConstants.ACTION_ME_MOMENT_BACKGROUND)
                    .withString("source_location", getSourceLocationPage()))
            }
        }
    }

    /**
     * Reports a tab click. getOrNull keeps a position outside 0..2 from throwing and sends empty
     * button and open-page values instead. Example: position 2 sends button
     * "history_pendant_bubble" with open page "points_flow_to_pendant".
     */
    fun trackTabClick(position : Int) {
        val item = tabFunItems.getOrNull(position)
        val pageConfig = PageConfig(getCurrentPage(), getSourceLocationPage())
        val buttonName = item?.buttonName ?: ""
        val exposeValue = item?.exposeValue ?: ""  //点击事件参数
        // Nothing is sent unless TrackEvents accepts this page config; openPage is set only in
        // that case, just before it is written into the params.
        if (TrackEvents.hasPageConfig(pageConfig)) {
            pageConfig.openPage = exposeValue
            val params = EventParams(25)
            params.put(pageConfig.currentPage, "page_type")
            params.put(pageConfig.sourceLocation, "source_location")
            params.put(pageConfig.openPage, "open_page")
            params.put("view_button", "module_name")
            params.put(buttonName, "button_name")
            // The event carries the fixed tip id passed here along with the five params above.
            AnalyticsTracker.addTipParams(params, "1222.91.1.1.49295")
            AnalyticsTracker.trackEvent("click", params.build())
        }
    }
}
