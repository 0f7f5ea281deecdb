/*
 * Builds a fixed-height horizontal row in code and exposes setters that fill it in and show its
 * parts. From the start edge, the row holds a back image and a one-line title that share one click
 * listener, then a rounded search box that stays hidden until setLeftSearchTxt swaps it in for the
 * title. After those come two icon slots, each in its own FrameLayout with a badge pinned to its
 * top end corner. Both icon slots start hidden and appear once an icon resource is set, and their
 * badges are shown or hidden separately. No state is kept beyond the child views themselves.
 */
package com.mi.global.shop.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil

/**
 * Title bar of the shop screens: back icon and title (or a search box) on the left, a more icon
 * with an unread dot and a cart icon with its item count on the right.
 */
class CommonToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Row that holds every part; it is the toolbar's only direct child, so setContentVisibility
     * hides or shows all of the bar's content at once.
     */
    private val content = LinearLayout(context)
    private val leftCommonImage = ImageView(context)
    private val leftCommonTxt = TextView(context)
    private val leftSearch = LinearLayout(context)
    private val leftSearchIcon = ImageView(context)
    private val leftSearchTxt = TextView(context)
    /**
     * Kept as a field so setLeftSearchLineColor can restroke the search box outline later; the
     * stroke width is 1 pixel, not a dp value.
     */
    private val leftSearchLine = GradientDrawable()
    private val rightIcon = ImageView(context)
    private val rightAlert = View(context)
    private val secondRightIcon = ImageView(context)
    private val secondRightText = TextView(context)

    init {
        // One size serves as the side of each icon slot and as the height of the whole row.
        val iconSize = DensityUtil.dp2px(44f)
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        leftCommonImage.setImageResource(android.R.drawable.ic_menu_revert)
        leftCommonImage.scaleType = ImageView.ScaleType.CENTER
        content.addView(leftCommonImage, LinearLayout.LayoutParams(iconSize, iconSize))
        leftCommonTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        leftCommonTxt.setTextColor(Color.BLACK)
        leftCommonTxt.setSingleLine()
        leftCommonTxt.ellipsize = TextUtils.TruncateAt.END
        // Width 0 with weight 1 lets the title take whatever room the icons leave, and a long
        // title ends in an ellipsis instead of pushing the icons out.
        content.addView(leftCommonTxt, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        leftSearch.orientation = LinearLayout.HORIZONTAL
        leftSearch.gravity = Gravity.CENTER_VERTICAL
        leftSearchLine.cornerRadius = DensityUtil.dp2px(18f).toFloat()
        leftSearchLine.setStroke(1, Color.GRAY)
        leftSearch.background = leftSearchLine
        leftSearch.addView(leftSearchIcon, LinearLayout.LayoutParams(DensityUtil.dp2px(32f), DensityUtil.dp2px(32f)))
        leftSearchTxt.setSingleLine()
        leftSearchTxt.ellipsize = TextUtils.TruncateAt.END
        leftSearch.addView(leftSearchTxt, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        leftSearch.visibility = View.GONE
        // Also width 0 with weight 1; a GONE view takes no room, so whichever of title and search
        // box is shown gets the free width.
        content.addView(leftSearch, LinearLayout.LayoutParams(0, DensityUtil.dp2px(36f), 1f))

        val secondRight = FrameLayout(context)
        secondRight.addView(secondRightIcon, LayoutParams(iconSize, iconSize))
        secondRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        secondRightText.setTextColor(Color.WHITE)
        secondRightText.gravity = Gravity.CENTER
        secondRightText.background = GradientDrawable().apply {
            cornerRadius = DensityUtil.dp2px(8f).toFloat()
            setColor(Color.rgb(0xFF, 0x67, 0x00))
        }
        // The badge stays hidden until setSecondRightText gets a count above 0.
        secondRightText.visibility = View.GONE
        // The badge wraps its text width at a fixed height and sits over the icon's top end
        // corner.
        secondRight.addView(secondRightText, LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(16f), Gravity.END or Gravity.TOP))
        // The slot takes no room until setSecondRightIcon is called.
        secondRightIcon.visibility = View.GONE
        content.addView(secondRight, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, iconSize))

        val right = FrameLayout(context)
        // The more icon is the bar's right part, which the store list is read after.
        rightIcon.id = res.R.id.title_bar_right_part
        right.addView(rightIcon, LayoutParams(iconSize, iconSize))
        rightAlert.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        // The 6-unit oval dot stays hidden until showRightAlert(true).
        rightAlert.visibility = View.GONE
        right.addView(rightAlert, LayoutParams(DensityUtil.dp2px(6f), DensityUtil.dp2px(6f), Gravity.END or Gravity.TOP))
        // The slot takes no room until setRightIcon or setRightIconWithContentDescription is
        // called.
        rightIcon.visibility = View.GONE
        content.addView(right, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, iconSize))

        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, iconSize))
    }

    fun setContentVisibility(visibility: Int) {
        content.visibility = visibility
    }

    fun setLeftCommonTxt(text: String?) {
        leftCommonTxt.text = text
    }

    /**
     * The same listener goes on the image and on the title, so a tap on either acts alike.
     */
    fun setLeftCommonImageListener(listener: (View) -> Unit) {
        leftCommonImage.setOnClickListener(listener)
        leftCommonTxt.setOnClickListener(listener)
    }

    /** Setting a search text turns the left side into the search box. */
    fun setLeftSearchTxt(text: String?) {
        leftCommonTxt.visibility = View.GONE
        leftSearch.visibility = View.VISIBLE
        leftSearchTxt.text = text
    }

    fun setLeftSearchTxtColor(color: Int) {
        leftSearchTxt.setTextColor(color)
    }

    fun setLeftSearchIcon(resId: Int) {
        leftSearchIcon.setImageResource(resId)
    }

    fun setLeftSearchLineColor(color: Int) {
        // Replaces only the stroke colour, keeping the 1 pixel width set in init.
        leftSearchLine.setStroke(1, color)
    }

    fun setLeftSearchListener(listener: (View) -> Unit) {
        leftSearch.setOnClickListener(listener)
    }

    fun setRightIcon(resId: Int) {
        rightIcon.setImageResource(resId)
        rightIcon.visibility = View.VISIBLE
    }

    fun setRightIconWithContentDescription(resId: Int, description: String?) {
        // Goes through setRightIcon, so the icon also becomes visible.
        setRightIcon(resId)
        rightIcon.contentDescription = description
    }

    fun setRightListener(listener: (View) -> Unit) {
        rightIcon.setOnClickListener(listener)
    }

    fun showRightAlert(show: Boolean) {
        rightAlert.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSecondRightIcon(resId: Int) {
        secondRightIcon.setImageResource(resId)
        secondRightIcon.visibility = View.VISIBLE
    }

    fun setSecondRightIconWithContentDescription(resId: Int, description: String?) {
        // Goes through setSecondRightIcon, so the icon also becomes visible.
        setSecondRightIcon(resId)
        secondRightIcon.contentDescription = description
    }

    fun setRightSecondListener(listener: (View) -> Unit) {
        secondRightIcon.setOnClickListener(listener)
    }

    /** The cart count on the cart icon; none shown for 0 or less, "99+" above 99. */
    fun setSecondRightText(count: Int) {
        // Examples: 7 shows "7", 120 shows "99+", and 0 or -3 hides the badge, which keeps its old
        // text while hidden.
        if (count <= 0) {
            secondRightText.visibility = View.GONE
            return
        }
        secondRightText.text = if (count > 99) "99+" else count.toString()
        secondRightText.visibility = View.VISIBLE
    }
}
