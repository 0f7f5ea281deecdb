/*
 * Builds one bottom-bar tab in code: a centred column of icon over title, with a badge view laid
 * over the frame's top end. setIconsAndText stores two resource ids and replaces the two lazy
 * drawables, built by BottomNavBarItemProvider with this item and 0 or 1. setItemSelected reads
 * one of them, so a drawable loads only when first shown. The companion functions turn a stored id
 * into a drawable and give null for id 0.
 */
package com.mi.global.bbs.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.mi.global.bbs.R
import com.mi.global.bbslib.commonui.CommonTextView

/**
 * One tab of BottomNavBar: its icon over its title, the icon swapped between the normal and the
 * selected drawable, and an unread badge (navItemInform) at the top end.
 */
class BottomNavBarItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  private var normalIcon: Int = 0
  private var selectedIcon: Int = 0
  /**
   * Before setIconsAndText both of these give null, so selecting the tab clears the icon.
   */
  private var normalVectorXmlLayout: Lazy<Drawable?> = lazy { null }
  private var selectedVectorXmlLayout: Lazy<Drawable?> = lazy { null }

  private val iconView = AppCompatImageView(context)
  private val titleView = CommonTextView(context)
  private val informView = CommonTextView(context)

  init {
    val column = LinearLayout(context)
    column.orientation = LinearLayout.VERTICAL
    column.gravity = Gravity.CENTER_HORIZONTAL
    column.addView(iconView)
    titleView.gravity = Gravity.CENTER
    column.addView(titleView)
    addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    // The fixed id lets other code find the badge. It starts invisible until a caller shows it.
    informView.id = R.id.navItemInform
    informView.gravity = Gravity.CENTER
    informView.visibility = View.INVISIBLE
    addView(informView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
  }

  /** Sets the two icons (loaded when first shown) and the title of this tab. */
  fun setIconsAndText(normalIcon: Int, selectedIcon: Int, text: String) {
    this.normalIcon = normalIcon
    this.selectedIcon = selectedIcon
    // New Lazy objects on each call, so changed ids load fresh drawables rather than the cached
    // ones.
    normalVectorXmlLayout = lazy { BottomNavBarItemProvider(this, 0).invoke() as Drawable? }
    selectedVectorXmlLayout = lazy { BottomNavBarItemProvider(this, 1).invoke() as Drawable? }
    titleView.text = text
    contentDescription = text
    // Reapplies the current selection so the new icons show at once.
    setItemSelected(isSelected)
  }

  fun setItemSelected(selected: Boolean) {
    isSelected = selected
    titleView.isSelected = selected
    iconView.setImageDrawable(if (selected) selectedVectorXmlLayout.value else normalVectorXmlLayout.value)
  }

  /**
   * An id of 0 means no icon has been set yet, so these return null instead of loading a resource.
   */
  companion object {
    @JvmStatic
    fun normalVectorXmlLayout(item: BottomNavBarItem): Drawable? =
      if (item.normalIcon == 0) null else AppCompatResources.getDrawable(item.context, item.normalIcon)

    @JvmStatic
    fun selectedVectorXmlLayout(item: BottomNavBarItem): Drawable? =
      if (item.selectedIcon == 0) null else AppCompatResources.getDrawable(item.context, item.selectedIcon)
  }
}
