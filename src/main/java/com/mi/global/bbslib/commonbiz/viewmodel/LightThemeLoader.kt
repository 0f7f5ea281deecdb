/*
 * Fetches the points images for the light or non-light variant on the IO dispatcher and stores the
 * result in the home view model's block data.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchPointsImages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LightThemeLoader(
    private val viewModel: HomeViewModel,
    private val isLight: Boolean
) {
    suspend operator fun invoke() {
        viewModel.blockData.value = withContext(Dispatchers.IO) { fetchPointsImages(isLight) }
    }
}
