package com.mi.global.bbslib.postdetail.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ForumItemBinding
import app.databinding.ThumbnailPairBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.ChatItemBinding
import app.ui.binding.LineItemBinding
import app.common.ColorDotBinding
import app.databinding.MoreButtonBinding
import com.mi.global.bbslib.commonui.CommonTextView

// The publish screen's views inside the shared bindings of its layout, in the places where
// PublishActivityProvider puts them.

/** The topic row (topicLayout): ListItemBinding(topicLayout, ivTopicTag, selectTopicText, topicRecyclerView). */
val ListItemBinding.clTopic: ConstraintLayout get() = rootView as ConstraintLayout
val ListItemBinding.ivTopicTag: View get() = firstView
val ListItemBinding.selectTopicText: TextView get() = secondView as TextView
val ListItemBinding.rvTopic: RecyclerView get() = thirdView as RecyclerView

/** The bottom menu (postBottomMenuBar): its two buttons, the camera and the picture picker. */
val ThumbnailPairBinding.flTakePhoto: ImageView get() = imageFirst
val ThumbnailPairBinding.flChoosePhoto: ImageView get() = imageSecond

/** The forum row: the whole row opens the forum picker, the arrow points to it. */
val ForumItemBinding.clSelectForum: ConstraintLayout get() = rootLayout
val ForumItemBinding.ivArrow: View get() = rightArrow

/** The bottom menu's buttons by what they add: a link (postMenuAddLink) and pictures (postMenuAddPic). */
val ThumbnailPairBinding.linkBtn: ImageView get() = imageFirst
val ThumbnailPairBinding.imageBtn: ImageView get() = imageSecond

/**
 * The link card (shortContentLinkView): ChatItemBinding(shortContentLinkView, dataViewGroup,
 * linkDelBtn, linkLoading, linkView).
 */
val ChatItemBinding.linkContainer: View get() = rootView
val ChatItemBinding.linkContentGroup: View get() = firstView
val ChatItemBinding.linkDeleteBtn: View get() = secondView
val ChatItemBinding.linkProgress: View get() = thirdView
val ChatItemBinding.linkView: View get() = fourthView

/** The event terms row (renovationAgreeLayout): its check box. */
val ColorDotBinding.tcCheckBox: View get() = agreeCheckBox

/**
 * The event form (renovationFormLayout): LineItemBinding(renovationFormLayout,
 * agreeRenovationTextView, checkAgreeRenovation (the mail check box), edit (the mail field), line, requiredView).
 */
val LineItemBinding.edmCheckBox: View get() = secondView as View
val LineItemBinding.emailEdit: View get() = thirdView as View

/** The device model row (addModelView): its text (phoneModelText). */
val MoreButtonBinding.modelText: CommonTextView get() = moreButton
