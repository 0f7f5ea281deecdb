package com.mi.global.bbslib.postdetail.ui

import android.view.View
import android.widget.TextView
import com.idanatz.oneadapter.internal.holders.ViewBinder

/** Sets up a proposal row of [activity] in [binder] (its ProposalContentItem's onCreate). */
fun bindProposalContent(
    activity: ProposalDetailActivity,
    item: ProposalDetailActivity.ProposalContentItem,
    binder: ViewBinder
) = item.bindContent(binder)

/**
 * A video row's title came in ([title], read from the page of the row's video [urls]): a
 * non-empty title shows on [titleView]; an empty one leaves the view hidden.
 */
fun onVideoTitleChanged(titleView: TextView, urls: List<String>, title: String) {
    if (title.isNotEmpty()) {
        titleView.text = title
        titleView.visibility = View.VISIBLE
    }
}
