/*
 * Gathers separately loaded forum models and calls onLoadingComplete when the number of distinct
 * properties assigned equals totalDataCount. Each setter stores its value, records its property
 * name, then checks the count.
 */
package com.mi.global.bbslib.commonbiz.model

class ForumAllModel(
    private val totalDataCount: Int = 2,
    private val onLoadingComplete: () -> Unit
) {

    /**
     * A name is recorded even when the value assigned is null, and a repeated assignment adds
     * nothing, so only distinct properties count.
     */
    private val dataNames = linkedSetOf<String>()

    var otherForumListModel: ForumListModel? = null
        set(value) {
            field = value
            dataNames += "otherForumListModel"
            checkIsLoadingComplete()
        }

    var xfcForumListModel: XfcBoardListModel? = null
        set(value) {
            field = value
            dataNames += "xfcForumListModel"
            checkIsLoadingComplete()
        }

    var xfcForumEndTextModel: XfcBoardEndTextModel? = null
        set(value) {
            field = value
            dataNames += "xfcForumEndTextModel"
            checkIsLoadingComplete()
        }

    // Fires the callback once as many distinct models as expected have been set.
    private fun checkIsLoadingComplete() {
        // With the default of 2, any two properties reach the count. A third distinct one makes
        // the size 3 and does not call back, while re-setting a counted property at size 2 calls
        // back again.
        if (dataNames.size == totalDataCount) {
            onLoadingComplete.invoke()
        }
    }

    override fun toString(): String {
        return "ForumAllModel(totalDataCount=$totalDataCount, dataNames=$dataNames, otherForumListModel=$otherForumListModel, xfcForumListModel=$xfcForumListModel, xfcForumEndTextModel=$xfcForumEndTextModel)"
    }

}
