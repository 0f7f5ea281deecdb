/*
 * A RecyclerView adapter for a headline feed with three row types: 0 and 1 are thread rows filled
 * by bindItem, and 2 is an end spacer whose only job is to set its height. addItems wraps each
 * thread, gives it a running index from nextIndex, and picks its row type from its list position.
 * bindItem reads the wrapper's thread and fills the title (built by buildTitle), board, image,
 * author, time, comments and likes. It also switches to a reduced layout when the thread's region
 * differs from LocaleHelper.locale. The update methods find a row by aid or position, change its
 * thread, and redraw it; the removal methods then call reindex so thread.index matches list
 * position again.
 */
package headlines.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.SealInfo
import com.mi.global.bbslib.commonbiz.model.isEvent
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.spToPx
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IconTextSpan
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.commonui.MipmapResources
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.FontWeight
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.RecordConverter
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback
import com.mi.global.bbslib.commonbiz.utils.AnalyticsEvents
import com.tencent.mmkv.MMKV
import models.PageConfig
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import feed.HeadlineItemClickListener
import formatter.CommentFormatter
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import headlines.HeadlinesMoreListItemWrapper
import listener.CommonItemViewListener
import java.util.Locale

class HeadlineListAdapter(val activity: CommonBaseActivity, val currentPage: String, val sourceLocation: String) : BaseMultiItemQuickAdapter<HeadlinesMoreListItemWrapper, BaseViewHolder>(
    mutableListOf()
),
    LoadMoreModule {
    val items = data

    /**
     * Three images per row, in raw pixels with no density scaling: a 1080 px screen gives (1080 -
     * 54 - 124) / 3 = 300, and the height below is then 300 * 193 / 103 = 562 after integer
     * division.
     */
    val multiImgWidth by lazy { (activity.resources.displayMetrics.widthPixels - 54 - 2 * 62) / 3 }
    val multiImgHeight by lazy { multiImgWidth * 193 / 103 }
    /**
     * These sizes are in dp converted to pixels: at density 2.75, 116 dp becomes 319 px and 66 dp
     * becomes 181 px (toInt truncates).
     */
    val onePicWidth by lazy { (116 * activity.resources.displayMetrics.density).toInt() }
    val onePicHeight by lazy { (66 * activity.resources.displayMetrics.density).toInt() }
    val endViewHeight by lazy { (150 * activity.resources.displayMetrics.density).toInt() }
    /**
     * This counter continues across addItems calls; reindex renumbers thread.index from 0 but
     * leaves this counter unchanged.
     */
    var nextIndex = 0
    var itemListener: CommonItemViewListener? = null

    /**
     * The type numbers must match the ones addItems and convert use. bindItem looks up the same
     * view ids for types 0 and 1, so both of those layouts need every one of those ids.
     */
    init {
        addItemType(0, HeadlineLayouts.hdl_headlines_list_item_one_pic)
        addItemType(1, HeadlineLayouts.hdl_headlines_post_banner_item)
        addItemType(2, LayoutResources.cu_common_list_item_end_view)
    }

    override fun convert(holder: BaseViewHolder, item: HeadlinesMoreListItemWrapper) {
        when (holder.itemViewType) {
            0, 1 -> {
                bindItem(holder, item)
            }
            2 -> {
                holder.itemView.layoutParams.height = endViewHeight
            }
        }
    }

    /**
     * When item.thread is null, the text fields fall back to empty values and no avatar, like or
     * more-button listeners are attached.
     */
    private fun bindItem(holder: BaseViewHolder, item: HeadlinesMoreListItemWrapper) {

        val headlinesThread = item.thread
        holder.getView<CommonTextView>(HeadlineIds.headlineListItemOnePicTitle).run {
            this.setFontWeight(FontWeight.BOLD)
            this.setLineSpacing(0f, 1.1f)
        }
        val oneCategoryView = holder.getView<CommonTextView>(HeadlineIds.headlineListItemOnePicCategoryText)
        val oneImageView = holder.getView<RadiusBorderImageView>(HeadlineIds.headlineListItemOnePicImg)
        // The same built title goes to both title views (see newTitleView below); the region check
        // later decides which of the two is visible.
        holder.getView<CommonTextView>(HeadlineIds.headlineListItemOnePicTitle).text = item.buildTitle()

        val firstBoard = headlinesThread?.board?.let {
            it.firstOrNull()
        }
        if (firstBoard != null) {
            oneCategoryView.text = firstBoard.board_name ?: ""
            oneCategoryView.visibility = View.VISIBLE
        } else {
            oneCategoryView.visibility = View.GONE
        }
        // Type 1 rows load the thread's cover at the fixed dp size. Type 0 rows load the first
        // img_info url at the screen-derived size, or an empty url when there are no images.
        if (item.itemType == 1) {
            oneImageView.layoutParams.apply {
                width = onePicWidth
                height = onePicHeight
            }
            oneImageView.load(headlinesThread?.cover) {
                placeholder(MipmapResources.cu_ic_img_placeholder)
                error(MipmapResources.cu_ic_img_placeholder)
            }
        } else {
            oneImageView.layoutParams.apply {
                width = multiImgWidth
                height = multiImgHeight
            }
            val url = headlinesThread?.img_info.let {
                if (it.isNullOrEmpty()) "" else it[0].url
            }
            oneImageView.load(url) {
                placeholder(MipmapResources.cu_ic_img_placeholder)
                error(MipmapResources.cu_ic_img_placeholder)
            }
        }
        val titleView = holder.getView<CommonTextView>(HeadlineIds.headlineListItemOnePicTitle)
        val newTitleView = holder.getView<CommonTextView>(HeadlineIds.headlineListItemOnePicNewTitle)
        val categoryView = holder.getView<CommonTextView>(HeadlineIds.headlineListItemOnePicCategoryText)
        val userImgView = holder.getView<RadiusBorderImageView>(HeadlineIds.headlineListItemUserImg)
        val timeView = holder.getView<CommonTextView>(HeadlineIds.headlineListItemOnePicTime)
        val commentCountView = holder.getView<CommonTextView>(HeadlineIds.headlineListItemOnePicCommentCount)
        newTitleView.text = item.buildTitle()

        val headUrl = headlinesThread?.author?.head_url ?: ""
        userImgView.load(headUrl) {
            placeholder(MipmapResources.cu_ic_img_placeholder)
            error(MipmapResources.cu_ic_img_placeholder)
        }
        // The avatar click is wired only when the thread has an author. The user id is read from
        // MMKV at click time, not at bind time, so a later sign-in is taken into account.
        headlinesThread?.author?.let { author ->
            userImgView.setOnClickListener {
                val userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                if (author.author_id.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                // Another user's id opens their profile; the signed-in user's own id opens the
                // user center without a userId, so it shows their own page.
                if (!(userId == author.author_id)) {
                    HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString("sourceLocation", currentPage).withString("userId", author.author_id).navigation()
                } else {
                    HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString("sourceLocation", currentPage).navigation()
                }
            }
        }
        // The time text uses the preformatted string, while contentDescription gives screen
        // readers a description built from the raw create_time.
        timeView.text = headlinesThread?.create_time_format ?: ""
        headlinesThread?.let {
            timeView.contentDescription = TimeFormatter.describeTime(it.create_time)
        }

        commentCountView.text = headlinesThread?.comment_cnt.toString()
        // With no thread, the description is built from a count of 0.
        commentCountView.contentDescription = CommentFormatter.formatCount(headlinesThread?.comment_cnt ?: 0, context)

        headlinesThread?.let { headlineThread ->
            val likeView = holder.getView<CommonTextView>(HeadlineIds.headlineListItemThumbCount)
            val dislikeView = holder.getView<ImageView>(HeadlineIds.list_item_more)
            val newDislikeView = holder.getView<ImageView>(HeadlineIds.list_item_new_more)
            likeView.text = headlineThread.like_cnt.toString()
            PostDetailIconUtils.applyLikeIcon(likeView, headlineThread.like, headlineThread.like_cnt)
            // The like toggles optimistically: an unliked row with like_cnt 5 becomes liked with 6
            // and is redrawn before thumbThread runs. thumbThread receives the state from before
            // the flip, so isLike = true means an unlike.
            likeView.setOnClickListener {
                activity.mustLogin {
                    val isLike: Boolean = headlineThread.like
                    headlineThread.like = !isLike
                    headlineThread.like_cnt += if (isLike) -1 else 1
                    notifyItemChanged(holder.layoutPosition)
                    activity.thumbThread(headlineThread.aid, isLike) {
                        if (!isLike) {
                            // A new like reports with the layout position, the unlike with the
                            // binding adapter position; only a new like finishes task 4.
                            TrackEvents.trackInteraction(PageConfig(currentPage, sourceLocation), "post-like", headlineThread.aid, headlineThread.author.author_id, holder.layoutPosition)
                            AnalyticsEvents.trackLikePost(RecordConverter.threadToRecord(headlineThread))
                            activity.taskFinish(4, CommonActivityCallback(activity, 19))
                        } else {
                            TrackEvents.trackInteraction(PageConfig(currentPage, sourceLocation), "post-cllike", headlineThread.aid, headlineThread.author.author_id, holder.bindingAdapterPosition)
                        }
                    }
                }
            }
            // This lowercases the region and compares it with LocaleHelper.locale. For example,
            // region "IN" becomes "in"; if the locale is not "in", the value is the country name,
            // and the like and old more button give way to the new more button.
            val effectArea = headlineThread.region_info?.region?.lowercase(Locale.ROOT)?.let {
                if (!it.isBlank() && LocaleHelper.locale != it) LocaleHelper.getCountryName(it) else null
            }
            if (effectArea.isNullOrBlank()) {
                likeView.visibility = View.VISIBLE
                dislikeView.visibility = View.VISIBLE
                newDislikeView.visibility = View.GONE
            } else {
                likeView.visibility = View.GONE
                dislikeView.visibility = View.GONE
                newDislikeView.visibility = View.VISIBLE
            }
            // Both more buttons use the same listener type; the last argument (0 or 1) tells which
            // button was tapped.
            dislikeView.setOnClickListener(HeadlinesItemClickListener(this, headlineThread, holder, 0))
            newDislikeView.setOnClickListener(HeadlinesItemClickListener(this, headlineThread, holder, 1))
        }

        // Unlike filterRegionArea, this keeps the raw region code, compares it without
        // lowercasing, and does not check for blank. It is passed to the row click listener
        // alongside the country name.
        val regionArea = headlinesThread?.let {
            val area = it.region_info?.region
            area.takeIf {
                area != LocaleHelper.locale
            }
        }
        val filterRegionArea = headlinesThread?.let {
            it.region_info?.region?.lowercase(Locale.ROOT)?.let { area ->
                if (!area.isBlank() && LocaleHelper.locale != area) LocaleHelper.getCountryName(area) else null
            }
        }

        // The first board, if any, decides whether the category view shows in the full layout.
        val board = headlinesThread?.let {
            it.board.takeIf { !it.isNullOrEmpty() }?.let {
                it[0]
            }
        }

        // A thread from another region gets the reduced layout: the meta views are hidden and only
        // newTitleView is shown.
        if (filterRegionArea.isNullOrBlank()) {
            timeView.visibility = View.VISIBLE
            categoryView.visibility = board?.let { View.VISIBLE } ?: View.GONE
            titleView.visibility = View.VISIBLE
            commentCountView.visibility = View.VISIBLE
            userImgView.visibility = View.VISIBLE
            newTitleView.visibility = View.GONE
        } else {
            timeView.visibility = View.GONE
            categoryView.visibility = View.GONE
            titleView.visibility = View.GONE
            commentCountView.visibility = View.GONE
            userImgView.visibility = View.GONE
            newTitleView.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener(
            HeadlineItemClickListener(
                filterRegionArea,
                regionArea,
                this,
                holder,
                item,
                headlinesThread,
            )
        )
    }

    /**
     * Row types follow (batch position + startIndex) % 3, with slot 2 giving type 1. With
     * startIndex 1 and five threads, the slots are 1,2,0,1,2, so the types are 0,1,0,0,1. Rows are
     * added to the backing list with no notify call here.
     */
    fun addItems(startIndex: Int, threads: List<HeadlinesModel.Data.Thread>) {
        for (indexedValue in threads.withIndex()) {
            indexedValue.value.index = this.nextIndex
            this.nextIndex++
            // every third position uses the banner layout
            val slot = (indexedValue.index + startIndex) %3
            if (slot == 2) {
                this.items.add(HeadlinesMoreListItemWrapper(1, indexedValue.value))
            } else {
                this.items.add(HeadlinesMoreListItemWrapper(0, indexedValue.value))
            }
        }
    }

    /**
     * In left-to-right locales, the event label text is prepended and IconTextSpan covers exactly
     * that label, whose length comes from the same string resource. In right-to-left locales no
     * label text is added; instead an ImageSpan replaces the first character of the title.
     */
    fun HeadlinesMoreListItemWrapper.buildTitle(): SpannableStringBuilder {
        val item = this
        val thread = item.thread
        val index = SpannableStringBuilder()
        val isEvent = thread?.isEvent() ?: false
        if (isEvent) {
            val directionality = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            if (directionality != View.LAYOUT_DIRECTION_RTL) {
                index.append(context.getString(StringResourceIds.str_event_txt_label))
            }
        }
        if (!thread?.title.isNullOrEmpty()) {
            index.append(thread?.title)
        }
        if (isEvent) {
            val directionality = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

            if (directionality == View.LAYOUT_DIRECTION_RTL) {
                val drawableImageSpan = ImageSpan(
                    context,
                    DrawableResources.ic_event_eg_label
                )
                // Needs at least one character; an event thread with an empty title in an RTL
                // locale gets no image span.
                if (index.isNotEmpty()) {
                    index.setSpan(drawableImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                val iconTextSpan = IconTextSpan(
                    spToPx(11f, context).toInt(),
                    context,
                    spToPx(0f, context).toInt()
                )
                index.setSpan(iconTextSpan, 0, context.getString(StringResourceIds.str_event_txt_label).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return index
    }

    /**
     * 根据 aid 在本地数据中移除对应的 Thread item；并重建所有 index。
     */
    fun removeByAid(aid: Long) {
        // Aids of zero or below are ignored. Only the first row with a matching aid is removed.
        if (aid <= 0L) return
        val idx = data.indexOfFirst { it.thread?.aid == aid }
        if (idx >= 0) {
            // 使用 BRVAH 官方 API，会自动同步底层集合并刷新 UI
            removeAt(idx)
            reindex()
        }
    }

    fun updateBoard(aid: Long, board: HeadlinesModel.Data.Thread.Board?) {
        if (aid <= 0L) return
        val idx = data.indexOfFirst { it.thread?.aid == aid }
        if (idx >= 0) {
            val cur = data[idx]
            // The board list becomes zero or one element: a null board empties it, so the category
            // view is hidden on the next bind.
            cur.thread?.board = listOfNotNull(board).toMutableList()
            // setData(index, data)，将单条刷新
            setData(idx, cur)
            reindex()
        }
    }

    /**
     * Sets each thread's index to its current list position. Rows without a thread are skipped but
     * still count as positions.
     */
    fun reindex() {
        // 重排索引
        data.forEachIndexed { newIdx, it ->
            it.thread?.index = newIdx
        }
    }

    /**
     * 根据aid更新装饰头像
     */
    fun updateSealInfo(sealId : Int ,aid: Long) {
        // If no row has this aid, nothing happens. A missing seal_info is created with id -1 and
        // stored before its id is set. There is no redraw here, so the row shows the new seal on
        // its next bind.
        val item = data.firstOrNull {
            it.thread?.aid == aid
        }?: return
        (item.thread?.seal_info ?: SealInfo(-1, "", "").also { item.thread?.seal_info = it }).apply {
            this.id = sealId
        }
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The exposure listener is built on the attached RecyclerView each time the adapter is
        // attached; the adapter keeps no reference to it.
        recyclerViewOrNull?.let {
            RvItemExposureListener(it, true, HeadlineListExposureListener(this))
        }
    }

    /**
     * A null aid is ignored. suppressed maps to suppressStatus 1 or 0, and setData stores the item
     * back and redraws that row.
     */
    fun updateScore(aid: Long?, suppressed: Boolean, score: Double?) {
        aid ?: return
        val index = items.indexOfFirst {
            it -> it.thread?.aid == aid
        }
        if (index >= 0 && index < items.size) {
            val data = items[index]
            val thread = data.thread
            if (thread != null) {
                thread.suppressStatus = if (suppressed) 1 else 0
                thread.totalScore = score
                setData(index, data)
            }
        }
    }

    /** The row's author was followed (relationship != 0) or unfollowed (0): its follow state. */
    fun updateFollow(pos: Int, relationship: Int) {
        val author = getItemOrNull(pos)?.thread?.author ?: return
        author.follow_status = relationship != 0
        notifyItemChanged(pos)
    }

    /** A forum's follower count changed: the rows show no follower count, so nothing is redrawn. */
    fun updateForumFollowCount(count: Int) {
    }

    /** The thread with this aid was liked (by the user umid): liked, one like more, redrawn. */
    fun updateThumbsupUI(aid: Long, umid: String) {
        val idx = data.indexOfFirst { it.thread?.aid == aid }
        if (idx >= 0) updateThumbsupUI(idx, umid, -1)
    }

    /**
     * The row at position was liked (by the user umid): liked, with likeCount likes (-1 = not
     * known: one like more than the row shows), redrawn.
     */
    fun updateThumbsupUI(position: Int, umid: String, likeCount: Int) {
        val thread = getItemOrNull(position)?.thread ?: return
        // A repeated like event with an unknown count must not add a second like. For an unliked
        // row showing 7, a likeCount of -1 gives 8, while a likeCount of 10 gives 10.
        if (thread.like && likeCount < 0) return
        thread.like = true
        thread.like_cnt = if (likeCount >= 0) likeCount else thread.like_cnt + 1
        notifyItemChanged(position)
    }

    /** The row's thread was shared: the rows show no share count, so the row is only redrawn. */
    fun updateShareCount(pos: Int) {
        if (getItemOrNull(pos) != null) notifyItemChanged(pos)
    }

    /** A comment was added to the row's thread: one comment more, redrawn. */
    fun updateCommentCount(pos: Int) {
        val thread = getItemOrNull(pos)?.thread ?: return
        thread.comment_cnt += 1
        notifyItemChanged(pos)
    }

    /** Removes the rows of a blocked author and renumbers the rest (as removeByAid). */
    fun removeByAuthorId(userId: String) {
        // The search restarts after each removal because removeAt shifts later positions. reindex
        // runs even when no row matched.
        var idx = data.indexOfFirst { it.thread?.author?.author_id == userId }
        while (idx >= 0) {
            removeAt(idx)
            idx = data.indexOfFirst { it.thread?.author?.author_id == userId }
        }
        reindex()
    }
}
