/*
 * Fills an accessibility node for a like button when node info is requested, with the variant
 * picked by the constructor index. PostDetailIconUtils.applyLikeIcon passes index 0 for a liked
 * post and 1 otherwise, and the count chooses between the singular and plural descriptions.
 */
package com.mi.global.bbslib.postdetail.util

import android.content.Context
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * Accessibility info for a like button: sets the checked state and describes the like count.
 * Indexes 0 and 2 mark the button as liked, the others as not liked.
 */
class LikeAccessibilityAction(
    private val count: Int,
    private val context: Context,
    private val index: Int
) : (View, AccessibilityNodeInfoCompat) -> Unit {

    /**
     * Indexes 2 and 3 repeat the bodies of 0 and 1, so any change to a description must be made in
     * both matching branches.
     */
    override fun invoke(host: View, info: AccessibilityNodeInfoCompat) {
        when (index) {
            0 -> {
                info.isChecked = true
                // Only a count of exactly 1 takes the singular string. Counts of 0, 5 or a
                // negative number all use the plural format with the count filled in; for example,
                // a count of 5 formats str_des_liked_many with 5.
                info.contentDescription =
                    if (count == 1) context.getString(StringResourceIds.str_des_liked_one) else context.getString(
                        StringResourceIds.str_des_liked_many,
                        count
                    )
            }

            1 -> {
                info.isChecked = false
                info.contentDescription =
                    if (count == 1) context.getString(StringResourceIds.str_des_like_one) else context.getString(
                        StringResourceIds.str_des_like_many,
                        count
                    )
            }

            2 -> {
                info.isChecked = true
                info.contentDescription =
                    if (count == 1) context.getString(StringResourceIds.str_des_liked_one) else context.getString(
                        StringResourceIds.str_des_liked_many,
                        count
                    )
            }

            else -> {
                info.isChecked = false
                info.contentDescription =
                    if (count == 1) context.getString(StringResourceIds.str_des_like_one) else context.getString(
                        StringResourceIds.str_des_like_many,
                        count
                    )
            }
        }
    }
}
