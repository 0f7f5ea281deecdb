/*
 * Expands or collapses one of the interest dialog's two lists when its header is tapped: type 0
 * drives replyList with coverImage, and any other type drives commentList with shareIcon. The
 * arrow's rotation holds the open state, with 0 for collapsed and 180 for expanded. Each tap flips
 * the rotation and animates the list between the collapsed height and the target height.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import viewbinding.ListLayoutBinding
import kotlin.math.min

class InterestToggleClickListener(
    val type: Int,
    val dialog: InterestDialog,
    val itemBinding: ListLayoutBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The target is the list's stored height capped at maxListHeight, and falls back
                // to maxListHeight when it is not positive: 300 with a cap of 500 gives 300, while
                // 0 gives 500.
                val dis1 = min(dialog.firstListHeight, dialog.maxListHeight()).run {
                    when {
                        this > 0 -> this
                        else -> dialog.maxListHeight()
                    }
                }
                itemBinding.run {
                    if (coverImage.rotation == 0f) {
                        coverImage.rotation = 180f
                        InterestDialog.animateHeight(replyList, dialog.collapsedHeight(), dis1)
                    } else {
                        coverImage.rotation = 0f
                        InterestDialog.animateHeight(replyList, dis1, dialog.collapsedHeight())
                    }
                }
            }
            else -> {
                val dis2 = min(dialog.secondListHeight, dialog.maxListHeight()).run {
                    when {
                        this > 0 -> this
                        else -> dialog.maxListHeight()
                    }
                }
                itemBinding.run {
                    if (shareIcon.rotation == 0f) {
                        shareIcon.rotation = 180f
                        InterestDialog.animateHeight(commentList, dialog.collapsedHeight(), dis2)
                    } else {
                        shareIcon.rotation = 0f
                        InterestDialog.animateHeight(commentList, dis2, dialog.collapsedHeight())
                    }
                }
            }
        }
    }
}
