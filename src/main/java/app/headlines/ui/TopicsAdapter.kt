/*
 * Shows up to four hot topics in a RecyclerView, the first two in a larger layout with a hot icon
 * and the rest in a compact one. onCreateViewHolder inflates the layout for the view type and
 * builds its binding by hand, failing fast when a child view is missing. onBindViewHolder reads
 * the topic record and fills text and avatars through bindTopic. It then attaches one click
 * listener that may log an analytics event and always opens the topic detail page. The host
 * HeadlinesTopicsView supplies the context, current page and source location.
 */
package app.headlines.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.TopicTypeOneBinding
import binding.TopicTypeTwoBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.view.HeadlinesTopicsView
import com.mi.global.bbslib.headlines.view.HeadlinesUserImageListView
import headlineres.HeadlineBackgrounds
import headlinesres.HeadlineDrawables
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import kotlin.math.min
import analytics.EventParams
import app.talvozo.PageRegistry
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import models.PageConfig
import android.view.View
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class TopicsAdapter(
    val topicsView: HeadlinesTopicsView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds topic records typed as Any; onBindViewHolder casts each one to TopicModel.Data.Record,
     * so any other element type throws at bind time.
     */
    val items: MutableList<Any> = mutableListOf()

    // Fills the topic title, the participation line and the avatar row of one item.
    fun bindTopic(
        item: TopicModel.Data.Record,
        topicView: TextView,
        contentView: TextView,
        userImageList: HeadlinesUserImageListView
    ) {
        topicView.text = item.topicName ?: ""
        val content: CharSequence
        val mark = item.mark
        // A non-empty mark replaces the participation text and gets no avatar data; otherwise the
        // text depends on whether announceCnt is positive.
        if (mark.isNullOrEmpty()) {
            if (item.announceCnt > 0) {
                userImageList.setUserImageData(item.pictureList?.toList())
                // Counts above 999 are capped for display: 1500 users show as "999+", while
                // exactly 999 shows as "999".
                val count = if (item.userCnt > 999) "999+" else "${item.userCnt}"
                content = topicsView.context.getString(StringResourceIds.str_peoples_participated, count)
            } else {
                userImageList.setUserImageData(null)
                content = topicsView.context.getString(StringResourceIds.str_come_and_join_us)
            }
        } else {
            userImageList.setUserImageData(null)
            content = mark
        }
        contentView.text = content
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 and 1 get type 1001 (the hot layout) and every later position gets 1002;
        // both holder creation and binding branch on these two values.
        return if (position == 0 || position == 1) 1001 else 1002
    }

    override fun getItemCount(): Int {
        // At most four topics are shown: with six records, positions 0 to 3 are bound, which gives
        // two items of each view type.
        return min(items.size, 4)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as TopicModel.Data.Record
        // One listener serves the root view and both inner rows, so a click anywhere on the item
        // logs and navigates the same way.
        val listener = View.OnClickListener {
            // Always navigates to the topic; only the click event is skipped for excluded pages.
            val pageConfig = PageConfig(topicsView.currentPage, topicsView.mSourceLocation)
            if (!PageRegistry.isExcludedPage(pageConfig)) {
                // The analytics sequence is 1-based and uses the position captured at bind time:
                // the item bound at position 2 reports sequence 3.
                val i = position + 1
                pageConfig.openPage = "topics"
                val eventParams = EventParams(25)
                eventParams.put(pageConfig.currentPage, "page_type")
                eventParams.put(pageConfig.sourceLocation, "source_location")
                eventParams.put(pageConfig.openPage, "open_page")
                eventParams.put("hottopics", "module_name")
                eventParams.put("home_topics", "button_name")
                AnalyticsTracker.addTopicParams(eventParams, item)
                AnalyticsTracker.addTipParams(eventParams, "1222.1.16.1.35459", i.toString())
                eventParams.put(i, "sequence")
                AnalyticsTracker.trackEvent("click", eventParams.build())
            }
            val currentPage = topicsView.currentPage
            // The current page is passed on as the detail page's source location, and the topic id
            // is added before navigating.
            val postcard = HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/post/topicDetail", "isFirstPage", false).withString("sourceLocation", currentPage)
            postcard.withInt("topicId", item.topicId).navigation()
        }
        // When a holder's binding does not match its view type, the safe casts skip all inner
        // binding, and only the root click listener below is set.
        when (holder.itemViewType) {
            1001 -> {
                val binding = (holder as? TopicViewHolder)?.binding as? TopicTypeOneBinding
                if (binding != null) {
                    val mImgHot = binding.mImgHot
                    val lineaTopic = binding.lineaTopic
                    // Only the first topic gets the stronger hot icon and background. Both
                    // branches set the style on every bind because a holder can be reused at the
                    // other position.
                    if (position == 0) {
                        mImgHot.setImageResource(HeadlineDrawables.hdl_topic_icon_hot_hot)
                        lineaTopic.setBackgroundResource(HeadlineBackgrounds.hdl_topic_hot_hot)
                    } else {
                        mImgHot.setImageResource(HeadlineDrawables.hdl_topic_icon_hot)
                        lineaTopic.setBackgroundResource(HeadlineBackgrounds.hdl_topic_hot)
                    }
                    val tvTopic = binding.tvTopic
                    val tvTopicContent = binding.tvTopicContent
                    bindTopic(item, tvTopic, tvTopicContent, binding.userImageList)

                    lineaTopic.setOnClickListener(listener)
                    AccessibilityUtils.setDescription(lineaTopic, item.topicName ?: "")

                    val lineaUser = binding.lineaUser
                    lineaUser.setOnClickListener(listener)
                    // The user row's accessibility text reads the content just written by
                    // bindTopic, so this call must stay after it.
                    AccessibilityUtils.setDescription(lineaUser, tvTopicContent.text.toString())
                }
            }
            1002 -> {
                val binding = (holder as? ItemViewHolder)?.binding as? TopicTypeTwoBinding
                if (binding != null) {
                    val tvTopic = binding.tvTopic
                    val tvTopicContent = binding.tvTopicContent
                    bindTopic(item, tvTopic, tvTopicContent, binding.userImageList)

                    val lineaTopic = binding.lineaTopic
                    lineaTopic.setOnClickListener(listener)
                    AccessibilityUtils.setDescription(lineaTopic, item.topicName ?: "")

                    val lineaUser = binding.lineaUser
                    lineaUser.setOnClickListener(listener)
                    AccessibilityUtils.setDescription(lineaUser, tvTopicContent.text.toString())
                }
            }
        }

        // This is set after the type-specific branch, so even a holder whose binding cast failed
        // still responds to taps.
        holder.itemView.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each branch looks up the layout's child views and fails on the first one that is missing.
        if (viewType == 1001) {
            // Inflates without attaching to the parent, since RecyclerView adds item views itself.
            val view = LayoutInflater.from(parent.context).inflate(HeadlineLayouts.hdl_item_topic_type_one, parent, false)
            // missingId always holds the id checked last, so the exception below names the first
            // child that could not be found.
            var missingId = HeadlineIds.lineaTopic
            val lineaTopic = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
            if (lineaTopic != null) {
                missingId = HeadlineIds.lineaUser
                val lineaUser = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                if (lineaUser != null) {
                    missingId = HeadlineIds.mImgHot
                    val mImgHot = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                    if (mImgHot != null) {
                        missingId = HeadlineIds.tvTopic
                        val tvTopic = ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?
                        if (tvTopic != null) {
                            missingId = HeadlineIds.tvTopicContent
                            val tvTopicContent = ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?
                            if (tvTopicContent != null) {
                                missingId = HeadlineIds.userImageList
                                val userImageList = ViewBindings.findChildViewById<View>(view, missingId) as HeadlinesUserImageListView?
                                if (userImageList != null) {
                                    // The layout root must be a ConstraintLayout; any other root
                                    // type makes this cast throw.
                                    val root = view as ConstraintLayout
                                    val binding = TopicTypeOneBinding(
                                        root, lineaTopic, lineaUser, mImgHot, tvTopic, tvTopicContent, userImageList
                                    )
                                    return TopicViewHolder(root, binding)
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the numeric id into
            // its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Any view type other than 1001 uses the compact layout, which has no hot icon to look up.
        val view = LayoutInflater.from(parent.context).inflate(HeadlineLayouts.hdl_item_topic_type_two, parent, false)
        var missingId = HeadlineIds.lineaTopic
        val lineaTopic = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
        if (lineaTopic != null) {
            missingId = HeadlineIds.lineaUser
            val lineaUser = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
            if (lineaUser != null) {
                missingId = HeadlineIds.tvTopic
                val tvTopic = ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?
                if (tvTopic != null) {
                    missingId = HeadlineIds.tvTopicContent
                    val tvTopicContent = ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?
                    if (tvTopicContent != null) {
                        missingId = HeadlineIds.userImageList
                        val userImageList = ViewBindings.findChildViewById<View>(view, missingId) as HeadlinesUserImageListView?
                        if (userImageList != null) {
                            val root = view as ConstraintLayout
                            val binding = TopicTypeTwoBinding(
                                root, lineaTopic, lineaUser, tvTopic, tvTopicContent, userImageList, 1
                            )
                            return ItemViewHolder(root, binding)
                        }
                    }
                }
            }
        }
        // Uses the same failure path as the hot layout, naming the first missing child of the
        // compact layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
