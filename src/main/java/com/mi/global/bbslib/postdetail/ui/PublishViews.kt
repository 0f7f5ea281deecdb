package com.mi.global.bbslib.postdetail.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ForumItemBinding
import app.databinding.ThumbnailPairBinding
import app.ui.binding.ListItemBinding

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
