package com.mi.global.bbslib.commonui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import statusbar.StatusBarHelper

/**
 * The search bar at the top of a screen, from cu_common_search_bar: a space of the status bar's
 * height, the search field, and a right icon or a right text (e.g. cancel). The right icon id is
 * kept so the skin (ThemeAttr) can reapply it.
 */
class CommonSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val cover: View by lazy { CommonSearchBarViewProvider(this, 0)() as View }
    val statusBarView: View by lazy { CommonSearchBarViewProvider(this, 1)() as View }
    val searchEditText: CommonSearchEditText by lazy { CommonSearchBarViewProvider(this, 2)() as CommonSearchEditText }
    val searchBarRightBtn: ImageView by lazy { CommonSearchBarViewProvider(this, 3)() as ImageView }
    val searchBarRightText: TextView by lazy { CommonSearchBarViewProvider(this, 4)() as TextView }

    var rightIconRes = 0

    init {
        LayoutInflater.from(context).inflate(LayoutResources.cu_common_search_bar, this, true)
    }

    private fun setStatusBarHeight(height: Int) {
        statusBarView.layoutParams = statusBarView.layoutParams.apply { this.height = height }
    }

    fun setStatusBarHeightForActivity(activity: Activity) = setStatusBarHeight(StatusBarHelper.getStatusBarHeight(activity))

    fun setStatusBarHeightForFragment(fragment: Fragment) = setStatusBarHeight(StatusBarHelper.getStatusBarHeight(fragment))

    fun setRightText(text: CharSequence, listener: View.OnClickListener) {
        searchBarRightBtn.visibility = View.GONE
        searchBarRightText.text = text
        searchBarRightText.visibility = View.VISIBLE
        searchBarRightText.setOnClickListener(listener)
    }

    fun setRightImageIcon(iconRes: Int, listener: View.OnClickListener) {
        rightIconRes = iconRes
        searchBarRightText.visibility = View.GONE
        searchBarRightBtn.setImageResource(iconRes)
        searchBarRightBtn.visibility = View.VISIBLE
        searchBarRightBtn.setOnClickListener(listener)
    }

    fun hideRightViews() {
        searchBarRightBtn.visibility = View.GONE
        searchBarRightText.visibility = View.GONE
    }

    /** A click on the search field, e.g. to open the search screen. */
    fun setOnSearchClickListener(listener: View.OnClickListener) {
        searchEditText.makeClickOnly()
        searchEditText.setOnClickListener(listener)
    }
}
