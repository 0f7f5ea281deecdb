/*
 * Collects two separately loaded results, a management list and activity edit info, and calls
 * onLoadingComplete once both setters have run, in either order.
 */
package com.mi.global.bbslib.commonbiz.model

class XfcListWithActInfoModel(
    private val totalDataCount: Int = 2,
    private val onLoadingComplete: () -> Unit
) {
    /**
     * A set, so assigning the same property twice counts once; assigning null still counts as
     * loaded.
     */
    private val dataNames = mutableSetOf<String>()

    var xfcList: XfcManagementListModel? = null
        set(value) {
            field = value
            dataNames.add("xfcList")
            checkIsLoadingComplete()
        }

    var actInfo: XfcActEditInfoModel? = null
        set(value) {
            field = value
            dataNames.add("actInfo")
            checkIsLoadingComplete()
        }

    private fun checkIsLoadingComplete() {
        // Once both are set, every later assignment to either property calls onLoadingComplete
        // again.
        if (dataNames.size == totalDataCount) {
            onLoadingComplete.invoke()
        }
    }

    override fun toString(): String {
        return "XfcListWithActInfoModel(totalDataCount=$totalDataCount, dataNames=$dataNames, xfcList=$xfcList, actInfo=$actInfo)"
    }
}
