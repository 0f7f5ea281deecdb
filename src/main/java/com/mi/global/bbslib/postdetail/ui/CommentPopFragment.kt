/*
 * Base pop-up menu for one comment. It reads the comment from its arguments, then initView binds
 * four buttons and shows or hides groups by the comment's permission flags and the host activity's
 * isOptPost setting. The hide and report buttons pass the comment to the subclass's onHideComment
 * and onReportComment before dismissing; the other two buttons only dismiss. handleCommentAction
 * and handleAccountAction reach the same two callbacks directly. The comment reference is dropped
 * in onDestroyView, and onStart removes the dim behind the window.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.mi.global.bbslib.commonbiz.extentions.getCommentItem
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment
import viewbinding.CardLayoutBinding

abstract class CommentPopFragment : BaseDialogFragment<CardLayoutBinding>() {

    var comment: CommentListModel.Data.CommentItem? = null

    /** The host screen's common view model (CommonBaseActivity's), which holds isOptPost. */
    private val themeViewModel by activityViewModels<com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel>()

    /**
     * Read once, on first use in initView, so a later change to isOptPost does not reach this
     * dialog instance.
     */
    private val isFeatureEnabled by lazy { themeViewModel.isOptPost }

    /** The system clipboard (CommentPopLambda kind 0), for copying the comment. */
    val clipboard = lazy(CommentPopLambda(this, 0))

    /** Where the menu was opened from (the dialog's source page), passed on to the report screen. */
    val sourceLocation: String get() = sourcePage

    /** The menu's comment action (signed in): hides the comment, as the hide button does. */
    fun handleCommentAction(comment: CommentListModel.Data.CommentItem) = onHideComment(comment)

    /** The menu's account action (signed in): reports the comment, as the report button does. */
    fun handleAccountAction(comment: CommentListModel.Data.CommentItem) = onReportComment(comment)

    /**
     * Fixed at first read: true only if the fragment was attached to a context at that moment.
     */
    private val isCopyEnabled by lazy {
        context != null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardLayoutBinding {
        return CardLayoutBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        comment = arguments?.getCommentItem()
    }

    override fun initView() {
        val actionListener = View.OnClickListener { dismissAllowingStateLoss() }
        // Hide and report both run their callback before dismissing; a null comment only
        // dismisses.
        val hideListener = View.OnClickListener {
            comment?.let { onHideComment(it) }
            dismissAllowingStateLoss()
        }
        val reportListener = View.OnClickListener {
            comment?.let { onReportComment(it) }
            dismissAllowingStateLoss()
        }
        val shareListener = View.OnClickListener { dismissAllowingStateLoss() }
        binding.let {
            it.actionText.setOnClickListener(actionListener)
            // The replyText button triggers hide and the likeText button triggers report, whatever
            // their labels say.
            it.replyText.setOnClickListener(hideListener)
            it.likeText.setOnClickListener(reportListener)
            it.shareText.setOnClickListener(shareListener)
            it.contentGroup.visibility = View.VISIBLE

            // A null comment or permission turns every flag false, which hides the icon and footer
            // groups.
            val permission = comment?.permission
            val canDelete = permission?.can_delete ?: false
            val canHide = permission?.can_manage ?: false
            val canReport = permission?.can_report ?: false

            // Either right is enough: can_delete false with can_manage true still shows the icon
            // group.
            it.iconGroup.visibility = if (canDelete || canHide) View.VISIBLE else View.GONE
            // The footer needs both can_report and the feature flag, while the bottom group
            // depends on the flag alone.
            it.footerGroup.visibility = if (canReport && isFeatureEnabled) View.VISIBLE else View.GONE
            it.bottomGroup.visibility = if (isFeatureEnabled) View.VISIBLE else View.GONE

            it.tagGroup.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.comment = null
    }

    override fun onStart() {
        super.onStart()
        // Cleared in onStart, once the dialog window exists, so the screen behind the menu is not
        // dimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    abstract fun onHideComment(comment: CommentListModel.Data.CommentItem)
    abstract fun onReportComment(comment: CommentListModel.Data.CommentItem)
}
