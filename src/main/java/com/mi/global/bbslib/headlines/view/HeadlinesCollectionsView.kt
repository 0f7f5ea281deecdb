/*
 * Shows a horizontal row of album tabs above a horizontal list of posts from the selected album,
 * and reports clicks and on-screen exposure of those posts to analytics. bindData caches each
 * album's posts and post counts in maps keyed by album id, fills at most six tabs and loads the
 * first album; a tab click swaps the post list from those caches and restores that album's saved
 * scroll position. A scroll listener writes the per-album scroll position into scrollStates and
 * decides whether the trailing arrow is shown. For exposure, reportExposure measures how much of
 * each visible item is on screen, and onItemExpose reports each position once, tracked in
 * exposedIds, which is cleared when a different album is selected. exposureListener stays null
 * until initExposureListener is called.
 */
package com.mi.global.bbslib.headlines.view

import adapters.AlbumTabAdapter
import adapters.CollectionAdapter
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.headlines.ui.CollectionsExposureListener
import app.headlines.ui.CollectionsViewLookup
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbslib.commonbiz.utils.RegionLinks
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.model.ScrollData
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.FollowingAdapter
import com.mi.global.bbslib.me.view.SpacingItemDecoration
import java.util.Locale
import res.HeadlineLayouts
import models.PageConfig
import app.talvozo.PageRegistry
import analytics.EventParams
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class HeadlinesCollectionsView : ConstraintLayout {

    /**
     * Each child view is resolved on first access, and every constructor first touches them after
     * View.inflate has added the layout.
     */
    private val tvTabMore by lazy { CollectionsViewLookup(this, 3).invoke() as TextView }
    private val tvMore by lazy { CollectionsViewLookup(this, 4).invoke() as ImageView }
    private val collectionsTab by lazy { CollectionsViewLookup(this, 0).invoke() as RecyclerView }
    private val collectionsList by lazy { CollectionsViewLookup(this, 1).invoke() as RecyclerView }
    private val tvTitle by lazy { CollectionsViewLookup(this, 2).invoke() as TextView }

    /**
     * Set by loadAlbumPosts when the album's post count exceeds 8; saveScrollState shows tvMore
     * only while this is true.
     */
    private var showMore = false
    private var columnTitle = ""
    /**
     * albumId and displayOrder stay -1 until bindData gets a non-empty list or a tab is clicked;
     * both go into analytics, and albumId also keys scrollStates and the feed page route.
     */
    private var albumId = -1
    private var displayOrder = -1
    /**
     * Used as the source for routing and as the current page in every PageConfig built here.
     */
    private val defaultSource = "home"
    var sourceLocation = ""
    var exposureListener: RvItemExposureListener? = null

    /**
     * Only albums with a non-empty post list get an entry here, while postCountByAlbumId holds
     * every album's postLen, which may be null.
     */
    private val postsByAlbumId = HashMap<Int, List<AlbumResultModel.Data.AlbumItem.Thread>>()
    private val postCountByAlbumId = HashMap<Int, Int?>()

    /**
     * selectedPosition starts at -1 and becomes 0 in bindData or the clicked position on a tab
     * click.
     */
    private val albumTabAdapter by lazy { AlbumTabAdapter(res.HeadlineLayouts.hdl_item_collection_tab, null).apply { selectedPosition = -1 } }
    private val collectionAdapter by lazy { CollectionAdapter(res.HeadlineLayouts.hdl_item_collection_feature, null) }
    /**
     * Keyed by album id, written on every scroll of collectionsList and read back when that
     * album's tab is clicked.
     */
    private val scrollStates = HashMap<Int, ScrollData>()
    /**
     * Holds adapter positions already reported as exposed, not album or post ids, so the same
     * position is reported again only after a switch to a different album clears the list.
     */
    val exposedIds = ArrayList<Int>()

    /**
     * When false, reportExposure does nothing; onItemExpose does not check this flag itself.
     */
    var exposureEnabled = true

    /**
     * Only tab clicks update this, so the first tab click after bindData resets exposure even if
     * it picks the album that was already loaded.
     */
    var lastAlbumId : Int = -1

    /**
     * All three constructors run the same setup: inflate, take match-parent width and wrap-content
     * height, mark the title as an accessibility heading, wire both lists, and hide both "more"
     * controls until data decides.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, HeadlineLayouts.hdl_collections_view, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewCompat.setAccessibilityHeading(tvTitle, true)
        setupRecyclerViews()
        tvTabMore.isVisible = false
        tvMore.isVisible = false
        tvTabMore.setOnClickListener { openAlbumPage() }
        // The feed page reads albumId and columnTitle at click time, so it opens whichever album
        // is current then.
        tvMore.setOnClickListener { openAlbumFeedPage() }
        AccessibilityUtils.setButtonRole(tvTabMore, null)
        AccessibilityUtils.setButtonRole(tvMore, null)
        CompoundDrawableHelper.setEndDrawable(tvTabMore, DrawableResources.icon_hl_arrow_right, DpLazyHolder.getDp4())
        tvMore.setImageResource(DrawableResources.icon_collect_arrow_right)
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, HeadlineLayouts.hdl_collections_view, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewCompat.setAccessibilityHeading(tvTitle, true)
        setupRecyclerViews()
        tvTabMore.isVisible = false
        tvMore.isVisible = false
        tvTabMore.setOnClickListener { openAlbumPage() }
        tvMore.setOnClickListener { openAlbumFeedPage() }
        AccessibilityUtils.setButtonRole(tvTabMore, null)
        AccessibilityUtils.setButtonRole(tvMore, null)
        CompoundDrawableHelper.setEndDrawable(tvTabMore, DrawableResources.icon_hl_arrow_right, DpLazyHolder.getDp4())
        tvMore.setImageResource(DrawableResources.icon_collect_arrow_right)
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        View.inflate(context, HeadlineLayouts.hdl_collections_view, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewCompat.setAccessibilityHeading(tvTitle, true)
        setupRecyclerViews()
        tvTabMore.isVisible = false
        tvMore.isVisible = false
        tvTabMore.setOnClickListener { openAlbumPage() }
        tvMore.setOnClickListener { openAlbumFeedPage() }
        AccessibilityUtils.setButtonRole(tvTabMore, null)
        AccessibilityUtils.setButtonRole(tvMore, null)
        CompoundDrawableHelper.setEndDrawable(tvTabMore, DrawableResources.icon_hl_arrow_right, DpLazyHolder.getDp4())
        tvMore.setImageResource(DrawableResources.icon_collect_arrow_right)
    }

    /**
     * A null data or an empty list leaves caches, adapters and the current album unchanged;
     * otherwise both caches are rebuilt from scratch. Example: albums A(3 posts, postLen 12) and
     * B(no posts) give postsByAlbumId {A} and postCountByAlbumId {A:12, B:postLen of B}.
     */
    fun bindData(data: AlbumResultModel.Data?) {
        val collectionList = data?.list
        val albumLen = data?.albumLen ?: 0
        if (!collectionList.isNullOrEmpty()) {
            postsByAlbumId.clear()
            postsByAlbumId.putAll(
                collectionList
                    .filter { !it.postList.isNullOrEmpty() }
                    .associate { it.id to it.postList.orEmpty() })
            postCountByAlbumId.clear()
            postCountByAlbumId.putAll(collectionList.associate { it.id to it.postLen })

            val albumTabList = collectionList.filter { !it.postList.isNullOrEmpty() }

            // The tab "more" button follows albumLen from the server, not the list size, while the
            // tabs are capped at six: nine albums with posts show the first six.
            tvTabMore.isVisible = albumLen > 6
            if (albumTabList.size>6)
            {
                albumTabAdapter.setList(albumTabList.subList(0,6))
            }else{
                albumTabAdapter.setList(albumTabList)
            }

            albumTabAdapter.selectedPosition = 0
            albumTabAdapter.notifyDataSetChanged()
            // The current album is taken from collectionList[0], not from albumTabList, and
            // loadAlbumPosts shows its cached posts or an empty list.
            val firstAlbum = collectionList[0]
            albumId = firstAlbum.id
            displayOrder = firstAlbum.displayOrder
            columnTitle = firstAlbum.title ?: ""
            loadAlbumPosts(firstAlbum.id)
        }
    }

    /**
     * loadAlbumPosts runs before the scroll restore so itemCount already reflects the new album's
     * list. A saved position outside that list, for example 5 when only 3 posts are shown or -1
     * saved while nothing was visible, falls back to the start.
     */
    private fun onAlbumTabClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        albumTabAdapter.selectedPosition = position
        albumTabAdapter.notifyDataSetChanged()
        val albumItem = albumTabAdapter.data[position]
        val currentAlbumId = albumItem.id

        albumId = albumItem.id
        displayOrder = albumItem.displayOrder
        columnTitle = albumItem.title ?: ""
        loadAlbumPosts(albumItem.id)

        val itemCount = collectionAdapter.itemCount
        val lastState = scrollStates[currentAlbumId]
        val savedPosition = lastState?.savedPosition ?: 0
        val savedOffset = lastState?.savedOffset ?: 0
        val layoutManager = collectionsList.layoutManager as LinearLayoutManager
        if (savedPosition in 0 until itemCount) {
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset)
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        // Clicking the tab already recorded in lastAlbumId keeps exposedIds, so its visible posts
        // are not reported twice; a different album clears them, refreshes the listener and
        // reports what is now visible.
        if (albumItem.id!=lastAlbumId)
        {
            exposedIds.clear()
            exposureListener?.refresh()
            reportExposure(sourceLocation)
            lastAlbumId = albumItem.id
        }
    }

    /**
     * Routes to the album page through ARouter with the fixed "home" source.
     */
    private fun openAlbumPage() {
        ARouter.getInstance().build(
            "/headlines/album"
        ).withString("sourceLocation", defaultSource).navigation()
    }

    private fun openAlbumFeedPage() {
        ARouter.getInstance().build(
            "/headlines/albumFeed"
        ).withInt("specialId", albumId)
            .withString("title", columnTitle)
            .withString("sourceLocation", defaultSource).navigation()
    }

    /**
     * Runs from every constructor; calling it again would add the decorations and listeners a
     * second time.
     */
    fun setupRecyclerViews() {
        //顶部分类荐tab 滑动
        collectionsTab.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = albumTabAdapter
        }
        //顶部分类荐  post列表 滑动
        collectionsList.run {

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            adapter = collectionAdapter

            // Direction is read from the default locale once, when the decoration is created.
            val isRtl =
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
            addItemDecoration(
                SpacingItemDecoration(
                    isRtl,
                    1
                )
            )
        }

        collectionsTab.addItemDecoration(FollowingAdapter())
        albumTabAdapter.setOnItemClickListener { adapter, view, position ->
            onAlbumTabClick(adapter, view, position)
        }
        // Keeps the "more" arrow and the saved scroll position of the current album up to date
        collectionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // State is stored under albumId as it is at the moment of the scroll event.
                saveScrollState(this@HeadlinesCollectionsView)
            }
        })
        collectionAdapter.setOnItemClickListener { adapter, view, position ->
            onCollectionItemClick(adapter, view, position)
        }
    }


    /**
     * The region segment parsed from the thread link is compared case-insensitively with the
     * current locale. A match opens the link in this app and may log a click; any other segment
     * hands the link to RegionLinks with the country name for that segment.
     */
    private fun onCollectionItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val thread = collectionAdapter.data[position] as AlbumResultModel.Data.AlbumItem.Thread
        val segment = LinkManager.getPostUserSegment(thread.threadLink).orEmpty()
        val postId = LinkManager.getPostId(thread.threadLink).orEmpty()
        val country = LocaleHelper.getCountryName(segment)
        if (segment.equals(LocaleHelper.locale, ignoreCase = true)) {
            val openResult = LinkManager.openLink(
                context,
                thread.threadLink,
                defaultSource,
                false
            )
            val pageConfig = PageConfig(
                defaultSource,
                sourceLocation,
                openResult
            )
            // Nothing is logged when the page config is excluded, but the link has already been
            // opened.
            if (!PageRegistry.isExcludedPage(pageConfig)) {
                // Sequence is 1-based: position 0 is reported as 1, both in the tip params and in
                // "sequence".
                val sequence = position + 1
                val params = EventParams(25)
                params.put(pageConfig.currentPage, "page_type")
                params.put(pageConfig.sourceLocation, "source_location")
                params.put(pageConfig.openPage, "open_page")
                params.put("theme", "module_name")
                params.put(displayOrder.toString(), "button_name")
                AnalyticsTracker.addTipParams(params, "1222.1.17.1.35461", sequence.toString())
                params.put(sequence, "sequence")
                params.put(thread.threadLink, "open_url")
                params.put(columnTitle, "column_title")
                params.put(albumId, "column_id")
                params.put(postId, "post_id")
                params.put(thread.linkTitle, "post_title")
                AnalyticsTracker.trackEvent("click", params.build())
            }
        } else {
            RegionLinks.openInRegion(context, segment, country!!, thread.threadLink)
        }
    }

    /**
     * Out-of-range positions are ignored. The position is added to exposedIds even when the page
     * is excluded, so it is not checked again until the album changes. This PageConfig is built
     * without an open result.
     */
    fun onItemExpose(position: Int, sourceLocation: String){

        val displayList = collectionAdapter.data
        if (position in displayList.indices) {
            if (!exposedIds.contains(position)) {
                val thread = collectionAdapter.data[position] as AlbumResultModel.Data.AlbumItem.Thread
                val postId = LinkManager.getPostId(thread.threadLink).orEmpty()
                val pageConfig = PageConfig(
                    defaultSource,
                    sourceLocation
                )
                if (!PageRegistry.isExcludedPage(pageConfig)) {
                    val sequence = position + 1
                    val params = EventParams(25)
                    params.put(pageConfig.currentPage, "page_type")
                    params.put(pageConfig.sourceLocation, "source_location")
                    params.put(pageConfig.openPage, "open_page")
                    params.put("theme", "module_name")
                    params.put(displayOrder.toString(), "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.1.17.1.35460", sequence.toString())
                    params.put(sequence, "sequence")
                    params.put(thread.threadLink, "open_url")
                    params.put(columnTitle, "column_title")
                    params.put(albumId, "column_id")
                    params.put(postId, "post_id")
                    params.put(thread.linkTitle, "post_title")
                    AnalyticsTracker.trackEvent("expose", params.build())
                }
                exposedIds.add(position)
            }
        }
    }

    /**
     * findFirstVisibleItemPosition returns -1 when nothing is laid out, so the loop runs once with
     * i = -1 and skips it. An item counts when its global visible rect covers at least 30% of its
     * measured area: a 300x400 item (120000) needs 36000, so a visible 100x400 slice (40000) is
     * reported.
     */
    fun reportExposure(sourceLocation: String){

        if (exposureEnabled){
            val layoutManager = collectionsList.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            for (i in first..last){
                val item = layoutManager.findViewByPosition(i)

                if (i<0||item==null||item.isGone){
                    continue
                }

                val rect = Rect()

                if (item.getGlobalVisibleRect(rect)) {
                    val exposuredTotal = rect.height() * rect.width()

                    // an item counts as exposed once at least 30% of its area is on screen
                    val totalArea =  item.measuredWidth * item.measuredHeight
                    val exposedThreshold = totalArea * 0.3

                    if (exposuredTotal >= exposedThreshold){
                        onItemExpose(i,sourceLocation)
                    }
                }
            }
        }
    }

    /**
     * The listener is created only once; later calls just set initData back to true on the
     * existing one.
     */
    fun initExposureListener(){
        if (exposureListener == null) {
            val isHome = PageRegistry.isHomePage(defaultSource)
            exposureListener = RvItemExposureListener(
                collectionsList,
                isHome,
                CollectionsExposureListener(this)
            )
        }
        exposureListener?.initData = true
    }

    /**
     * tvMore shows only when showMore is set and the last item is at least partly visible: with 8
     * items, last visible 7 shows it and last visible 5 hides it, overriding what loadAlbumPosts
     * set.
     */
    fun saveScrollState(view:HeadlinesCollectionsView){
        val recyclerView = view.collectionsList
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
        val totalItems = layoutManager.itemCount
        val hasMore = if (view.showMore) {
            lastVisiblePos == totalItems - 1
        } else {
            false
        }

        view.tvMore.setVisibility(if (hasMore) View.VISIBLE else View.GONE)

        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val firstView = layoutManager.findViewByPosition(firstVisiblePos)
        // The offset is the left edge of the first visible child, 0 when no child is found, and is
        // replayed later through scrollToPositionWithOffset.
        val savedOffset = firstView?.left ?: 0

        view.scrollStates[view.albumId] = ScrollData(
            savedPosition = firstVisiblePos,
            savedOffset = savedOffset
        )

    }

    /**
     * The arrow depends on postLen rather than the cached list, and the list is capped at 8.
     * Example: postLen 12 with 10 cached posts sets showMore and shows 8; an unknown id gives an
     * empty list and count 0, hiding the arrow.
     */
    fun loadAlbumPosts(albumId: Int) {
        val posts = postsByAlbumId[albumId].orEmpty()
        val count = postCountByAlbumId[albumId] ?: 0
        if (count > 8) {
            showMore = true
            tvMore.setVisibility(View.VISIBLE)
        }  else {
            showMore = false
            tvMore.setVisibility(View.GONE)
        }
        if (posts.size>8)
        {
            collectionAdapter.setList(posts.subList(0,8))
        }else{
            collectionAdapter.setList(posts)
        }
    }
}
