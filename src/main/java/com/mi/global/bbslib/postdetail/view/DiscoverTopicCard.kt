/*
 * Lays out a card, 70% of the display width, that shows up to three topic tiles in a horizontal
 * RecyclerView. setRecommendedTopics keeps the first three topics, binds them to the slots in
 * order and hides unused slots with INVISIBLE, which keeps their space so the layout has the same
 * size at any count.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import app.res3.LayoutIds
import app.res3.ViewIds

class DiscoverTopicCard : ConstraintLayout {

    private val screenWidthLazy = lazy { displayWidth(this) }
    private val cardWidthLazy = lazy { calcCardWidth(this) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(getContext(), LayoutIds.pd_discover_topic_card_view, this)
        layoutParams = RecyclerView.LayoutParams(
            /*width*/ViewGroup.LayoutParams.MATCH_PARENT,
            /*height*/ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            width = cardWidth
        }
    }

    private val screenWidth: Int
        get() = (screenWidthLazy.value as Int)

    private val cardWidth: Int
        get() = (cardWidthLazy.value as Int)

    /**
     * These lookups run after init has inflated the layout, because initializers and init blocks
     * run in source order; moved above init, they would find nothing.
     */
    private val firstTopicItem: DiscoverTopicItem = findViewById(ViewIds.discoverTopicItem1)
    private val secondTopicItem: DiscoverTopicItem = findViewById(ViewIds.discoverTopicItem2)
    private val thirdTopicItem: DiscoverTopicItem = findViewById(ViewIds.discoverTopicItem3)

    fun setRecommendedTopics(topics: TopicRecommendModel) {
        var sublist = topics.data
        // Null or empty data leaves the slots as they were.
        if (sublist.isNullOrEmpty()) return
        // E.g. 5 topics are cut to the first 3, and sizes 1 to 3 pick the matching branch below.
        if (sublist.size > 3) {
            sublist = sublist.subList(0, 3)
        }

        when (sublist.size) {
            1 -> {
                firstTopicItem.setData(sublist[0])
                secondTopicItem.visibility = INVISIBLE
                thirdTopicItem.visibility = INVISIBLE
            }
            2 -> {
                firstTopicItem.setData(sublist[0])
                secondTopicItem.setData(sublist[1])
                thirdTopicItem.visibility = INVISIBLE
            }
            3 -> {
                firstTopicItem.setData(sublist[0])
                secondTopicItem.setData(sublist[1])
                thirdTopicItem.setData(sublist[2])
            }
        }
    }

    companion object {
        @JvmStatic
        fun calcCardWidth(thisRef: DiscoverTopicCard): Int {
            // Reads screenWidth through its lazy, so the display metrics are queried once per
            // card; 1080 px gives 756 px.
            val screenWidth = thisRef.screenWidth
            return (0.7f * screenWidth).toInt()
        }

        @JvmStatic
        fun displayWidth(thisRef: DiscoverTopicCard): Int {
            return getDisplayMetrics2(thisRef.context).widthPixels
        }
    }
}
