/*
 * Produces, on each invoke call, one object or one action for a PublishActivity, chosen by the
 * switchIndex fixed at construction. Indexes 0, 1, 3, 10, 11 and the fallback build things: the
 * inflated layout binding, an error handler, a list of four converted sizes, the media adapter,
 * the add-link dialog and an exit dialog. Index 2 reads a flag, and indexes 4 through 9 change the
 * activity's state, navigate or show a dialog, then return Unit. As a Function0, one instance can
 * be handed to any lazy initializer or no-argument callback. invoke keeps no state of its own and
 * reads the activity's fields (viewModel, adapters, callbacks, flags) at call time, so those must
 * already hold usable values when a branch runs.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.Gravity
import android.view.ViewGroup
import com.mi.global.bbslib.commonbiz.viewmodel.PostContentType
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.PublishMediaAdapter
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import com.mi.global.bbslib.postdetail.view.ExitConfirmDialog
import com.mi.global.bbslib.postdetail.view.InputValidationDialog
import com.mi.global.bbslib.postdetail.view.WindowDismissListener
import renovation.isRenovationEvent
import router.RouteNavigator
import java.util.Arrays
import android.view.View
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Shared provider for the lazily created parts and click actions of [PublishActivity];
 * [switchIndex] selects which one [invoke] produces.
 */
class PublishActivityProvider(
    val activity: PublishActivity,
    val switchIndex: Int
) : Function0<Any> {
    /**
     * The declared type is Any, so the branch picked by switchIndex decides what the result really
     * is: a binding, a Boolean, a List, an adapter, a dialog, an error handler or Unit. Callers
     * must treat it as the type of the branch they configured.
     */
    override fun invoke(): Any {
        val unit = Unit
        val activity = this.activity
        when (switchIndex) {
            0 -> {
                // Binds the publish layout, failing on the first missing child view
                val publishCompanion = PublishActivity.Companion
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // unattached, so its layout params are not resolved against any parent at this
                // point.
                val root = activity.layoutInflater.inflate(
                    app.res3.LayoutIds.pd_activity_publish,
                    null as android.view.ViewGroup?,
                    false
                )
                // Each lookup below searches only the container passed as its first argument. A
                // missing id throws NullPointerException whose message carries the full resource
                // name from getResourceName. Dropping or renaming any of these ids in the layout
                // therefore fails at inflation, not later when the view is used.
                val addModelLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.addModelView
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.addModelView
                        )
                        }")
                // The add-model sub-layout's children are searched inside addModelLayout rather
                // than root, so their ids only need to be unique within that included layout.
                val phoneIcon = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    addModelLayout,
                    app.res3.ViewIds.phoneIcon
                ) as android.widget.ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${addModelLayout.resources.getResourceName(
                        app.res3.ViewIds.phoneIcon
                    )
                    }")
                // The `as CommonTextView?` cast only lets a null result through to the elvis
                // throw. A view of another class under this id throws ClassCastException before
                // the missing-view message could be built.
                val phoneModelText = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    addModelLayout,
                    app.res3.ViewIds.phoneModelText
                ) as com.mi.global.bbslib.commonui.CommonTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${addModelLayout.resources.getResourceName(
                        app.res3.ViewIds.phoneModelText
                    )
                    }")
                // Unchecked cast: if the add-model container is not a ConstraintLayout this throws
                // ClassCastException. MoreButtonBinding receives the container and the model text
                // view, in that order.
                val addModelConstraint = addModelLayout as androidx.constraintlayout.widget.ConstraintLayout
                val moreButtonBinding = app.databinding.MoreButtonBinding(
                    addModelConstraint,
                    phoneModelText,
                    2
                )
                // The divider stays a plain View with no cast, so any view class is accepted under
                // this id.
                val bottomMenuBarDivior = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.bottomMenuBarDivior
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.bottomMenuBarDivior
                        )
                        }")
                // The search scope returns to root here. Each typed cast from now on must match
                // the class the layout declares for that id.
                val clPanel = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.clPanel
                ) as androidx.constraintlayout.widget.ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.clPanel
                    )
                    }")
                val contentPanel = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.contentPanel
                ) as androidx.constraintlayout.widget.ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.contentPanel
                    )
                    }")
                // Only the forum container is located here. Its children are bound by
                // ForumItemBinding.bind on the next line instead of by inline lookups.
                val forumLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.forumLayout
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.forumLayout
                        )
                        }")
                val forumItemBinding = app.binding.ForumItemBinding.bind(forumLayout)
                val frameDragLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.frameDragLayout
                ) as android.widget.FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.frameDragLayout
                    )
                    }")
                // Both views are cast to this module's own view classes, so moving or renaming
                // those classes also means updating the class names in the layout XML.
                val imagerySwitchView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.imagerySwitchView
                ) as com.mi.global.bbslib.postdetail.view.ImageryAwardsSwitchView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.imagerySwitchView
                    )
                    }")
                val imgGridRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.imgGridRecyclerView
                ) as com.mi.global.bbslib.postdetail.view.ImageDragRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.imgGridRecyclerView
                    )
                    }")
                val postBottomCstLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.postBottomCstLayout
                ) as androidx.constraintlayout.widget.ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.postBottomCstLayout
                    )
                    }")
                // The bottom menu bar serves as the search scope for the add-link and add-picture
                // icons. It is then cast to ConstraintLayout and becomes the root of
                // ThumbnailPairBinding, so it has to be found before them.
                val postBottomMenuBar = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.postBottomMenuBar
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.postBottomMenuBar
                        )
                        }")
                val postMenuAddLink = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    postBottomMenuBar,
                    app.res3.ViewIds.postMenuAddLink
                ) as android.widget.ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${postBottomMenuBar.resources.getResourceName(
                        app.res3.ViewIds.postMenuAddLink
                    )
                    }")
                val postMenuAddPic = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    postBottomMenuBar,
                    app.res3.ViewIds.postMenuAddPic
                ) as android.widget.ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${postBottomMenuBar.resources.getResourceName(
                        app.res3.ViewIds.postMenuAddPic
                    )
                    }")
                // ThumbnailPairBinding takes the menu container followed by the link icon and then
                // the picture icon. Swapping the two icons would swap their roles in the binding.
                val postBottomMenuConstraint = postBottomMenuBar as androidx.constraintlayout.widget.ConstraintLayout
                val thumbnailPairBinding = app.databinding.ThumbnailPairBinding(
                    postBottomMenuConstraint,
                    postMenuAddLink,
                    postMenuAddPic,
                    1
                )
                // The character-count label and the main editor are passed straight to
                // PostDetailBinding rather than grouped into a sub-binding.
                val postEditCharLengthMonitor = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.postEditCharLengthMonitor
                ) as com.mi.global.bbslib.commonui.CommonTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.postEditCharLengthMonitor
                    )
                    }")
                val postEditText = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.postEditText
                ) as com.mi.global.bbslib.commonui.CommonEditText?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.postEditText
                    )
                    }")
                val postTitleBar = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.postTitleBar
                ) as com.mi.global.bbslib.commonui.CommonTitleBar?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.postTitleBar
                    )
                    }")
                // renovationAgreeLayout and renovationFormLayout both contain views with the ids
                // agreeRenovationTextView and checkAgreeRenovation. Scoping each search to its own
                // container is what keeps the two pairs apart, since a search from root would
                // return one of the matches for both.
                val renovationAgreeLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.renovationAgreeLayout
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.renovationAgreeLayout
                        )
                        }")
                val agreeRenovationTextView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationAgreeLayout,
                    app.res3.ViewIds.agreeRenovationTextView
                ) as com.mi.global.bbslib.commonui.CommonTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationAgreeLayout.resources.getResourceName(
                        app.res3.ViewIds.agreeRenovationTextView
                    )
                    }")
                val checkAgreeRenovation = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationAgreeLayout,
                    app.res3.ViewIds.checkAgreeRenovation
                ) as android.widget.CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationAgreeLayout.resources.getResourceName(
                        app.res3.ViewIds.checkAgreeRenovation
                    )
                    }")
                // ColorDotBinding gets the agree container, its text view and its checkbox, all
                // taken from the first renovation section.
                val renovationAgreeConstraint = renovationAgreeLayout as androidx.constraintlayout.widget.ConstraintLayout
                val colorDotBinding = app.common.ColorDotBinding(
                    renovationAgreeConstraint,
                    agreeRenovationTextView,
                    checkAgreeRenovation,
                    6
                )
                val renovationFormLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.renovationFormLayout
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.renovationFormLayout
                        )
                        }")
                // Second lookup of the same two ids, now inside renovationFormLayout. This pair
                // goes into LineItemBinding, while the first pair went into ColorDotBinding.
                val agreeRenovationTextView2 = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.agreeRenovationTextView
                ) as com.mi.global.bbslib.commonui.CommonTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                        app.res3.ViewIds.agreeRenovationTextView
                    )
                    }")
                val checkAgreeRenovation2 = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.checkAgreeRenovation
                ) as android.widget.CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                        app.res3.ViewIds.checkAgreeRenovation
                    )
                    }")
                val `edit` = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.`edit`
                ) as com.mi.global.bbslib.commonui.CommonEditText?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                        app.res3.ViewIds.`edit`)
                    }")
                val editConstrain = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.editConstrain
                ) as androidx.constraintlayout.widget.ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                        app.res3.ViewIds.editConstrain
                    )
                    }")
                val inputGuide1 = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.inputGuide1
                ) as androidx.constraintlayout.widget.Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                        app.res3.ViewIds.inputGuide1
                    )
                    }")
                val line = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.line
                )
                        ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                            app.res3.ViewIds.line
                        )
                        }")
                val requiredLabelView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.requiredLabelView
                ) as com.mi.global.bbslib.commonui.CommonTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                        app.res3.ViewIds.requiredLabelView
                    )
                    }")
                val requiredView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.requiredView
                ) as com.mi.global.bbslib.commonui.CommonTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                        app.res3.ViewIds.requiredView
                    )
                    }")
                // The id searched is tvTextCount1, not a name matching the local variable, so
                // search for that id when editing the layout.
                val tvTextCount = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationFormLayout,
                    app.res3.ViewIds.tvTextCount1
                ) as com.mi.global.bbslib.commonui.CommonTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationFormLayout.resources.getResourceName(
                        app.res3.ViewIds.tvTextCount1
                    )
                    }")
                val renovationFormConstraint = renovationFormLayout as androidx.constraintlayout.widget.ConstraintLayout
                // LineItemBinding receives the form container, then the form's text view,
                // checkbox, edit field, divider and required marker, in that order.
                val lineItemBinding = app.ui.binding.LineItemBinding(
                    renovationFormConstraint,
                    agreeRenovationTextView2,
                    checkAgreeRenovation2,
                    `edit`,
                    line,
                    requiredView,
                    7
                )
                // renovationJoinLayout is searched on its own as well. Its footer binding gets
                // only the event text and the divider found inside it.
                val renovationJoinLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.renovationJoinLayout
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.renovationJoinLayout
                        )
                        }")
                val eventText = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationJoinLayout,
                    app.res3.ViewIds.eventText
                ) as com.mi.global.bbslib.commonui.CompoundDrawableTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${renovationJoinLayout.resources.getResourceName(
                        app.res3.ViewIds.eventText
                    )
                    }")
                // The id `line` is looked up again here, inside renovationJoinLayout. The match
                // held in `line` came from renovationFormLayout and is a different view.
                val line2 = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    renovationJoinLayout,
                    app.res3.ViewIds.line
                )
                        ?: throw NullPointerException("Missing required view with ID: ${renovationJoinLayout.resources.getResourceName(
                            app.res3.ViewIds.line
                        )
                        }")
                val renovationJoinConstraint = renovationJoinLayout as androidx.constraintlayout.widget.ConstraintLayout
                val discoverListItemFooterBinding = app.binding.DiscoverListItemFooterBinding(
                    renovationJoinConstraint,
                    eventText,
                    line2
                )
                val scrollView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.scrollView
                ) as androidx.core.widget.NestedScrollView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                        app.res3.ViewIds.scrollView
                    )
                    }")
                // The link preview container scopes the lookups for its view group, delete button,
                // progress bar and LinkView. All four then go into ChatItemBinding together with
                // the container.
                val shortContentLinkView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.shortContentLinkView
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.shortContentLinkView
                        )
                        }")
                val dataViewGroup = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    shortContentLinkView,
                    app.res3.ViewIds.dataViewGroup
                ) as androidx.constraintlayout.widget.Group?
                    ?: throw NullPointerException("Missing required view with ID: ${shortContentLinkView.resources.getResourceName(
                        app.res3.ViewIds.dataViewGroup
                    )
                    }")
                val linkDelBtn = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    shortContentLinkView,
                    app.res3.ViewIds.linkDelBtn
                ) as androidx.appcompat.widget.AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${shortContentLinkView.resources.getResourceName(
                        app.res3.ViewIds.linkDelBtn
                    )
                    }")
                val linkLoading = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    shortContentLinkView,
                    app.res3.ViewIds.linkLoading
                ) as android.widget.ProgressBar?
                    ?: throw NullPointerException("Missing required view with ID: ${shortContentLinkView.resources.getResourceName(
                        app.res3.ViewIds.linkLoading
                    )
                    }")
                val linkView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    shortContentLinkView,
                    app.res3.ViewIds.linkView
                ) as com.mi.global.bbslib.postdetail.view.LinkView?
                    ?: throw NullPointerException("Missing required view with ID: ${shortContentLinkView.resources.getResourceName(
                        app.res3.ViewIds.linkView
                    )
                    }")
                val shortContentConstraint = shortContentLinkView as androidx.constraintlayout.widget.ConstraintLayout
                val chatItemBinding = app.ui.binding.ChatItemBinding(
                    shortContentConstraint,
                    dataViewGroup,
                    linkDelBtn,
                    linkLoading,
                    linkView,
                    5
                )
                // The topic section's children are searched inside topicLayout, which is cast to
                // ConstraintLayout before its last two lookups run.
                val topicLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    root,
                    app.res3.ViewIds.topicLayout
                )
                        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                            app.res3.ViewIds.topicLayout
                        )
                        }")
                val imageSelTopic = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    topicLayout,
                    app.res3.ViewIds.imageSelTopic
                ) as androidx.appcompat.widget.AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${topicLayout.resources.getResourceName(
                        app.res3.ViewIds.imageSelTopic
                    )
                    }")
                val ivTopicTag = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    topicLayout,
                    app.res3.ViewIds.iv_topic_tag
                ) as androidx.appcompat.widget.AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${topicLayout.resources.getResourceName(
                        app.res3.ViewIds.iv_topic_tag
                    )
                    }")
                // Because this cast comes before the selectTopicText lookup, a topic layout of the
                // wrong class fails with ClassCastException before any missing-view error for the
                // views that follow.
                val topicConstraint = topicLayout as androidx.constraintlayout.widget.ConstraintLayout
                val selectTopicText = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    topicLayout,
                    app.res3.ViewIds.selectTopicText
                ) as com.mi.global.bbslib.commonui.CommonTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${topicLayout.resources.getResourceName(
                        app.res3.ViewIds.selectTopicText
                    )
                    }")
                val topicRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(
                    topicLayout,
                    app.res3.ViewIds.topicRecyclerView
                ) as androidx.recyclerview.widget.RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${topicLayout.resources.getResourceName(
                        app.res3.ViewIds.topicRecyclerView
                    )
                    }")
                val listItemBinding = app.ui.binding.ListItemBinding(
                    topicConstraint,
                    ivTopicTag,
                    selectTopicText,
                    topicRecyclerView,
                    11
                )
                // PostDetailBinding receives the root ConstraintLayout, nine directly found views
                // and eight sub-bindings. The argument order must follow its constructor, because
                // several arguments share the same type and a swap would still compile.
                val layout10 = root as androidx.constraintlayout.widget.ConstraintLayout
                return app.binding.PostDetailBinding(
                    layout10,
                    moreButtonBinding,
                    bottomMenuBarDivior,
                    clPanel,
                    forumItemBinding,
                    frameDragLayout,
                    imagerySwitchView,
                    imgGridRecyclerView,
                    postBottomCstLayout,
                    thumbnailPairBinding,
                    postEditCharLengthMonitor,
                    postEditText,
                    postTitleBar,
                    colorDotBinding,
                    lineItemBinding,
                    discoverListItemFooterBinding,
                    chatItemBinding,
                    listItemBinding
                )
            }
            1 -> {
                val publishCompanion = PublishActivity.Companion
                // Builds a fresh error handler on every call from the activity and the viewModel
                // it holds at that moment.
                return PostDetailErrorHandler(
                    activity,
                    activity.viewModel
                )
            }
            2 -> {
                // A null helpPost is reported as false, so this branch always yields a non-null
                // Boolean.
                return activity.helpPost ?: false
            }
            3 -> {
                // Arrays.asList returns a fixed-size list: set works, but add or remove throws
                // UnsupportedOperationException. dpToPx is called again for each entry on every
                // invoke, so nothing is cached.
                val publishCompanion = PublishActivity.Companion
                // Four dimensions in the order 11, 3.5, 11, 3.5; the pattern repeats, so the first
                // and third values are equal and the second and fourth are equal. Each value is
                // passed to CommonUtils.dpToPx together with the activity.
                return Arrays.asList(
                    com.mi.global.bbslib.commonbiz.utils.CommonUtils.dpToPx(
                        activity,
                        11f
                    ),
                    com.mi.global.bbslib.commonbiz.utils.CommonUtils.dpToPx(
                        activity,
                        3.5f
                    ),
                    com.mi.global.bbslib.commonbiz.utils.CommonUtils.dpToPx(
                        activity,
                        11f
                    ),
                    com.mi.global.bbslib.commonbiz.utils.CommonUtils.dpToPx(
                        activity,
                        3.5f
                    )
                )
            }
            4 -> {
                val publishCompanion = PublishActivity.Companion
                // The media count is read at call time. Example: with 3 items in imageAdapter the
                // type becomes PIC, and with 0 it becomes NONE.
                val i = if (activity.imageAdapter.getMediaCount() == 0) PostContentType.NONE else PostContentType.PIC
                activity.viewModel.publishPostType.value = i
                return unit
            }
            5 -> {
                val publishCompanion = PublishActivity.Companion
                // Resets the post type to NONE without looking at imageAdapter, unlike index 4,
                // which derives the type from the media count.
                activity.viewModel.publishPostType.value = PostContentType.NONE
                return unit
            }
            6 -> {
                val publishCompanion = PublishActivity.Companion
                // Forces VIDEO without checking what media is currently present.
                activity.viewModel.publishPostType.value = PostContentType.VIDEO
                return unit
            }
            7 -> {
                val publishCompanion = PublishActivity.Companion
                // selTopicList is copied into a new ArrayList for whichever route is taken, so the
                // target screen receives a separate list, not the adapter's own.
                val list = activity.topicAdapter.selTopicList
                // Example: for a renovation event whose getEventId returns 42, renovationEventID
                // is 42 and the relation-topic screen opens. A non-event, or an event id of 0 or
                // below, falls through to the search-topic screen.
                val renovationEventID =
                    if (activity.isRenovationEvent()) activity.viewModel.getEventId() else 0
                // Only a positive id takes this route. It sends the id as renovationEventId
                // together with the current topic selection.
                if (renovationEventID > 0) {
                    RouteNavigator.instance().javaClass
                    val routeNavigator = RouteNavigator.build("/post/relationTopic")
                    routeNavigator.withInt("renovationEventId", renovationEventID)
                        .withParcelableArrayList("selectTopics", ArrayList(list))
                        .navigation(
                            activity,
                            PublishActivity.REQ_CODE_SELECT_TOPIC
                        )
                    return Unit
                }
                RouteNavigator.instance().javaClass

                // The search-topic route carries the same selectTopics extra and the same
                // REQ_CODE_SELECT_TOPIC request code as the relation route, so the result of
                // either screen arrives under one request code.
                val withParcelableArrayList = RouteNavigator.build("/post/searchTopic")
                    .withParcelableArrayList("selectTopics", ArrayList(list))

                withParcelableArrayList
                    .navigation(activity, PublishActivity.REQ_CODE_SELECT_TOPIC)
                return Unit
            }
            8 -> {
                // isCreateDraft is the inverse of isEdit. Editing an existing post gives false and
                // a new post gives true. It is assigned before submitPost, so the flag is already
                // set when that call starts.
                val createDraft = !activity.isEdit
                activity.isCreateDraft = createDraft
                activity.submitPost()
                return Unit
            }
            9 -> {
                val publishCompanion = PublishActivity.Companion
                // Message and title are passed as resolved strings, while the two button labels
                // are passed as resource ids. Unlike the object-building branches, this one calls
                // showDialog itself and returns Unit, and the button handling comes from a
                // PublishClickListener bound to this activity.
                CommonDialog(activity).showDialog(
                    activity.getString(StringResourceIds.str_draft_dialog_content),
                    activity.getString(StringResourceIds.str_draft_dialog_title),
                    false,
                    StringResourceIds.str_dialog_cancel,
                    StringResourceIds.str_delete,
                    null,
                    PublishClickListener(activity, 6)
                )
                return Unit
            }
            10 -> {
                val publishCompanion = PublishActivity.Companion
                // The adapter is created with the value isVideoPost has at this call. A later
                // change to that field is not passed in through this constructor argument.
                return PublishMediaAdapter(
                    activity,
                    activity.isVideoPost
                )
            }
            11 -> {
                val publishCompanion = PublishActivity.Companion
                // onTaskFinish is read once, before the dialog is built. The confirm button
                // therefore calls the callback the activity held at this moment, even if the field
                // is reassigned afterwards.
                val onTaskFinish = activity.onTaskFinish
                // The dialog uses ReplyPostDialogStyle, and its layout is inflated with the
                // dialog's own layoutInflater, so the views pick up the dialog's themed context.
                val inputValidationDialog = InputValidationDialog(
                    activity,
                    app.res3.StyleIds.ReplyPostDialogStyle
                )
                val squareBinding = app.ui.binding.SquareBinding.inflateAddLink(
                    inputValidationDialog.layoutInflater)
                val dialog = inputValidationDialog
                dialog.binding = squareBinding
                dialog.setContentView(squareBinding.rootView as androidx.constraintlayout.widget.ConstraintLayout)
                val window = dialog.window
                // Bottom-anchored, full-width dialog
                if (window != null) {
                    // The attributes object is changed and then assigned back, because changes to
                    // it take effect only when passed back through the window's attributes setter.
                    val attributes = window.attributes
                    attributes.gravity = Gravity.BOTTOM
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                    window.attributes = attributes
                }
                val commonEditText = squareBinding.firstView as com.mi.global.bbslib.commonui.CommonEditText
                // The input field takes focus as soon as the dialog is built. The dialog itself is
                // registered as its TextWatcher, so InputValidationDialog sees every edit.
                commonEditText.requestFocus()
                commonEditText.addTextChangedListener(dialog)
                val cancelButton = squareBinding.fourthView as com.mi.global.bbslib.commonui.CommonTextView
                // Each button goes through AccessibilityUtils.setButtonRole before its click listener is attached.
                AccessibilityUtils.setButtonRole(cancelButton)
                // Cancel clears the field through squareBinding.editText and dismisses without
                // calling onTaskFinish, so nothing typed is delivered.
                val onClickActionListener = View.OnClickListener {
                    squareBinding.editText.setText("")
                    dialog.dismiss()
                }
                cancelButton.setOnClickListener(onClickActionListener)
                val confirmButton = squareBinding.sixthView as com.mi.global.bbslib.commonui.CommonTextView
                AccessibilityUtils.setButtonRole(confirmButton)
                // Confirm calls onTaskFinish before clearing and dismissing. No emptiness check
                // precedes the call, so an empty field still delivers an empty string.
                val confirmClickListener = android.view.View.OnClickListener {
                    val editText = squareBinding.firstView as com.mi.global.bbslib.commonui.CommonEditText
                    // The handler receives the text before the field is cleared.
                    onTaskFinish.invoke(editText.text.toString())
                    editText.setText("")
                    dialog.dismiss()
                }
                confirmButton.setOnClickListener(confirmClickListener)
                val onDismissListener = WindowDismissListener(
                    window,
                    0
                )
                // The dismiss listener is attached after both buttons are wired. The dialog is
                // returned without being shown, so the caller decides when to display it.
                dialog.setOnDismissListener(onDismissListener)
                return dialog
            }
            else -> {
                val publishCompanion = PublishActivity.Companion
                // Every switchIndex outside 0..11, negatives included, ends here. It builds an
                // ExitConfirmDialog from the activity's onTopicChanged and onSubmitResult
                // callbacks, read at call time.
                return ExitConfirmDialog(
                    activity,
                    activity.onTopicChanged,
                    activity.onSubmitResult
                )
            }
        }
    }
}
