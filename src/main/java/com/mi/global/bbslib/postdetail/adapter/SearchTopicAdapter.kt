/*
 * Shows topic search results with each topic's banner, its name with the search word highlighted,
 * and its post and user counts capped at "9999+". setSource gives the exposure tracker its page
 * info and sets the word to highlight, so it should be called before rows are bound. A tap records
 * a search hit on the activity, reports the result with the row position, and opens topic detail.
 * Exposure is bound under "Topics" when the adapter is attached and the listener is removed on
 * detach.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.util.ExposureTracker2
import compat.ResourceColors
import postdetail.R
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import models.PageConfig
import models.SearchResultModel

class SearchTopicAdapter constructor(val searchActivity: SearchActivity) :
    BaseMultiItemQuickAdapter<SearchResultTopicModel.Data.Record, BaseViewHolder>(arrayListOf()), LoadMoreModule {
    private val recordList = data
    private val source = "Topics"
    var mQuery: String? = ""
    var mSearchText: String? = ""
    var mKeyWord: String = ""
    /**
     * The tracker is built on first use and is given the adapter's data list to report from.
     */
    private val exposureTracker by lazy {
        ExposureTracker2(source, recyclerViewOrNull, recordList)
    }

    /** The page, source page and search word the rows report with (set through setSource). */
    val curPage: String get() = exposureTracker.currentPage
    val sourceLocation: String get() = exposureTracker.sourceLocationPage
    val keyword: String get() = mKeyWord

    /** The topics shown (the adapter's data), as the topics page's handler names them. */
    val records: MutableList<SearchResultTopicModel.Data.Record> get() = data

    /** The page the results are shown on and the search word, for exposure and highlighting. */
    fun setSource(currentPage: String, sourceLocationPage: String, searchWord: String) {
        exposureTracker.setPageInfo(currentPage, sourceLocationPage, searchWord)
        // Only rows bound after this call are highlighted with the new word.
        mKeyWord = searchWord
    }

    init {
        // Type 1 is the end-of-list row. convert has no branch for it, so it binds nothing.
        addItemType(0, R.layout.pd_search_result_topic_item)
        addItemType(1, R.layout.pd_list_item_topic_end)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        exposureTracker.bindExposure(source)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        exposureTracker.exposureListener?.remove()
    }

    override fun convert(holder: BaseViewHolder, item: SearchResultTopicModel.Data.Record) {
        val listItem = item
        when (holder.itemViewType) {
            0 -> {
                val topicLogo = holder.getView<ImageView>(R.id.topicImg)
                val name = holder.getView<TextView>(R.id.topicTitle)
                val desc = holder.getView<TextView>(R.id.topicSubtitle)
                topicLogo.load(listItem.banner) {
                    placeholder(com.mi.global.bbslib.commonui.R.drawable.cu_ic_img_placeholder)
                    error(com.mi.global.bbslib.commonui.R.drawable.cu_ic_img_placeholder)
                }
                // A blank topic name shows as empty text and skips the highlighter.
                if (listItem.topic_name.isBlank()) name.text = ""
                else name.text = CommonUtils.highlightKeyword(
                    ResourceColors.getColor(context.resources, com.mi.global.bbslib.commonui.R.color.cuColorPrimary),
                    listItem.topic_name,
                    mKeyWord
                )
                holder.itemView.setOnClickListener {
                    // The hit is recorded before the result is reported and before navigation.
                    searchActivity.recordHitSearchTarget()
                    TrackEvents.trackSearchResults(
                        PageConfig(searchActivity.curPage, searchActivity.sourcePage),
                        SearchResultModel("Topics", listItem.topic_name, mKeyWord, "topics", topicItem = listItem),
                        holder.bindingAdapterPosition
                    )
                    // The extras are given as key and value pairs: isFirstPage is false and
                    // sourceLocation is the activity's current page. The topic id is added as an
                    // int.
                    HomepageHelpers.buildPostcard("/post/topicDetail", "isFirstPage", false, "sourceLocation", searchActivity.curPage)
                        .withInt("topicId", listItem.topic_id)
                        .navigation()
                }
                // Each count is capped on its own. Example: 12000 posts and 500 users show "9999+"
                // and "500".
                desc.text = context.getString(
                    com.mi.global.bbslib.commonui.R.string.topic_detail_num_text_search,
                    if (listItem.announce_cnt > 9999) "9999+" else "${listItem.announce_cnt}",
                    if (listItem.user_cnt > 9999) "9999+" else "${listItem.user_cnt}"
                )
            }
        }
    }

}
