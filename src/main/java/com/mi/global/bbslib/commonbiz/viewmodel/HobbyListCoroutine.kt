/*
 * Fetches the hobby list on the IO dispatcher, presets each entry's checked flag, and then
 * publishes the model to listData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchHobbyList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HobbyListCoroutine(
    private val viewModel: InterestedViewModel
) {
    suspend operator fun invoke() {
        val model = withContext(Dispatchers.IO) {
            viewModel.repo.fetchHobbyList()
        }
        model.hobbyData.list?.forEach {
            // A null nodesById gives null here, so every item stays unchecked.
            it.isChecked = viewModel.nodesById?.containsKey(it.id) == true
        }
        viewModel.listData.value = model
    }
}
