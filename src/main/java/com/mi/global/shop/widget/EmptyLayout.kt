/*
 * Shows an empty-state placeholder by inflating a layout with a background, a content area, an
 * image and a hint, and adding it to fill this vertical LinearLayout. XML attributes style these
 * child views only when an AttributeSet is given. Views built from code alone keep the inflated
 * layout's own look. Taps on the content area go through onClick to clickAction.
 */
package com.mi.global.shop.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.res.ColorIds
import app.res2.DimenRes
import app.resources4.DrawableRes
import app.resources4.IdRes
import app.resources4.LayoutRes
import res.StyleableIds

class EmptyLayout : LinearLayout, View.OnClickListener {

    private var mView: View? = null
    private val mContext: Context
    private lateinit var emptyBgView: LinearLayout
    private lateinit var emptyContentView: LinearLayout
    private lateinit var emptyImgView: ImageView
    private lateinit var emptyHintView: TextView


    /**
     * Runs when the content area is tapped. While null, taps do nothing.
     */
    var clickAction: (()->Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        if (mView == null) {
            // Inflating with a null root drops the layout params of the layout's root element, so
            // addView below supplies MATCH_PARENT for both sides.
            mView = LayoutInflater.from(context).inflate(LayoutRes.widget_empty, null)
            emptyBgView = mView!!.findViewById(IdRes.empty_bg)
            emptyContentView = mView!!.findViewById(IdRes.empty_content)
            emptyImgView = mView!!.findViewById(IdRes.empty_img)
            emptyHintView = mView!!.findViewById(IdRes.empty_text)
        }
        // Only the content area gets this listener, and onClick also checks the id before acting.
        emptyContentView.setOnClickListener(this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableIds.EmptyLayout, defStyleAttr, 0)
            // A missing or empty hint makes the text view GONE, so it takes no space below the
            // image.
            if (TextUtils.isEmpty(a.getText(StyleableIds.EmptyLayout_emptyHint))) {
                emptyHintView.visibility = View.GONE
            } else {
                emptyHintView.visibility = View.VISIBLE
                emptyHintView.text = a.getText(StyleableIds.EmptyLayout_emptyHint)
            }
            // When the attribute is absent, the hint uses the color_898989 resource.
            val emptyHintColor = a.getColor(StyleableIds.EmptyLayout_emptyHintColor, resources.getColor(ColorIds.color_898989))
            emptyHintView.setTextColor(emptyHintColor)
            val emptyImg = a.getDrawable(StyleableIds.EmptyLayout_emptyImg)
            if (emptyImg == null) {
                val empty_img_default = resources.getDrawable(DrawableRes.empty_default)
                emptyImgView.setImageDrawable(empty_img_default)
            } else {
                emptyImgView.setImageDrawable(emptyImg)
            }
            val bgColor = a.getColor(StyleableIds.EmptyLayout_emptyBgColor, Color.WHITE)
            emptyBgView.setBackgroundColor(bgColor)
            // -1 marks "not set". Any given value of 0 or more pins the content near the top. For
            // example, a margin of 40px sets a top margin of 40 with horizontal centering only.
            // Without it, the content is centered both ways.
            val contentMarginTop = a.getDimension(StyleableIds.EmptyLayout_emptyContentMarginTop, -1f)
            // The padding applies only to the left and right of the background and defaults to
            // 20dp. toInt truncates, so 52.5px becomes 52.
            val contentPadding = a.getDimension(StyleableIds.EmptyLayout_emptyContentPadding, resources.getDimension(DimenRes.dimen_20dp))
            emptyBgView.setPadding(contentPadding.toInt(), 0, contentPadding.toInt(), 0)
            // The params object is changed in place before this view is added, so the first layout
            // uses the new margin and gravity.
            val params: LayoutParams = emptyContentView.layoutParams as LayoutParams
            if (contentMarginTop >= 0f) {
                params.setMargins(0, contentMarginTop.toInt(), 0, 0)
                params.gravity = Gravity.CENTER_HORIZONTAL
            } else {
                params.gravity = Gravity.CENTER
            }
        }
        addView(mView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        orientation = VERTICAL
    }

    /**
     * clickAction is invoked only when it is set and the tapped view is the content area.
     */
    override fun onClick(v: View?) {
        if (clickAction != null && v !=null && v.id == IdRes.empty_content) {
            if (clickAction != null) {
                clickAction?.invoke()
            }
        }
    }
}
