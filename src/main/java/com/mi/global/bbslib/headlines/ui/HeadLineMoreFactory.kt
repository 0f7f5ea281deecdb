/*
 * Builds one of two objects for HeadLineMoreActivity on demand, chosen by caseIndex.
 */
package com.mi.global.bbslib.headlines.ui

import headlines.databinding.HeadLineMoreBinding
import headlines.adapter.HeadlineListAdapter

class HeadLineMoreFactory(val activity: HeadLineMoreActivity, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any {
        // Index 0 inflates the view binding; every other index yields a HeadlineListAdapter built
        // from the activity's current and source pages.
        return when (caseIndex) {
            0 -> {
                HeadLineMoreBinding.inflate(activity.layoutInflater)
            }
            else -> {
                HeadlineListAdapter(activity, activity.getCurrentPage(), activity.getSourceLocationPage())
            }
        }
    }
}
