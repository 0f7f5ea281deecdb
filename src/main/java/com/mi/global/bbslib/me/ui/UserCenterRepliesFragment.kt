/*
 * Shows one user's replies in a paged list, with ReplyListAdapter and the repliesAfter and
 * hasMoreReplies cursor of the activity-scoped DiscoverViewModel2. onCreateView binds the loading
 * view and the list. onViewCreated sets currentPage, connects load-more, builds the empty view and
 * divider, and, if a userId argument is present, observes loading and discoverErrorData before
 * asking for the first page. Unlike the posts fragment, it registers with no event bus or
 * observable.
 */
package com.mi.global.bbslib.me.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ReplyListAdapter
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonbiz.utils.MyLinearLayoutManager
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.ListDividerDecoration
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.LinkClickSpan
import app.ui.binding.LoadingListBinding
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import router.RouteNavigator
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

class UserCenterRepliesFragment : CommonBaseFragment() {
    /**
     * Stays "" until onViewCreated reads the "userId" argument; it becomes null if the fragment
     * has no arguments.
     */
    var userId: String? = ""
    private val repliesViewModelLazy = activityViewModels<DiscoverViewModel2>()
    /**
     * Built on first access. onViewCreated sets currentPage to "user" before touching
     * replyAdapter, so the adapter is created with "user".
     */
    private val replyAdapterLazy = lazy { ReplyListAdapter(currentPage, sourceLocationPage) }
    var binding: LoadingListBinding? = null
    /**
     * Loads the next page only when the replies cursor is non-empty and more replies exist; false
     * here contrasts with true for the first request.
     */
    val loadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(repliesViewModel.repliesAfter) && repliesViewModel.hasMoreReplies) {
            repliesViewModel.loadReplies(false, userId!!, repliesViewModel.repliesAfter)
        }
    }

    val repliesViewModel: DiscoverViewModel2
        get() = repliesViewModelLazy.value

    val replyAdapter: ReplyListAdapter
        get() = replyAdapterLazy.value as ReplyListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root view's layout_ attributes are not resolved against the
        // container.
        val rootView = inflater.inflate(LayoutResIds.me_fragment_user_center_replies, null, false)
        var missingId = ViewIds.loadingView
        val loadingView = ViewBindings.findChildViewById<View>(rootView, missingId) as CommonLoadingView?
        if (loadingView != null) {
            missingId = ViewIds.userCenterRepliesList
            val recyclerView = ViewBindings.findChildViewById<View>(rootView, missingId) as RecyclerView?
            if (recyclerView != null) {
                binding = LoadingListBinding(rootView as ConstraintLayout, loadingView, recyclerView, 2)
                return binding!!.rootView
            }
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the first replyAdapter access on the next line, because the lazy adapter
        // captures currentPage then.
        currentPage = "user"
        replyAdapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        val context = requireActivity()
        val emptyView = CommonEmptyView(context)
        val emptyText = context.getString(StringResourceIds.str_no_comments)
        val olderRepliesText = context.getString(StringResourceIds.str_replies_before_5) + " [arrow]"
        val spannableString = SpannableString(emptyText + "\n\n" + olderRepliesText)
        val linkSpan = LinkClickSpan(context, false, {
            // old_comment_link is read at click time; it is null if user info has not loaded.
            val oldCommentLink = (repliesViewModel.userInfoData.value as UserCenterModel?)?.data?.old_comment_link
            RouteNavigator.getInstance()
                .build("/post/webView")
                .withString("loadUrl", oldCommentLink)
                .withString("loadTitle", context.getString(StringResourceIds.str_previous_replies))
                .navigation()
        })
        // Returns -1 if olderRepliesText is not found. The guard below then skips the link span.
        val startIndex = spannableString.indexOf(olderRepliesText)
        // endIndex covers the whole older-replies text, including its " [arrow]" suffix.
        val endIndex = startIndex + olderRepliesText.length
        if (startIndex >= 0) {
            spannableString.setSpan(
                linkSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val drawable =
            context.resources.getDrawable(DrawableResources2.cu_ic_right_arrow_yellow, null)
        if (drawable != null) {
            drawable.setBounds(0, 0, CommonUtils.activityDpToPx(context, 8f), CommonUtils.activityDpToPx(context, 12f))
            val arrowSpan = DrawableSpan(1, drawable)
            // The arrow icon takes the place of the "[arrow]" marker
            val index = spannableString.indexOf("[arrow]")
            if (index >= 0) {
                // The span covers exactly the 7 characters of "[arrow]".
                spannableString.setSpan(arrowSpan, index, index + "[arrow]".length, 1)
            }
        }
        // Only emptyText is shown. The spannable built above is not passed to the empty view.
        emptyView.setImageAndText(DrawableResources.cu_bg_no_threads, emptyText)
        emptyView.setTextClickable()
        replyAdapter.setEmptyView(emptyView)
        // This local copy shadows the field; the !! throws if called after the view is destroyed.
        val binding = binding!!
        binding.recyclerView.layoutManager = MyLinearLayoutManager()
        binding.recyclerView.adapter = replyAdapter
        binding.recyclerView.addItemDecoration(ListDividerDecoration(requireContext()))
        // Falls back to "" when the key is missing.
        userId = arguments?.getString("userId", "")
        // With an empty or null userId nothing is observed or loaded, so the list stays empty.
        if (!TextUtils.isEmpty(userId)) {
            repliesViewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(6, UserRepliesUiHandler(this, 0)))
            repliesViewModel.discoverErrorData.observe(viewLifecycleOwner, ObserverAdapter(6, UserRepliesUiHandler(this, 1)))
            // true with an empty cursor requests the first page of replies.
            repliesViewModel.loadReplies(true, userId!!, "")
        }
    }
}
