/*
 * Lazy initializer whose kind selects the value: kind 0 inflates the search topic view binding
 * with the activity's layout inflater, and any other kind creates the topic search adapter for the
 * activity.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.postdetail.adapter.TopicSearchAdapter3
import app.binding.SearchTopicBinding

class SearchTopicLazyInit(
    val activity: SearchTopicActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (this.kind) {
        0 -> SearchTopicBinding.inflate(this.activity.layoutInflater)
        else -> TopicSearchAdapter3(this.activity)
    }
}
