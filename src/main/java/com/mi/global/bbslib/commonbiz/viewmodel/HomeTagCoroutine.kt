/*
 * Fetches the product list on the IO dispatcher and posts it to tagData as InterestModel entries
 * built from each product's id, name and selected flag; a null list posts an empty list.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchProductList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeTagCoroutine(viewModel: HomeViewModel) {
    val ld = viewModel.tagData
    val result = withContext(Dispatchers.IO) { FetchProductList(viewModel.repo)() }
    ld.value = result.productList.orEmpty().map { InterestModel(it.productId, it.productName, it.isSelected) }
}
