/*
 * Consumes a proposal list response: each record is wrapped in ProposalRecordDiffModel and
 * appended to the view model's items, and then that whole list is published to listData. Mode 0
 * pages by cursor, acting only on code 0 and storing the response's after value in keyword. Any
 * other mode pages by number and bumps page on every response.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ProposalListModel
import com.mi.global.bbslib.commonbiz.model.ProposalRecordDiffModel

class ProposalListHandler(val viewModel: PagedListViewModel2, val mode: Int) : (ProposalListModel) -> Unit {
    override fun invoke(listdata: ProposalListModel) {
        when(mode){
            // Appends the records and keeps the "after" cursor for the next request
            0 -> {
                with(viewModel) {
                    // A nonzero code changes nothing, not even listData.
                    if (listdata.code == 0) {
                        val pageData = listdata.data
                        val list = pageData?.records
                        val array = items
                        if (!list.isNullOrEmpty()) {
                            for (index in 0 until list.size) {

                                val item = list[index]
                                array.add(
                                    ProposalRecordDiffModel(
                                        item
                                    )
                                )
                            }
                            // Set only when records arrived, so an empty page keeps the old
                            // cursor; a null after becomes an empty string.
                            keyword = pageData?.after.orEmpty()
                        }
                        listData.value = array
                    }
                }
            } else ->{
                // Appends the records and advances the page number
                with(viewModel) {
                    val pageData = listdata.data
                    val list = pageData?.records
                    val array = items
                    if (list != null) {
                        for (index in 0 until list.size) {
                            val item = list[index]
                            array.add(
                                ProposalRecordDiffModel(
                                    item
                                )
                            )
                        }
                    }
                    // Incremented even when records are null, so page 2 becomes 3 after any
                    // response.
                    page += 1
                    listData.value = array

                }
            }
        }
    }
}
