/*
 * Fetches one page of drafts through owner.repo using limit and the after cursor.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DraftListModel

/** Fetches a list of drafts */
class FetchDraftListJob(
    private val owner: DiscoverViewModel2,
    private val limit: Int,
    private val after: String,
) {
    suspend operator fun invoke() {
        val result: DraftListModel = owner.repo.getDraftList(limit = limit, after = after)
        // Stores the page in repliesData; if the fetch throws, this line is skipped.
        owner.repliesData.value = result
    }
}
