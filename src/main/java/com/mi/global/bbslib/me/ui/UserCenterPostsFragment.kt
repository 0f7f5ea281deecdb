/*
 * Shows one user's posts in a paged list backed by the activity-scoped DiscoverViewModel2 and a
 * lazily built DiscoverListAdapter. onCreateView binds the loading view and the list and registers
 * with EventBus. onViewCreated then adds the fragment to FeedEvents and FeedSignal, builds the
 * empty view and the divider, and, when a userId argument is present, observes the loading,
 * more-data and edit-content LiveData before asking for the first page. Later pages come through
 * loadMoreListener using the view model's discoverAfter cursor, and update() applies changes
 * posted on the two observables to adapter rows in place. onDestroyView undoes all three
 * registrations and drops binding.
 */
package com.mi.global.bbslib.me.ui

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonbiz.utils.MyLinearLayoutManager
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.ColorLineDrawable
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.view.LinkClickSpan
import com.mi.global.shopcomponents.util.dp2px
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoadingListBinding
import app.event.TimestampEvent
import feed.FeedListItem
import feed.UserBlockedItem
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pin.PinHelper
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import feed.FeedEvents

/**
 * Fragment listing one user's posts. It also watches the FeedEvents and FeedSignal observables, so posts changed
 * elsewhere can be updated in place.
 */
@AndroidEntryPoint
class UserCenterPostsFragment : Hilt_UserCenterPostsFragment(), Observer {
    /**
     * Scoped to the host activity, so every fragment of that activity asking for
     * DiscoverViewModel2 shares this instance, including its paging cursor and LiveData.
     */
    private val postsViewModelLazy = activityViewModels<DiscoverViewModel2>()
    /**
     * Built on first access, which is in onViewCreated, so currentPage and sourceLocationPage are
     * read at that moment; the host activity must be a CommonBaseActivity or the cast throws.
     */
    private val postAdapterLazy = lazy {
        DiscoverListAdapter(activity as CommonBaseActivity, true, currentPage, sourceLocationPage, false, true)
    }
    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    var binding: LoadingListBinding? = null
    /**
     * Stays "" until onViewCreated reads the "userId" argument; it becomes null if the fragment
     * has no arguments.
     */
    var userId: String? = ""

    val postsViewModel: DiscoverViewModel2
        get() = postsViewModelLazy.value

    val postAdapter: DiscoverListAdapter
        get() = postAdapterLazy.value as DiscoverListAdapter

    /**
     * aid of the post whose action handler ran last; -1 until any post action is taken.
     */
    var selectedPostId: Long = -1L
    val profileViewModelLazy = viewModels<PostActionViewModel>()
    /**
     * Asks for the next page only while the cursor is non-empty and the view model reports more;
     * it passes false, where the first request in onViewCreated passes true.
     */
    val loadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(postsViewModel.discoverAfter) && postsViewModel.hasMoreDiscover) {
            // userId must be set on the fragment before paging; a null one throws here.
            postsViewModel.loadDiscoverList(false, userId!!, postsViewModel.discoverAfter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(LayoutResIds.me_fragment_user_center_posts, container, false)
        // missingId always holds the id being looked up, so the exception below names the first
        // view that was not found.
        var missingId = ViewIds.loadingView
        val loadingView = ViewBindings.findChildViewById<View>(rootView, missingId) as CommonLoadingView?
        if (loadingView != null) {
            missingId = ViewIds.userCenterPostsList
            val recyclerView = ViewBindings.findChildViewById<View>(rootView, missingId) as RecyclerView?
            if (recyclerView != null) {
                // The layout root must be a ConstraintLayout or this cast throws.
                binding = LoadingListBinding(rootView as ConstraintLayout, loadingView, recyclerView, 1)
                // EventBus refuses a second registration of the same subscriber, so the unregister
                // in onDestroyView must run before the view is created again.
                EventBus.getDefault().register(this)
                return binding!!.rootView
            }
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }

    /**
     * java.util.Observable keeps each observer at most once, so removing here and re-adding in
     * onViewCreated leaves a single registration per view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        FeedEvents.getInstance().deleteObserver(this)
        FeedSignal.instance.deleteObserver(this)
        binding = null
    }

    /**
     * Delivered on the main thread; the isAdded check drops events that arrive while the fragment
     * is not attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVideoDetailUserFollowStatusChanged(event: TimestampEvent) {
        if (isAdded) postAdapter.onFollowEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FeedEvents.getInstance().addObserver(this)
        FeedSignal.instance.addObserver(this)
        postAdapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        val context = requireActivity()
        val emptyView = CommonEmptyView(context)
        val emptyText = context.getString(StringResourceIds.str_no_posts)
        // The " [arrow]" suffix is the placeholder that the arrow drawable span covers further
        // down.
        val olderPostsText = context.getString(StringResourceIds.str_posts_before_5) + " [arrow]"
        val spannableString = SpannableString(emptyText + "\n\n" + olderPostsText)
        // old_post_link is read when the link is clicked, not when the span is built, so it
        // reflects whatever user info has loaded by then, or null if none has.
        val linkSpan = LinkClickSpan(context, false, {
            val oldPostLink = (postsViewModel.userInfoData.value as UserCenterModel?)?.data?.old_post_link
            buildPostcard("/post/webView")
                .withString("loadUrl", oldPostLink)
                .withString("loadTitle", context.getString(StringResourceIds.str_previous_posts))
                .navigation()
        })
        // Returns -1 if olderPostsText is not found. The guard below then skips the link span, and endIndex
        // is not used.
        val startIndex = spannableString.indexOf(olderPostsText)
        val endIndex = startIndex + olderPostsText.length
        if (startIndex >= 0) {
            spannableString.setSpan(
                linkSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val drawable = context.resources.getDrawable(DrawableResources2.cu_ic_right_arrow_yellow, null)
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
        // The empty view gets emptyText only. The spannable built above is not passed to it.
        emptyView.setImageAndText(DrawableResources.cu_bg_no_threads, emptyText)
        emptyView.setTextClickable()
        postAdapter.setEmptyView(emptyView)
        // The record is cast without a check, and its aid is stored in selectedPostId before
        // editContent is requested.
        postAdapter.actionHandler = { record, _ ->
            val post = record as DiscoverListModel.Data.Record
            selectedPostId = post.aid
            (profileViewModelLazy.value as PostActionViewModel).editContent(post.aid, UserCache.getCsrfToken())
        }
        // This local copy shadows the field; the !! throws if the view has already been destroyed.
        val binding = binding!!
        binding.recyclerView.layoutManager = MyLinearLayoutManager()
        binding.recyclerView.adapter = this.postAdapter

        val color = ContextCompat.getColor(requireContext(), CommonUiColors.userPostLine)
        // The divider line is 0.5 dp thick and inset 26 dp on both the left and right; orientation
        // 1 is vertical.
        val drawableWidth = 0.5f.dp2px()
        val px = 26.dp2px()
        val divider = DividerItemDecoration(
            binding.recyclerView.context, 1
        )
        divider.setDrawable(
            InsetDrawable(
                ColorLineDrawable(color, drawableWidth),
                px,
                0,
                px,
                0
            )
        )
        binding.recyclerView.addItemDecoration(divider)
        // Falls back to "" when the key is missing.
        userId = arguments?.getString("userId", "")
        // With an empty or null userId no observers are attached and no request is made, so the
        // list stays empty.
        if (!TextUtils.isEmpty(userId)) {
            postsViewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(5, UserCenterPostsObserver(this, 0)))
            postsViewModel.discoverMoreData.observe(viewLifecycleOwner, ObserverAdapter(5, UserCenterPostsObserver(this, 1)))
            profileViewModelLazy.value.editContent.observe(
                viewLifecycleOwner, ObserverAdapter(5, UserCenterPostsObserver(this, 2))
            )
            // true with an empty cursor requests the first page.
            postsViewModel.loadDiscoverList(true, userId!!, "")
        }
    }

    /**
     * Called from the FeedEvents and FeedSignal observables. mSignalType picks the change: 0 removes a thread, 1
     * updates its topics, 2 sets a stamp, 3 and 4 set or clear suppression, and 5 applies a pin.
     * Any other value is ignored.
     */
    override fun update(o: Observable?, value: Any?) {
        if (value != null && value is FeedListItem) {
            val topicsList = value.topics
            val threadId = value.aid
            when (value.type) {
                0 -> postAdapter.removeByAid(threadId)
                // The topics list is cast to the record's Topic type without a check.
                1 -> postAdapter.updateTopics(threadId, value.board, topicsList as List<DiscoverListModel.Data.Record.Topic>?)
                2 -> {
                    val stampData = value.stampData
                    // A stamp event without stampData changes nothing.
                    if (stampData != null) {
                        val aid = stampData.aid
                        postAdapter.setSealId(stampData.stampId, aid)
                    }
                }
                // Types 3 and 4 differ only in the suppression flag; both pass the item's
                // totalScore.
                3 -> postAdapter.updateSuppressStatus(threadId, true, value.totalScore)
                4 -> postAdapter.updateSuppressStatus(threadId, false, value.totalScore)
                5 -> {
                    val pinData = value.pinResultData
                    if (pinData != null) PinHelper.applyPinResult(postAdapter, pinData.aid, pinData)
                }
            }
        } else if (value is UserBlockedItem && value.type == 1) {
            postsViewModel.discoverAfter = ""
            postsViewModel.loadDiscoverList(
                false,
                userId!!,
                postsViewModel.discoverAfter
            )
        }
    }
}
