/*
 * A bottom tab bar that builds three or four tabs, depending on whether the shop is displayed, and
 * keeps exactly one selected. A click or changeToTab goes through selectItem, which updates each
 * item's selected state, notifies the single listener and stores currentTabIndex. Selecting the
 * shop tab also sends a click event and sets UTM properties for the shop SDK. showShopNavBar can
 * later switch a three-tab bar to four tabs, remap the current index and post an animation that
 * slides the shop tab in and sends an expose event.
 */
package com.mi.global.bbs.view

import com.mi.global.shopcomponents.util.ActivityUtils
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mi.global.bbs.R
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.ShopSdkUtil
import com.mi.global.bbslib.commonbiz.utils.ShopSdkUtil.matchQueryParam
import models.PageConfig
import app.talvozo.TrackEvents
import app.talvozo.UtmCampaign
import app.talvozo.UtmChannel
import app.talvozo.UtmContent
import app.talvozo.UtmMedium
import app.talvozo.UtmSource
import app.talvozo.UtmTerm
import app.talvozo.UtmParam
import app.talvozo.UtmType
import analytics.EventParams
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class BottomNavBar : ConstraintLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  private val navBarHeadlines: BottomNavBarItem
  private val navBarForum: BottomNavBarItem
  private val navBarShop: BottomNavBarItem
  private val navBarMe: BottomNavBarItem
  private val constrainBottom: ConstraintLayout

  /**
   * Titles, tabItems and icons are read by index together, so they must stay the same length and
   * order; showShopNavBar replaces all three.
   */
  private var titles: Array<String>
  private var animatorSet: AnimatorSet? = null

  private var tabItems: Array<BottomNavBarItem>
  /**
   * Only one listener is held; each call to setOnCheckedChangeListener replaces the previous one.
   */
  private var listener: ((Int, BottomNavBarItem) -> Unit)? = null
  private var icons: List<IntArray>
  private val iconsNoShop = listOf(
    intArrayOf(R.drawable.tab_headlines_normal, R.drawable.tab_headlines_selected),
    intArrayOf(R.drawable.tab_forum_normal, R.drawable.tab_forum_selected),
    intArrayOf(R.drawable.tab_me_normal, R.drawable.tab_me_selected)
  )
  private val iconsWithShop = listOf(
    intArrayOf(R.drawable.tab_headlines_normal, R.drawable.tab_headlines_selected),
    intArrayOf(R.drawable.tab_forum_normal, R.drawable.tab_forum_selected),
    intArrayOf(R.drawable.tab_shop_normal, R.drawable.tab_shop_selected),
    intArrayOf(R.drawable.tab_me_normal, R.drawable.tab_me_selected)
  )

  /**
   * Index into the current tabItems, so the same tab can have a different index after
   * showShopNavBar.
   */
  var currentTabIndex: Int = 0
      private set

  /**
   * Kept as a field so that cancelAnimation can remove the same pending callback with
   * removeCallbacks.
   */
  private val runnable = Runnable {
    showShopNavBarAnimation()
  }

  init {
    View.inflate(getContext(), R.layout.bottom_nav_bar, this)
    // Read once here, so the tab set chosen below does not follow later changes to the cache;
    // showShopNavBar is the path that adds the shop afterwards.
    val isShopDisplayEnabled: Boolean = UserCache.isShopDisplayEnabled()
    navBarHeadlines = findViewById<BottomNavBarItem>(R.id.navBarHeadlines)
    navBarForum = findViewById<BottomNavBarItem>(R.id.navBarForum)
    navBarShop = findViewById<BottomNavBarItem>(R.id.navBarShop)
    navBarMe = findViewById<BottomNavBarItem>(R.id.navBarMe)
    constrainBottom = findViewById<ConstraintLayout>(R.id.constrainBottom)

    navBarShop.setVisibility(if (isShopDisplayEnabled) VISIBLE else GONE)
    // The chosen string array needs at least as many entries as tabItems, or titles[i] below
    // throws.
    titles = resources.getStringArray(if (isShopDisplayEnabled) R.array.homeTabTitlesWithShop else R.array.homeTabTitles)
    tabItems = if (isShopDisplayEnabled) arrayOf<BottomNavBarItem>(
      navBarHeadlines,
      navBarForum,
      navBarShop,
      navBarMe
    )
    else arrayOf<BottomNavBarItem>(navBarHeadlines, navBarForum, navBarMe)
    icons = if (isShopDisplayEnabled) iconsWithShop else iconsNoShop

    tabItems.forEachIndexed { i, item ->
      item.setIconsAndText(icons[i][0], icons[i][1], titles[i])
      item.setOnClickListener { view -> onTabItemClick(item, i, view) }
      setAccessCheck(item, i)
    }

    // This marks the first tab without calling the listener or sending any tracking, matching the
    // default currentTabIndex of 0.
    tabItems[0].setItemSelected(true)
  }

  private fun onTabItemClick(navBarItem: BottomNavBarItem, index: Int, view: View) {
    selectItem(navBarItem, index)
    recordShop(navBarItem, null)
  }

  private fun selectItem(item: BottomNavBarItem, tabIndex: Int) {
    // Comparing each item with the clicked one deselects the rest, so only one tab shows as
    // selected.
    tabItems.forEach { navBarItem ->
      navBarItem.setItemSelected(navBarItem == item)
    }
    // The listener runs before currentTabIndex is updated, so reading the property inside the
    // listener still returns the previous tab.
    listener?.invoke(tabIndex, item)
    currentTabIndex = tabIndex
  }

  private fun recordShop(it: BottomNavBarItem, trigger: String?) {
    // Only the shop tab is tracked; other tabs pass through with no event.
    if (it == navBarShop) {
      // Track shop click and utms
      recordShopClick()
      recordShopUtm(trigger)
    }
  }

  /**
   * Sends an expose event only while the shop tab is visible and the view's activity is a
   * CommonBaseActivity with a page config known to TrackEvents.
   */
  fun recordShopExpose() {
    if (navBarShop.visibility == View.VISIBLE) {
      val context = getContext()
      val activity = ActivityUtils.getActivity(context)

      // On the global build, the cached shop site is used unless it is blank or the BBS site is
      // disabled, then the locale, then "global"; for example a cached "GB" becomes "uk", giving
      // button name "shop_sdk_uk".
      val shopSite = if (AppSettings.isGlobal()) {
        val displayGlobalSite: String? = UserCache.getShopSite()
        if (displayGlobalSite == null || displayGlobalSite.isBlank() || !UserCache.isBbsSiteEnabled()) {
          AppSettings.locale ?: "global"
        } else {
          displayGlobalSite
        }.let { if (it.equals("gb", ignoreCase = true)) "uk" else it }
      } else {
        AppSettings.locale
      }

      if (activity is CommonBaseActivity) {
        PageConfig(
          "shop",
          activity.getSourcePage(),
          ""
        ).run {
          val buttonName = "shop_sdk_${shopSite}"
          if (TrackEvents.hasPageConfig(this)) {
            val params = EventParams(25).apply {
              put(currentPage, "page_type")
              put(sourceLocation, "source_location")
              put(openPage, "open_page")
              put("sdk", "module_name")
              put(buttonName, "button_name")
            }
            AnalyticsTracker.addTipParams(params, "1222.41.2.1.39396")
            AnalyticsTracker.trackEvent("expose", params.getJsonObject())
          }
        }
      }
    }
  }

  /**
   * The lambda reads currentTabIndex each time node info is built, so the selected flag follows
   * later tab changes without being set again.
   */
  private fun setAccessCheck(item: BottomNavBarItem, index: Int) {
    // Accessibility info reflects whether this tab is the current one
    AccessibilityUtils.setNodeInfo(item) { _, info ->
      info.isSelected = currentTabIndex == index
    }
  }

  /**
   * Indices outside tabItems are ignored. The trigger only matters when the target is the shop
   * tab, where it feeds recordShopUtm.
   */
  fun changeToTab(index: Int, trigger: String? = null) {
    if (index >= 0 && index < tabItems.size) {
      val item = tabItems[index]
      selectItem(item, index)
      recordShop(item, trigger)
    }
  }

  private fun startShowShopNavBarAnimation() {
    // The shop is hidden first and the animation is posted rather than run now, so it reads the
    // tab sizes on a later main-thread pass.
    if (AppSettings.isGlobal() && UserCache.isShopDisplayEnabled()) {
      navBarShop.setVisibility(GONE)
      post(runnable)
    }
  }

  fun cancelAnimation() {
    // The set is only cancelled and cleared while running, but the posted runnable is removed in
    // every case so a pending animation never starts later.
    if (animatorSet?.isRunning == true) {
      animatorSet?.cancel()
      animatorSet = null
    }
    removeCallbacks(runnable)
  }

  internal fun showShopNavBarAnimation() {
    // 设置浮动高度，这里设置为原始位置向下偏移一定高度
    val floatHeight: Int = navBarHeadlines.getHeight()
    // 设置宽度变化动画
    val transferY = floatHeight + navBarHeadlines.getY()
    val transferX = navBarHeadlines.getWidth()
    navBarShop.y = transferY.toFloat()
    // Width 1 rather than 0 gives the ValueAnimator below a starting value that matches the
    // layout.
    navBarShop.layoutParams.width = 1

    val translationAnimator: Animator = ObjectAnimator.ofFloat(
      navBarShop, "y", transferY.toFloat(), navBarHeadlines.getY()
    )
    translationAnimator.interpolator = OvershootInterpolator()

    val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(navBarShop, "alpha", 0.0f, 1.0f)
    alphaAnimator.setDuration(600)

    // OvershootInterpolator makes the width briefly pass the headlines width before settling on
    // it, like the upward slide.
    val widthAnimator: ValueAnimator = ValueAnimator.ofInt(1, transferX)
    widthAnimator.interpolator = OvershootInterpolator()
    // Each frame writes the animated width into the layout params and asks for a new layout, since
    // changing the params alone does not resize the view.
    widthAnimator.addUpdateListener { valueAnimator ->
      val value = valueAnimator.getAnimatedValue()
      if (value is Int) {
        navBarShop.layoutParams.width = value
        navBarShop.requestLayout()
      }
    }

    // 组合动画
    animatorSet = AnimatorSet()
    animatorSet?.playTogether(translationAnimator, alphaAnimator, widthAnimator)
    animatorSet?.duration = 800

    animatorSet?.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        // The shop is made visible and the expose event sent only when the animation actually
        // starts, so a cancelled pending post records nothing.
        navBarShop.setVisibility(VISIBLE)
        recordShopExpose()
      }

      override fun onAnimationEnd(animation: Animator) {}

      override fun onAnimationCancel(animation: Animator) {}

      override fun onAnimationRepeat(animation: Animator) {}
    })

    // 启动动画
    animatorSet?.start()
  }

  private fun recordShopUtm(trigger: String?) {
    // A non-empty trigger is treated as a link whose UTM query values are copied. A null or empty
    // trigger sets the fixed bottom-bar values instead.
    if (trigger?.isNotEmpty() == true) {
      try {
        // HTML decoding turns an escaped link such as one with "&amp;" between parameters into a
        // plain query string before parsing.
        val url = androidx.core.text.HtmlCompat.fromHtml(trigger, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        val uri: Uri = Uri.parse(url)

        // LinkedHashMap keeps the parameters in the order they are matched below; a parameter
        // absent from the link is left out of the map.
        val map = LinkedHashMap<UtmParam, String>()

        uri.matchQueryParam(UtmSource.INSTANCE)?.let { map[it.first] = it.second }
        uri.matchQueryParam(UtmCampaign.INSTANCE)?.let { map[it.first] = it.second }
        uri.matchQueryParam(UtmMedium.INSTANCE)?.let { map[it.first] = it.second }
        uri.matchQueryParam(UtmChannel.INSTANCE)?.let { map[it.first] = it.second }
        uri.matchQueryParam(UtmTerm.INSTANCE)?.let { map[it.first] = it.second }

        uri.matchQueryParam(UtmContent.INSTANCE)?.let { map[it.first] = it.second }
        uri.matchQueryParam(UtmType.INSTANCE)?.let { map[it.first] = it.second }
        ShopSdkUtil.setUtmProperties(map)
      } catch (e: Exception) {
        // On any parse failure the error is logged and no UTM properties are set for this click.
        LogUtil.e("ShopSdkUtil", "Get UTM From link error,msg is: " + e.message)
      }
    } else {
      val utm = linkedMapOf<UtmParam, String>(
        UtmSource.INSTANCE to "Community",
        UtmMedium.INSTANCE to "App_bar",
        UtmCampaign.INSTANCE to "mktso_micom_${AppSettings.locale}_sustain_App_bar",
        UtmContent.INSTANCE to "App_bar"
      )
      ShopSdkUtil.setUtmProperties(utm)
    }
  }

  /**
   * Same site choice and page-config check as recordShopExpose, but sends a click event with its
   * own tip id.
   */
  private fun recordShopClick() {
    if (navBarShop.visibility == View.VISIBLE) {
      val context = context
      val activity = ActivityUtils.getActivity(context)

      val shopSite = if (AppSettings.isGlobal()) {
        val displayGlobalSite = UserCache.getShopSite()
        if (displayGlobalSite.isNullOrBlank() || !UserCache.isBbsSiteEnabled()) {
          AppSettings.locale ?: "global"
        } else {
          displayGlobalSite
        }.let { if (it.equals("gb", ignoreCase = true)) "uk" else it }
      } else {
        AppSettings.locale
      }

      if (activity is CommonBaseActivity) {
        PageConfig(
          "shop",
          activity.getSourcePage(),
          ""
        ).run {
          val buttonName = "shop_sdk_${shopSite}"
          if (TrackEvents.hasPageConfig(this)) {
            val params = EventParams(25).apply {
              put(currentPage, "page_type")
              put(sourceLocation, "source_location")
              put(openPage, "open_page")
              put("sdk", "module_name")
              put(buttonName, "button_name")
            }
            AnalyticsTracker.addTipParams(params, "1222.41.2.1.39397")
            AnalyticsTracker.trackEvent("click", params.getJsonObject())
          }
        }
      }
    }
  }

  /**
   * Reapplies the selected state from currentTabIndex without calling the listener or sending
   * tracking.
   */
  fun changeTabTheme() {
    var indexN = 0
    tabItems.forEach {
      it.setItemSelected(indexN == currentTabIndex)
      indexN++
    }
  }

  fun setOnCheckedChangeListener(listener: (Int, BottomNavBarItem) -> Unit) {
    this.listener = listener
  }

  fun showShopNavBar() {
    // The shop tab is inserted at index 2, so every tab from there on moves up by one.
    tabItems = arrayOf<BottomNavBarItem>(navBarHeadlines, navBarForum, navBarShop, navBarMe)
    icons = iconsWithShop
    titles = resources.getStringArray(R.array.homeTabTitlesWithShop)

    tabItems.forEachIndexed { i, item ->
      item.setIconsAndText(icons[i][0], icons[i][1], titles[i])
      item.setOnClickListener { onShopTabItemClick(item, i, it) }
      setAccessCheck(item, i)
    }

    // Example: with three tabs, index 2 was Me; in the four-tab list Me is index 3, while indices
    // 0 and 1 stay the same.
    val indexRebase =
      currentTabIndex.let { tabIndex -> if (tabIndex >= 2) tabIndex + 1 else tabIndex }
    currentTabIndex = indexRebase

    // For any index from the three-tab bar the remapped value is at most 3, which still fits the
    // four-tab list; otherwise the first tab is clicked to pick a valid selection.
    if (indexRebase < tabItems.size) {
      tabItems[indexRebase].setItemSelected(true)
    } else {
      tabItems[0].performClick()
    }

    startShowShopNavBarAnimation()
  }

  private fun onShopTabItemClick(navBarItem: BottomNavBarItem, index: Int, view: View) {
    selectItem(navBarItem, index)
    recordShop(navBarItem, null)
  }


  /** The two tab clicks that BottomNavBarItemClickListener hands on (0: the first set of tabs, else: the set with the shop). */
  companion object {
    @JvmStatic
    fun handleItemClick(navBar: BottomNavBar, navBarItem: BottomNavBarItem, index: Int, view: View) {
      navBar.onTabItemClick(navBarItem, index, view)
    }

    @JvmStatic
    fun handleItemViewClick(navBar: BottomNavBar, navBarItem: BottomNavBarItem, index: Int, view: View) {
      navBar.onShopTabItemClick(navBarItem, index, view)
    }
  }
}
