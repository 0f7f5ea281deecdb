/*
 * Gathers the eight sections of a headlines page header, which arrive separately, and calls
 * onLoadingComplete once every section has been assigned. Each setter stores its value, records
 * the section's name, then rechecks the count.
 */
package com.mi.global.bbslib.commonbiz.model

/**
 * The callback fires only when the number of distinct recorded names equals totalDataCount, so the
 * default of 8 matches the eight setters below.
 */
class HeadlinesHeaderModel(
    private val totalDataCount: Int = 8,
    private val onLoadingComplete: () -> Unit
) {
    private var isLoadingComplete = false

    // Names of the sections that have been set at least once
    private val dataNames = linkedSetOf<String>()

    var albumItemsData: AlbumResultModel.Data? = null
        set(value) {
            field = value
            // Assigning null still records the section, so an empty or failed load counts as
            // arrived. Assigning the same section again adds nothing, because the set ignores
            // duplicates.
            dataNames.add("albumItemsData")
            checkIsLoadingComplete()
        }

    var bannerData: List<HeadlinesModel.Data.Banner>? = null
        set(value) {
            field = value
            dataNames.add("bannerData")
            checkIsLoadingComplete()
        }

    var recommendListData: HeadlinesRecommendListModel? = null
        set(value) {
            field = value
            dataNames.add("recommendListData")
            checkIsLoadingComplete()
        }

    var popularForumsData: List<HeadlinesBoardModel.Board>? = null
        set(value) {
            field = value
            dataNames.add("popularForumsData")
            checkIsLoadingComplete()
        }

    var topicsData: List<TopicModel.Data.Record>? = null
        set(value) {
            field = value
            dataNames.add("topicsData")
            checkIsLoadingComplete()
        }

    var featureData: List<HeadlinesModel.Data.Thread>? = null
        set(value) {
            field = value
            dataNames.add("featureData")
            checkIsLoadingComplete()
        }

    var moreFeatureData: List<HeadlinesModel.Data.Thread>? = null
        set(value) {
            field = value
            dataNames.add("moreFeatureData")
            checkIsLoadingComplete()
        }

    var xwdItemsData: HeadlinesXwdModel.Data? = null
        set(value) {
            field = value
            dataNames.add("xwdItemsData")
            checkIsLoadingComplete()
        }

    private fun checkIsLoadingComplete() {
        // After all eight names are in, any later assignment keeps the size at 8. For example,
        // setting bannerData again calls onLoadingComplete again.
        isLoadingComplete = dataNames.size == totalDataCount
        if (isLoadingComplete) onLoadingComplete()
    }
}
