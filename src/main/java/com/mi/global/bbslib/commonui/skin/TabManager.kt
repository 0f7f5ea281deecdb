/*
 * Styles the tabs of a TabLayout from a table of looks chosen by the layout's tag. The tag is read
 * with toString() and looked up in a lazily built map of TabViewRes entries. Each entry gives a
 * text view id, selected and normal colors, sizes in sp, font weights and a background. Both
 * initTab overloads put a custom view in the tab, set its text and then call setTab. setTab
 * restyles that view for the selected or unselected state and can be called again on the same tab
 * with a new flag.
 */
package com.mi.global.bbslib.commonui.skin

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.skin.config.TabViewRes
import com.mi.global.bbslib.commonui.utils.FontWeight

object TabManager {
    /**
     * These strings are the map keys, so a TabLayout's tag must equal one of them for its tabs to
     * be styled; tags are case-sensitive, e.g. "photoWall" and not "PhotoWall".
     */
    const val TAB_TYPE_COMMON = "Common"
    const val TAB_TYPE_HOME = "Home"
    const val TAB_TYPE_AVATAR_FRAME = "AvatarFrame"
    const val TAB_TYPE_ASK = "Ask"
    const val TAB_TYPE_HOME_FORUM = "HomeForum"
    const val TAB_TYPE_PHOTO_WALL = "photoWall"
    const val TAB_TYPE_POINTS_FUNCTION = "pointsFun"

    /**
     * Built on first access and then shared by every call; Common, Home, HomeForum, AvatarFrame
     * and pointsFun reuse android.R.id.text1, the id the text-only initTab gives its view, while
     * Ask and photoWall look for other ids that only an inflated layout can supply.
     */
    private val tabResMap: Map<String, TabViewRes> by lazy {
        // Base look is 14sp in both states, bold when selected and medium otherwise; the copied
        // entries below change only the two sizes.
        val tabViewRes = TabViewRes(
            android.R.id.text1,
            CommonUiColors.slideTabSelectedTextColor,
            CommonUiColors.slideTabNormalTextColor,
            14F,
            14F,
            textSelectFont = FontWeight.BOLD,
            textNormalFont = FontWeight.MEDIUM,
        )
        mapOf(
            TAB_TYPE_COMMON to tabViewRes,
            TAB_TYPE_HOME to tabViewRes.copy(
                textSelectSize = 17F,
                textNormalSize = 17F,
            ),
            TAB_TYPE_HOME_FORUM to tabViewRes.copy(
                textSelectSize = 22F,
                textNormalSize = 15F,
            ),
            TAB_TYPE_AVATAR_FRAME to tabViewRes.copy(
                textSelectSize = 18F,
                textNormalSize = 14F,
            ),
            TAB_TYPE_ASK to TabViewRes(
                IdResources.tvTabTitle,
                CommonUiColors.askSlideTabSelectedText,
                CommonUiColors.askSlideTabNormalText,
                14F,
                14F,
                DrawableResources.ask_tab_view_bg,
            ),
            TAB_TYPE_PHOTO_WALL to TabViewRes(
                IdResources.tvPhotoTabTitle,
                CommonUiColors.askSlideTabSelectedText,
                CommonUiColors.tabTextNormalPhotoWall,
                14F,
                14F,
                DrawableResources.photowall_tab_view_bg,
                FontWeight.MEDIUM,
                FontWeight.MEDIUM,
            ),
            TAB_TYPE_POINTS_FUNCTION to tabViewRes.copy(
                textSelectSize = 16F,
                textNormalSize = 16F,
            ),
        )
    }

    /**
     * JvmStatic lets Java call TabManager.getDefaultTabResMap() without going through INSTANCE; it
     * returns the same map that setTab reads.
     */
    @JvmStatic
    fun getDefaultTabResMap(): Map<String, TabViewRes> = tabResMap

    /**
     * A null tab returns at once, and a null select is styled the same as false, since only true
     * counts as selected.
     */
    fun setTab(tab: TabLayout.Tab?, select: Boolean? = false) {
        if (tab == null) {
            return
        }
        // The style key is the tag of the tab's TabLayout; with no parent or no tag it becomes "",
        // which matches no entry, so the lookup below returns.
        val key = tab.parent?.tag?.toString() ?: ""
        val tabRes = tabResMap[key] ?: return
        // The custom view must contain a CommonTextView with the entry's id, otherwise nothing is
        // styled; for example, an Ask tab built by the text-only initTab has only text1 and stops
        // here.
        val tabtextView = tab.customView?.findViewById<CommonTextView>(tabRes.textResId) ?: return
        if (select == true) {
            tabtextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabRes.textSelectSize)
            tabtextView.setTextColor(ContextCompat.getColor(tabtextView.context, tabRes.textSelectColor))
            tabtextView.setFontWeight(tabRes.textSelectFont)
        } else {
            tabtextView.setTextColor(ContextCompat.getColor(tabtextView.context, tabRes.textNormalColor))
            tabtextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabRes.textNormalSize)
            tabtextView.setFontWeight(tabRes.textNormalFont)
        }
        // The same background resource is set in both states.
        tabtextView.setBackgroundResource(tabRes.textBackground)
    }

    /**
     * The layout's tag must already be set before this call, because setTab at the end reads it to
     * pick the style.
     */
    fun initTab(tab: TabLayout.Tab, tabText: String, select: Boolean? = false) {
        // Without a context from the tab's layout no view can be built, so the tab is left untouched.
        val tabChild = tab.parent?.context?.let {
            CommonTextView(it).apply {
                id = android.R.id.text1
                gravity = Gravity.CENTER
            }
        } ?: return
        // Text is set before the custom view replaces the default one; setting the custom view
        // refreshes the tab so the new view is shown before styling.
        tab.setText(tabText)
        tab.customView = tabChild

        setTab(tab, select)
    }

    /**
     * Text goes to the view with textViewId, but setTab styles the view with the entry's
     * textResId; if the two ids differ, the text and the style land on different views.
     */
    fun initTab(
        tab: TabLayout.Tab,
        @LayoutRes layoutId: Int,
        textViewId: Int,
        tabText: String,
        select: Boolean? = false,
    ) {
        // The tab view is passed as parent only so the layout's root params are inflated;
        // attachToRoot is false because assigning customView adds the view.
        val tabChild = LayoutInflater.from(tab.view.context).inflate(layoutId, tab.view, false)
        tab.customView = tabChild
        // Looked up after the custom view is set so the view is already installed in the tab; a missing id leaves the
        // text unset.
        val tvContent = tab.customView?.findViewById<CommonTextView>(textViewId)
        tvContent?.text = tabText
        setTab(tab, select)
    }
}
