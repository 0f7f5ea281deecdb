/*
 * Acts as a factory for XfcActDetailActivity, choosing its work by caseIndex. Indexes 0 and 1 both
 * refresh the page and return Unit. Index 2 inflates the detail layout and builds its binding, 3
 * builds the comment adapter and 4 builds the reply dialog. Any other index builds a
 * CommentsHelper. Each call builds a new object, so callers must keep the result if they need a
 * single instance.
 */
package com.mi.global.bbslib.forum.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources4.IdRes
import app.resources4.LayoutRes
import app.ui.binding.ChatItemBinding
import app.ui.binding.EmptyStateBinding
import app.ui.binding.ContentReplyBarBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import forum.adapter.PostDetailAdapter
import android.view.View

class XfcActDetailInitializer(
    val activity: XfcActDetailActivity,
    val caseIndex: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (caseIndex) {
            // 刷新页面
            0 -> {
                activity.onRefresh()
                return Unit
            }

            1 -> {
                activity.onRefresh()
                return Unit
            }

            // 手动绑定 frm_activity_xfc_act_detail 布局，缺少控件时抛出异常
            2 -> {
                // The layout is inflated with no parent and is not attached, so its root becomes
                // the binding root unchanged.
                val view = activity.layoutInflater.inflate(LayoutRes.frm_activity_xfc_act_detail, null, false)
                // missingId always holds the id currently being looked up. When a lookup fails,
                // the exception below therefore names the first absent view, and the checks run in
                // this fixed order.
                var missingId = IdRes.contentReplyBar
                val replyBarView = ViewBindings.findChildViewById<View>(view, missingId)
                if (replyBarView != null) {
                    // The reply bar is wrapped in its own child binding before the remaining views
                    // are searched.
                    val replyBar = ChatItemBinding.bindReplyBottom(replyBarView)
                    missingId = IdRes.emptyView
                    val emptyView = ViewBindings.findChildViewById<View>(view, missingId) as CommonEmptyView?
                    if (emptyView != null) {
                        missingId = IdRes.loadingView
                        val loadingView = ViewBindings.findChildViewById<View>(view, missingId) as CommonLoadingView?
                        if (loadingView != null) {
                            missingId = IdRes.recyclerView
                            val recyclerView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = IdRes.swipeRefreshLayout
                                val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, missingId) as SwipeRefreshLayout?
                                if (swipeRefreshLayout != null) {
                                    missingId = IdRes.titleBar
                                    val titleBar = ViewBindings.findChildViewById<View>(view, missingId) as CommonTitleBar?
                                    if (titleBar != null) {
                                        // The root must be a ConstraintLayout, and every child
                                        // found above is passed to the binding in this order.
                                        return EmptyStateBinding(
                                            view as ConstraintLayout,
                                            replyBar,
                                            emptyView,
                                            loadingView,
                                            recyclerView,
                                            swipeRefreshLayout,
                                            titleBar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup returned null; the resource name of that
                // id goes into the exception message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // 创建评论列表的 Adapter
            3 -> {
                return PostDetailAdapter(activity)
            }

            // 创建回复弹窗
            4 -> {
                return ReplyPostDialog(activity)
            }

            else -> {
                return CommentsHelper(activity)
            }
        }
    }
}
