package com.mi.global.bbslib.commonbiz.extentions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.Thread
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.tencent.mmkv.MMKV

/*
 * The helpers of ImageSaveHelper, DateFormatUtils and the view extensions, under the names and
 * receivers their callers use.
 */

/**
 * Shows the dialog unless the fragment manager has already saved its state (then it is skipped).
 */
fun DialogFragment.showDialogSafely(fragmentManager: FragmentManager, tag: String?) {
    if (fragmentManager.isStateSaved) return
    show(fragmentManager, tag)
}

fun DialogFragment.showSafely(fragmentManager: FragmentManager, tag: String?) = showDialogSafely(fragmentManager, tag)

fun DialogFragment.safeShow(fragmentManager: FragmentManager, tag: String?) = showDialogSafely(fragmentManager, tag)

/**
 * Keeps the post detail JSON for the editor; blank input keeps what was saved before.
 */
fun MMKV.savePostDetail(postDataStr: String?) = ImageSaveHelper.savePostDetail(this, postDataStr)

/**
 * The post saved by savePostDetail, or null.
 */
fun MMKV.getEditThread(): Thread? = ImageSaveHelper.getPostDetail(this)

/**
 * The comment passed to a comment dialog under "comment_item".
 */
fun Bundle.getCommentItem(): CommentListModel.Data.CommentItem? =
    ImageSaveHelper.getCommentItem(this) as? CommentListModel.Data.CommentItem

/**
 * The delete dialog for a comment: see showAdminDeleteCommentDialog.
 */
fun showDeleteCommentDialog(
    activity: CommonBaseActivity,
    fragmentManager: FragmentManager,
    hasPermission: Boolean,
    isCurrentUserComment: Boolean,
    onDelete: (Boolean, ContentReasonData?) -> Unit,
    onDeleteWithReason: () -> Unit,
) = activity.showAdminDeleteCommentDialog(fragmentManager, hasPermission, isCurrentUserComment, onDelete, onDeleteWithReason)

// The app's pull-to-refresh colours.
fun SwipeRefreshLayout.initRefreshStyle() = applyRefreshColors()

fun SwipeRefreshLayout.applyDefaultStyle() = applyRefreshColors()

fun SwipeRefreshLayout.applyThemeColors() = applyRefreshColors()

fun SwipeRefreshLayout.setCustomAttrs() = applyRefreshColors()

fun SwipeRefreshLayout.initWithColorSchemeResources() = applyRefreshColors()

fun SwipeRefreshLayout.applyRefreshStyle() = applyRefreshColors()

// Clicks go through the 500 ms debounce of setThrottleClickListener.
fun View.throttleClick(clickAction: (v: View?) -> Unit) = setThrottleClickListener(clickAction = clickAction)

fun View.click(clickAction: (v: View?) -> Unit) = setThrottleClickListener(clickAction = clickAction)

fun View.makeVisible() = show()

fun View.invisible() {
    visibility = View.INVISIBLE
}

val Float.dp: Int
    get() = dpToPx()

fun Int.color(context: Context): Int = ContextCompat.getColor(context, this)

fun Context.getCompatColor(colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

/**
 * A time in seconds as "yyyy-MM-dd HH:mm".
 */
fun Long.formatTime(): String = DateFormatUtils.toDateTimeString(this)

/**
 * A time in seconds as "yyyy-MM-dd".
 */
fun Long.toDate2(): String = DateFormatUtils.toDateString(this)
