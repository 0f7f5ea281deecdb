/*
 * Shows a refreshable, vertically scrolling feed of forum threads. Each thread is turned into a
 * list model by its content type, and each model type has its own item binder. onViewCreated wires
 * up the list, pull-to-refresh, the refresh button, impression tracking and two LiveData
 * observers, then asks the view model for the first load. onRefresh resets the view model's paging
 * fields before reloading. The companion functions fill the shared header, footer, text, link and
 * device-tag parts of a card; MultiPicsItemBinder calls them directly, and the other binders pass
 * this fragment to their action objects. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.mi.global.bbslib.discover.ui

import databinding.FooterBinding
import app.ui.binding.HeaderBinding
import databinding.MultiPicsBinding
import databinding.PhoneTagBinding

import discoverbinding.LastBinding

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import account.LoginCenter

import com.mi.global.bbs.ContentClickListener
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.BannersModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.LastBlankModel
import com.mi.global.bbslib.commonbiz.model.LinkInfo
import com.mi.global.bbslib.commonbiz.model.MultiPicsModel
import com.mi.global.bbslib.commonbiz.model.NoPicsModel
import com.mi.global.bbslib.commonbiz.model.OnePicModel
import com.mi.global.bbslib.commonbiz.model.Thread
import com.mi.global.bbslib.commonbiz.model.UnSupportedModel
import com.mi.global.bbslib.commonbiz.model.VideosModel
import com.mi.global.bbslib.commonbiz.model.VoteModel
import com.mi.global.bbslib.commonbiz.model.isPCRichText
import com.mi.global.bbslib.commonbiz.model.isVote
import com.mi.global.bbslib.commonui.FollowClickListener
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import com.mi.global.bbslib.postdetail.view.LinkView
import com.mi.util.AesEncryptionUtil

import like.LikeViewHelper

import com.mi.global.bbslib.commonbiz.utils.DimensionUtils as DisplayUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

import decoration.RecyclerViewDecorator


import itembinder.ItemViewBinder
import itembinder.ItemViewDelegate

import markdown.MarkdownParser

import com.mi.global.bbslib.postdetail.adapter.DiscoverImageGridAdapter

import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors

import res.R

import tracker.ImpressionTracker

import viewmodel.BannerViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel

class LastFragment : Hilt_LastFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Any announce type outside this list becomes UnSupportedModel in itemFactory, before any
     * other check is made.
     */
    private val supportedAnnounceTypes = listOf(1, 2, 4, 6, 7)
    val viewModel by viewModels<LastViewModel>()
    private val bannerViewModel by viewModels<BannerViewModel>()
    /**
     * Nullable because onDestroyView drops it; every binding!! here assumes the view is still
     * alive.
     */
    private var binding: LastBinding? = null
    /**
     * Rebuilt in each onViewCreated and tied to that view's recycler.
     */
    private var impressionTracker: ImpressionTracker? = null

    // Maps a thread to the list item model that matches its content type.
    private val itemFactory = { record: Thread ->
        val img_info = record.img_info
        val video_info = record.video_info
        when {
            // Branch order decides the model. A type-1 thread that has both videos and images
            // becomes VideosModel, because the video check runs first. A vote with a null or empty
            // option list becomes UnSupportedModel.
            record.announce_type !in supportedAnnounceTypes -> UnSupportedModel(record)
            !video_info.isNullOrEmpty() -> VideosModel(record)
            record.isVote() -> {
                if (record.vote_info?.option.isNullOrEmpty()) {
                    UnSupportedModel(record)
                } else {
                    VoteModel(record)
                }
            }
            // PC rich-text threads are chosen by cover alone and ignore img_info, so a thread with
            // a cover and three images still becomes OnePicModel.
            record.isPCRichText() -> {
                if (record.cover.isNullOrEmpty()) {
                    NoPicsModel(record)
                } else {
                    OnePicModel(record)
                }
            }
            // For other threads: null or empty img_info gives NoPicsModel, exactly one image gives
            // OnePicModel, and two or more give MultiPicsModel.
            img_info.isNullOrEmpty() -> NoPicsModel(record)
            img_info.size == 1 -> OnePicModel(record)
            else -> MultiPicsModel(record)
        }
    }

    private val gson = CommonBaseApplication.gson

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LastBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding a destroyed view; any binding!!
        // after this point would throw.
        binding = null
    }

    /**
     * Shared by the swipe layout and the refresh button; the isAdded check skips the reload when
     * the fragment is not attached.
     */
    override fun onRefresh() {
        if (isAdded) {
            val model = viewModel
            // The paging fields are reset before loadThreads, so that call sees offset 0, page 0,
            // an empty afterId, and refresh and hasMore set to true.
            model.offset = 0
            model.page = 0
            model.afterId = ""
            model.refresh = true
            model.hasMore = true
            model.loadThreads()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            discoverRecyclerView.layoutManager =
                LinearLayoutManager(discoverRecyclerView.context, LinearLayoutManager.VERTICAL, false)
            RecyclerViewDecorator.addSpacing(discoverRecyclerView, 0f, 7f, 7)
            // The tracker watches this view's recycler and reports through ImpressionListener; it
            // is replaced each time the view is recreated.
            impressionTracker =
                ImpressionTracker(discoverRecyclerView, ImpressionListener(this@LastFragment))

            refreshButton.setOnClickListener {
                onRefresh()
            }

            swipeRefreshLayout.applyRefreshColors()
            swipeRefreshLayout.setOnRefreshListener(this@LastFragment)
            // The empty view starts hidden whenever the view is created.
            emptyView.isVisible = false
            discoverRecyclerView.addItemDecoration(
                ThreadScrollListener(
                    this,
                    this@LastFragment
                )
            )
        }

        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again only when the view is recreated.
        viewModel.threadsResult.observe(
            viewLifecycleOwner,
            Observer(ThreadsObserver(this))
        )

        viewModel.bannersLiveData.observe(
            viewLifecycleOwner,
            Observer(BannersObserver(this))
        )

        // The first load is requested after both observers are attached.
        viewModel.loadThreads()
    }

    companion object {
        /**
         * Fills the avatar, time and author name, then styles the follow button. The button is
         * hidden when the logged-in user wrote the thread.
         */
        @JvmStatic
        fun bindHeader(fragment: LastFragment, b: HeaderBinding, record: Thread) {
            val follow = b.discoverListItemHeaderFollowBtn
            b.apply {
                avatarView.setAvatar(
                    record.author?.head_url,
                    record.author?.avatar_pendant_url
                )
                // The divider is hidden and the left margin is zeroed, so the time text sits flush
                // at the start of its row.
                timeDivider.isGone = true
                (timeText.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
                timeText.text = record.create_time_format
                record.author?.author_name?.let {
                    // The author name is rendered as HTML and is left unchanged when the author or
                    // the name is null.
                    authorNameText.text = CommonUtils.fromHtmlCompat(it)
                }
            }

            val userId = record.user_id
            var toShow = true
            // A null author or follow_status counts as not followed.
            if (record.author?.follow_status == true) {
                //已经关注
                follow.setTextColor(fragment.subTextColor)
                follow.background = null
                follow.setText(R.string.str_following)
            } else {
                follow.setTextColor(fragment.primaryColor)
                follow.setBackgroundResource(R.drawable.pd_follow_btn_shape)
                follow.setText(R.string.str_follow)
            }
            //自己的帖子不显示关注按钮
            if (LoginCenter.isLogin()) {
                // The stored id is encrypted, so it is decrypted and then compared with user_id,
                // ignoring case. An empty id or a logged-out state leaves the button visible.
                val id = LoginCenter.getUserIdEncrypt()
                if (!TextUtils.isEmpty(id)) {
                    val userAESId = AesEncryptionUtil.decrypt(id)
                    if (userId.equals(userAESId, true)) {
                        toShow = false
                    }
                }
            }
            follow.isGone = !toShow
            // The click listener is attached even when the button is hidden.
            follow.setOnClickListener(FollowClickListener(3, record, fragment))
        }

        @JvmStatic
        fun bindFooter(fragment: LastFragment, b: FooterBinding, record: Thread) {
            b.apply {
                // The count text is set first, then LikeViewHelper updates it with the like state
                // and count.
                discoverListItemFooterThumbText.text = record.like_cnt.toString()
                LikeViewHelper.updateLikeState(discoverListItemFooterThumbText, record.like, record.like_cnt)
                // After the comment count, the footer gets topicTopMarginPx of top margin only
                // when there are no topics; with topics it gets 0, because bindTopics adds margins
                // around the tag grid.
                commentCountText.text = record.comment_cnt.toString()
                (footerContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    if (record.topics.isNullOrEmpty()) fragment.topicTopMarginPx else 0
                discoverListItemFooterThumbText.setOnClickListener(ThreadClickListener(0))
                commentButton.setOnClickListener(FooterClickListener(1))
            }
        }

        /**
         * Recycled views can carry an earlier state, so both branches set visibility. A null or
         * blank device_type hides the whole tag.
         */
        @JvmStatic
        fun bindDeviceTag(b: PhoneTagBinding, record: Thread) {
            val deviceType = record.device_type
            if (!deviceType.isNullOrBlank()) {
                b.apply {
                    root.isVisible = true
                    deviceTypeText.text = record.device_type
                }
            } else {
                b.root.isGone = true
            }
        }

        @JvmStatic
        fun bindTextContent(
            fragment: LastFragment,
            b: ExpandableTextView,
            record: Thread?
        ) {
            // The text is measured against contentWidth and capped at five lines before text is
            // set.
            b.initWidth(fragment.contentWidth)
            b.maxLines = 5
            // For PC rich text, the title is bolded ahead of the summary; title "A" and summary
            // "b" give "<b>A</b> b", parsed as HTML.
            if (record?.isPCRichText() == true) {
                val content = "<b>${record.title}</b> ${record.summary}"
                b.apply {
                    isVisible = true
                    setOriginalText(CommonUtils.fromHtmlCompat(content), null)
                    setOnClickListener(ContentClickListener(1))
                    setOnOpenSuffixClickListener(ThreadSuffixClickListener(0))
                }

            } else {
                // The view is hidden first and shown only when text_content is not blank; a null
                // record also ends here and stays hidden.
                b.isGone = true
                val content = record?.text_content
                if (!content.isNullOrBlank()) {
                    b.apply {
                        isVisible = true
                        setOriginalText(MarkdownParser.parse(content), null)
                        setOnClickListener(TextClickListener(0))
                        setOnOpenSuffixClickListener(OpenSuffixClickListener(1))
                    }
                }
            }
        }

        /**
         * Only the last entry of links is shown. PC rich text, a null record, a links value that
         * is not a list, and an empty list all hide the view.
         */
        @JvmStatic
        fun bindLinkView(
            fragment: LastFragment,
            b: LinkView,
            record: Thread?
        ) {
            if (record?.isPCRichText() == true) {
                b.isGone = true
            } else {
                val linkInfo =
                    (record?.links as? List<LinkInfo>)?.lastOrNull()

                if (linkInfo != null) {
                    b.isVisible = true
                    b.setData(linkInfo, fragment.currentPage)
                } else {
                    b.isGone = true
                }
            }

        }
    }

    fun bindTopics(b: HashTagGridView, record: Thread) {
        val topics = record.topics
        b.visibility
        // With topics, the grid gets tagTopMarginPx above and below, and each topic is copied into
        // a Topic with its id and name.
        if (!topics.isNullOrEmpty()) {
            (b.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = tagTopMarginPx
                bottomMargin = tagTopMarginPx
            }
            val topicList = record.topics?.map {
                DiscoverListModel.Data.Record.Topic(it.topic_id, it.topic_name)
            }
            b.setTopicData(topicList, null)
        }
    }

    /**
     * Screen width minus 56dp, computed on first use and then kept for the fragment's lifetime.
     * For example, if 56dp comes to 168px, a 1080px screen gives 912. It needs an attached context
     * the first time it is read.
     */
    val contentWidth : Int by lazy<Int> {
        val point = DisplayUtil.getDisplayMetrics(requireContext())
        return@lazy point.widthPixels - CommonUtils.dpToPx(
            activity,
            16f + 40f
        )
    }

    /**
     * The footer margin used by bindFooter when a thread has no topics.
     */
    private val topicTopMarginPx : Int by lazy<Int> { CommonUtils.dpToPx(activity, 14f) }
    /**
     * The margin above and below the topic grid.
     */
    private val tagTopMarginPx : Int by lazy<Int> { CommonUtils.dpToPx(activity, 12f) }
    private val smallSpacingPx : Int by lazy<Int> { CommonUtils.dpToPx(activity, 5f) }
    /**
     * Text color for the follow button when the user does not follow the author.
     */
    private val primaryColor : Int by lazy<Int> {
        ResourcesCompat.getColor(
            requireActivity().getResources(),
            R.color.cuColorPrimary,
            null
        )
    }
    /**
     * Text color for the follow button when the user already follows the author.
     */
    private val subTextColor : Int by lazy<Int> {
        ResourcesCompat.getColor(
            requireActivity().getResources(),
            R.color.cuSubTextColor,
            null
        )
    }

    /**
     * Banner items are set up by three separate actions: config, bind and setup.
     */
    inner class BannerItemBinder : ItemViewBinder<BannersModel>() {
        init {
            config(BannerConfigAction)
            bind(BannerBindAction)
            setup(BannerSetupAction)
        }
    }

    /**
     * Only a config action is set; no bind step is given.
     */
    inner class LastBlankItemBinder : ItemViewBinder<LastBlankModel>() {
        init {
            config(LastBlankConfigAction)
        }
    }

    inner class MultiPicsItemBinder : ItemViewBinder<MultiPicsModel>() {
        init {
            config { layout(R.layout.pd_discover_list_item_multi_pics) }
            // Runs only for a non-null thread. Each bind installs a new three-column grid and a
            // new image adapter, then fills the adapter only when img_info has entries.
            binder = { model, viewBinder, metadata ->
                val multiPicsBinding = viewBinder.binding(MultiPicsBinding::bind)
                val fragment = this@LastFragment
                val thread = model.thread
                if (thread != null) {
                    val imageRecyclerView = multiPicsBinding.imageRecyclerView
                    imageRecyclerView.layoutManager = GridLayoutManager(imageRecyclerView.context, 3)
                    imageRecyclerView.adapter = DiscoverImageGridAdapter(97f)
                    if (!thread.img_info.isNullOrEmpty()) {
                        val adapter = imageRecyclerView.adapter as DiscoverImageGridAdapter
                        val list = thread.img_info!!.map {
                            DiscoverListModel.Data.Record.ImgInfo(it.image_id, it.url)
                        }
                        adapter.setData(list)
                    }
                    // Turning off nested scrolling keeps the inner grid from taking scroll
                    // gestures from the outer feed.
                    imageRecyclerView.isNestedScrollingEnabled = false
                    // The shared companion helpers then fill the rest of the card from the same
                    // thread.
                    bindLinkView(fragment, multiPicsBinding.linkView, model.thread)
                    bindHeader(fragment, multiPicsBinding.header, model.thread!!)
                    bindTextContent(fragment, multiPicsBinding.textContent, model.thread)
                    bindFooter(fragment, multiPicsBinding.footer, model.thread!!)
                    fragment.bindTopics(multiPicsBinding.hashTagGridView, model.thread!!)
                    bindDeviceTag(multiPicsBinding.phoneModelTagView, model.thread!!)
                }
            }
        }
    }

    /**
     * Binding is passed to NoPicsBindAction together with this fragment.
     */
    inner class NoPicsItemBinder : ItemViewBinder<NoPicsModel>() {
        init {
            config(NoPicsConfigAction)
            binder = NoPicsBindAction(this@LastFragment)
        }
    }

    /**
     * Binding is passed to OnePicBindAction together with this fragment.
     */
    inner class OnePicItemBinder : ItemViewBinder<OnePicModel>() {
        init {
            config(OnePicConfigAction)
            binder = OnePicBindAction(this@LastFragment)
        }
    }

    /**
     * Unlike the others, this extends ItemViewDelegate and uses configure and bindAction.
     */
    inner class DefaultItemBinder : ItemViewDelegate() {
        init {
            configure(DefaultConfigAction)
            bindAction = DefaultBindAction(this@LastFragment)
        }
    }

    /**
     * Only config and setup actions are set; no binder is assigned.
     */
    inner class UnsupportedItemBinder : ItemViewBinder<UnSupportedModel>() {
        init {
            config(UnsupportedConfigAction)
            setup(UnsupportedSetupAction)
        }
    }

    /**
     * Binding is passed to VideosBindAction together with this fragment.
     */
    inner class VideosItemBinder : ItemViewBinder<VideosModel>() {
        init {
            config(VideosConfigAction)
            binder = VideosBindAction(this@LastFragment)
        }
    }

    /**
     * Binding is passed to VoteBindAction together with this fragment.
     */
    inner class VoteItemBinder : ItemViewBinder<VoteModel>() {
        init {
            config(VoteConfigAction)
            binder = VoteBindAction(this@LastFragment)
        }
    }

}
