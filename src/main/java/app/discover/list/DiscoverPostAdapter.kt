/*
 * Extends the shared discover list adapter with extra row kinds and then adds each ordinary post
 * row's board name and banner to its header. wrapItem turns a raw record into a wrapper whose type
 * picks the post layout. onCreateDefViewHolder builds the views for types 7, 8 and 9 in code, and
 * the constructor registers a layout for type 10. bindItemView fills those rows from the wrapper's
 * own data and hands every other type to the parent. For post types 1 to 4 it then looks up the
 * post's board in viewModel's loaded forum list, and skips this step while viewModel is null.
 */
package app.discover.list

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.R
import app.res3.ViewIds
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverListViewModel
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * hostActivity is kept as a property because view creation, navigation and the recommended-user
 * adapter need it after construction; currentPage and sourceLocation are also passed on to the
 * nested adapters.
 */
class DiscoverPostAdapter constructor(
    private val hostActivity: CommonBaseActivity,
    currentPage: String,
    sourceLocation: String
) : DiscoverListAdapter(hostActivity, false, currentPage, sourceLocation, true, false) {

    private val verticalPadding by lazy { CommonUtils.dpToPx(context, 10F) }

    private val horizontalPadding by lazy { CommonUtils.dpToPx(context, 14F) }

    private val startPadding by lazy { CommonUtils.dpToPx(context, 14F) }

    /**
     * This is the screen width minus 28dp, and the type 7 row height is this value times 0.506.
     * For example, on a 1080px-wide screen where 28dp is 84px, the height is (1080 - 84) × 0.506 =
     * 503.98, truncated to 503px.
     */
    private val bannerHeightBase by lazy { DimensionUtilsKt.getDisplayMetrics2(context).widthPixels - CommonUtils.dpToPx(context, 28F) }

    /**
     * Supplies the forum list that bindItemView searches for post headers; while it is null, post
     * rows keep only what the parent bound.
     */
    var viewModel: DiscoverListViewModel? = null

    /**
     * A single instance serves every type 10 row and is created on the first bind of one, so each
     * later bind swaps its data instead of building a new adapter.
     */
    private val recommendUserAdapter by lazy {
        RecommendUserAdapter(hostActivity, currentPage = currentPage, sourceLocation = sourceLocation)
    }

    init {
        // Type 10 is inflated from this layout through the parent's item-type registry, whereas
        // types 7 to 9 are built in code in onCreateDefViewHolder.
        addItemType(10, R.layout.dsv_miui_recommend_user_view)
    }

    override fun convert(holder: BaseViewHolder, item: PostListItemWrapper) {
        // Sends every bind through bindItemView so that both the special row types and the header
        // lookup apply.
        bindItemView(holder, item)
    }

    fun wrapItem(item: DiscoverListModel.Data.Record): PostListItemWrapper {
        assignIndex(item)
        val imgInfo = item.img_info
        val videoInfo = item.video_info
        // The first matching branch wins: any video gives 4, exactly one image gives 2, several
        // images give 3, a PC rich-text post with a cover and no images gives 2, and anything else
        // gives 1.
        val type = when {
            !videoInfo.isNullOrEmpty() -> 4
            !imgInfo.isNullOrEmpty() -> if (imgInfo.size == 1) 2 else 3
            item.isPCRichText && !TextUtils.isEmpty(item.cover) -> 2
            else -> 1
        }
        return PostListItemWrapper(type, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            7 -> {
                val img = ImageView(hostActivity)
                val lp = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                //高度按比例缩放
                lp.height = (bannerHeightBase * 0.506).toInt()
                img.layoutParams = lp
                // CENTER_CROP fills the fixed-height box and crops the image's edges when its
                // aspect ratio differs from the row's.
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                img.tag = "MiUiBanner"
                return BaseViewHolder(img)
            }
            8 -> {
                val recyclerView = RecyclerView(hostActivity)
                // The four-column grid gets its own ForumGridAdapter once per holder, and each
                // type 8 bind refills that adapter's list.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
                recyclerView.adapter =
                    ForumGridAdapter(hostActivity, currentPage, sourceLocation)
                recyclerView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                recyclerView.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                return BaseViewHolder(recyclerView)
            }
            9 -> {
                val tv = CommonTextView(hostActivity).apply {
                    val layoutParams =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = 0
                        }
                    val startPadding = startPadding
                    setPadding(startPadding, verticalPadding, paddingTop, verticalPadding)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            CommonUiColors.cuTitleTextColor
                        )
                    )
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            CommonUiColors.feedItemBg
                        )
                    )
                    this.layoutParams = layoutParams
                    // The heading text is set only when the view is created; binding later
                    // refreshes just its color and background.
                    text = context.resources.getString(StringResourceIds.str_latest_posts)
                    setFontWeight(FontWeight.BOLD)
                }
                return BaseViewHolder(tv)
            }
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun bindItemView(holder: BaseViewHolder, item: PostListItemWrapper) {
        when (holder.itemViewType) {
            7 -> {
                // When the banner data or the image URL is missing, the row returns before loading
                // anything or setting a listener.
                val data = item.miuiBannerData?.data ?: return
                val bannerImg = data.banner_img
                val bannerUrl = data.banner_url
                if (TextUtils.isEmpty(bannerImg)) return
                val banner = holder.itemView as ImageView
                val imageLoader = banner.context.imageLoader
                val request = ImageRequest.Builder(banner.context)
                    .data(bannerImg)
                    .target(banner)
                    .placeholder(DrawableResources2.cu_ic_img_placeholder)
                    .build()
                imageLoader.enqueue(request)
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.feedItemBg))
                // Without a link the image still loads, but no click listener is attached.
                if (TextUtils.isEmpty(bannerUrl)) return
                holder.itemView.setOnClickListener { LinkManager.openLink(activity, bannerUrl, sourceLocation, false) }
            }
            8 -> {
                val gridData = item.miuiForumGridData ?: return
                val recyclerView = holder.itemView as? RecyclerView ?: return
                val adapter = recyclerView.adapter
                if (adapter is ForumGridAdapter) {
                    // boardList is cleared and refilled in place with the boards of the first
                    // forum group only, followed by an extra download entry when the grid's view
                    // model has a non-empty lastQuery.
                    val list = adapter.boardList
                    list.clear()
                    val itemList = gridData.data?.list
                    if (!itemList.isNullOrEmpty() && itemList[0] != null)
                        itemList[0]?.board_list?.let { list.addAll(list.size, it) }
                    if (!TextUtils.isEmpty(adapter.viewModel.lastQuery)) {
                        // The extra entry takes downloadItemId as its id and the localized
                        // download label, with every other field set to zero, false or empty.
                        list.add(
                            ForumListModel.Data.ForumListItem.Board(
                                0,
                                "",
                                adapter.downloadItemId,
                                adapter.context.getString(StringResourceIds.str_rom_download),
                                "",
                                false,
                                0,
                                0L,
                                0,
                                0,
                                0,
                                "",
                                "",
                                "",
                                0,
                                ""
                            )
                        )
                    }
                    // A full refresh is used because the entire list has been replaced.
                    adapter.notifyDataSetChanged()
                }
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.feedItemBg))
            }
            9 -> {
                // Views that are not a CommonTextView are left untouched; otherwise the title
                // color and background are re-applied on every bind.
                val tv = holder.itemView as? CommonTextView ?: return
                tv.setTextColor(
                    ContextCompat.getColor(context, CommonUiColors.cuTitleTextColor)
                )
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.feedItemBg))
            }
            10 -> {
                val data = item.miuiRecommendUserData?.data ?: return
                // The layout manager and adapter are reassigned on every bind, so a recycled strip
                // always scrolls horizontally over the shared adapter.
                val view = holder.getView<RecyclerView>(R.id.recyclerView)
                view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                view.adapter = recommendUserAdapter
                recommendUserAdapter.setRecommendData(data)
                // Returns early so that the recommended-user row skips the post-header check
                // below.
                return
            }
            else -> {
                super.bindItemView(holder, item)
            }
        }
        // Types 7, 8 and 9 reach this point and stop here, because only post types 1 to 4 carry
        // the header views used below.
        if (holder.itemViewType != 1 &&
            holder.itemViewType != 2 &&
            holder.itemViewType != 3 &&
            holder.itemViewType != 4
        ) return

        val postTitle = holder.getView<TextView>(ViewIds.discoverListItemHeaderTitle)
        val img = holder.getView<AvatarFrameView>(ViewIds.discoverListItemHeaderImg)
        val lastBoard = item.itemData ?: return

        // The board id is taken from the post's first board entry. If the post has no board, or
        // viewModel is unset, the header keeps whatever the parent bound.
        val boardId = lastBoard.board?.getOrNull(0)?.board_id ?: return
        val vm = viewModel ?: return
        var info: ForumListModel.Data.ForumListItem.Board? = null
        // Scans every forum group of the special subject's forum list (the view model's loadState)
        // and keeps the last board that matches, so a duplicate board id resolves to the later one.
        (vm.loadState.value as? MIUIForumListModel)?.data?.list?.forEach {
            if (!it?.board_list.isNullOrEmpty()) {
                it?.board_list?.forEach { item ->
                    if (item.board_id == boardId) {
                        info = item
                    }
                }
            }
        }
        // If the board is not in the loaded forum list, the header is left as the parent bound it.
        if (info == null) return
        postTitle.text = info?.board_name
        img.setAvatarUrl(info?.banner)
        // Copied into a val because info is a var captured by the lambda above and cannot be
        // smart-cast, so the listener now holds a fixed non-null board.
        val board = info!!
        // Both the avatar and the title open the forum detail route, passing this board as a
        // parcelable, sourceLocation, and isFirstPage set to false.
        val longClickListener = View.OnClickListener {
            HomepageHelpers.buildBooleanPostcard(sourceLocation, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                .withString("sourceLocation", sourceLocation).withParcelable("board", board).navigation()
        }
        img.setOnClickListener(longClickListener)
        postTitle.setOnClickListener(longClickListener)
        AccessibilityUtils.setButtonRole(img)
        AccessibilityUtils.setButtonRole(postTitle)
    }
}
