package com.mi.global.bbslib.postdetail.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.RadioButton
import android.widget.TextView
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonui.CompoundDrawableTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

/**
 * Icon and accessibility helpers for the comment, like and "want go" views of a post.
 */
object PostDetailIconUtils {

    /**
     * Sets the comment icon on [tv] with a 4dp drawable padding and a 24dp icon size.
     */
    fun applyCommentIcon(
        tv: TextView
    ) {
        val sizeDp: Int = 24
        val context = tv.context
        val px = dpToPx(4, context)
        // sizeDp is fixed at 24, so the fallback branch never runs; with it the icon is 24dp.
        val iconSize = if (sizeDp > 0) dpToPx(sizeDp, context) else dpToPx(24, context)
        CompoundDrawableHelper.setStartDrawable(tv, DrawableResources2.com_ic_comment, px)
        // Explicit icon sizing only works on CompoundDrawableTextView; a plain TextView keeps the
        // drawable's own size.
        if (tv is CompoundDrawableTextView) {
            tv.setDrawableWidthAndHeight(iconSize, iconSize)
            AccessibilityUtils.setButtonRole(tv)
        }
    }

    /**
     * Sets the like icon and its accessibility state on [likeView].
     * @param isLiked whether the post is liked
     * @param count like count used in the accessibility description
     * @param smallIcon selects the smaller icon variant
     * @param size icon size in dp; when not positive a default size is used
     */
    fun applyLikeIcon(
        likeView: TextView,
        isLiked: Boolean,
        count: Int,
        smallIcon: Boolean? = false,
        size: Int? = 24
    ) {
        val context = likeView.context
        // The smaller variant uses 2dp drawable padding instead of 4dp.
        val px = if (smallIcon == true) dpToPx(2, context) else dpToPx(4, context)

        // A positive size always wins; with size null or not positive, the small variant gets 16dp
        // and the regular one 24dp.
        val iconSize = if (size != null && size > 0) dpToPx(size, context) else if (smallIcon == true) {
            dpToPx(16, context)
        } else {
            dpToPx(24, context)
        }
        // Index 0 marks the node checked, index 1 unchecked; see LikeAccessibilityAction.
        if (isLiked) {
            AccessibilityUtils.setRole(likeView, RadioButton::class.java, LikeAccessibilityAction(count, context, 0))
            CompoundDrawableHelper.setStartDrawable(likeView, DrawableResources.comm_ic_thumb_checked, px)
        } else {
            AccessibilityUtils.setRole(likeView, RadioButton::class.java, LikeAccessibilityAction(count, context, 1))
            // The smallIcon flag only picks between two unchecked drawables; the checked state
            // always uses the same one.
            if (smallIcon == true) {
                CompoundDrawableHelper.setStartDrawable(likeView, DrawableResources.com_ic_thumb_normal, px)
            } else {
                CompoundDrawableHelper.setStartDrawable(likeView, DrawableResources.com_ic_thumb_normal_new, px)
            }
        }

        if (likeView is CompoundDrawableTextView) {
            likeView.setDrawableWidthAndHeight(iconSize, iconSize)
        }
    }

    /**
     * Updates the accessibility description of a like view and announces the new state.
     * @param toLike whether the post is now liked
     * @param likeCount current like count
     */
    fun announceLikeState(
        context: Context,
        actLikeView: View,
        toLike: Boolean,
        likeCount: Int
    ) {
        // For a count of 1 the singular string is used, otherwise the plural string formatted with
        // the count.
        val targetDesc: String = if (toLike) {
            if (likeCount == 1) context.getString(StringResourceIds.str_des_liked_one) else context.getString(
                StringResourceIds.str_des_liked_many,
                likeCount
            )
        } else {
            if (likeCount == 1) context.getString(StringResourceIds.str_des_like_one) else context.getString(
                StringResourceIds.str_des_like_many,
                likeCount
            )
        }

        // The checked state is set before the description and event, so the announcement reflects
        // the new state.
        AccessibilityUtils.setRole(actLikeView, RadioButton::class.java, { v, info ->
                HomepageHelpers.applyViewFlag(v, "<unused var>", info, "info", true)
                info.isChecked = toLike
            })
        actLikeView.contentDescription = targetDesc

        // Sending an accessibility focus event makes a screen reader speak the updated description
        // right after the toggle.
        actLikeView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

    }

    /**
     * Updates the accessibility description of a "want go" view and announces the new state.
     * @param checked whether the view is checked
     * @param likeCount number of people shown in the description
     */
    fun announceWantGo(
        context: Context,
        wantGoView: View,
        checked: Boolean,
        likeCount: Int
    ) {
        // The count is passed as a string, so the format placeholder must accept text.
        val targetDesc: String =
            context.getString(StringResourceIds.str_xfc_people_want_go, likeCount.toString())
        AccessibilityUtils.setRole(wantGoView, RadioButton::class.java, { v, info ->
                HomepageHelpers.applyViewFlag(v, "<unused var>", info, "info", true)
                info.isChecked = checked
            })

        wantGoView.contentDescription = targetDesc
        wantGoView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

}
