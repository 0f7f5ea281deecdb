/*
 * Builds one of four objects for the topic detail activity, chosen by kind. Kind 0 gives the
 * inflated layout binding, 1 the pager adapter over the support fragment manager, 2 the forum
 * header view, and any other value the top list adapter. The result is typed Any, so callers must
 * cast it to the type that matches their kind.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.postdetail.adapter.TopicDetailPagerAdapter
import com.mi.global.bbslib.commonbiz.view.ForumHeaderView
import com.mi.global.bbslib.postdetail.adapter.TopicTopListAdapter
import app.binding.PostListBinding

class TopicDetailLazyInitializer(val activity: TopicDetailActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                PostListBinding.inflate(activity.layoutInflater)
            }
            1 -> {
                TopicDetailPagerAdapter(
                    activity,
                    activity.supportFragmentManager
                )
            }
            2 -> {
                // The page values are read when invoke runs, so they reflect the activity's state
                // at that moment, not at construction.
                val currentPage = activity.getCurrentPage()
                val sourceLocationPage = activity.getSourceLocationPage()
                ForumHeaderView(activity, currentPage, sourceLocationPage)
            }
            else -> {
                val currentPage = activity.getCurrentPage()
                val sourceLocationPage = activity.getSourceLocationPage()
                TopicTopListAdapter(
                    currentPage,
                    sourceLocationPage
                )
            }
        }
    }
}
