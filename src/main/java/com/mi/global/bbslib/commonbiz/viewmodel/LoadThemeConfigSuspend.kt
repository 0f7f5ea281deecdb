/*
 * Fetches the theme configuration for a designer and region on the IO dispatcher and publishes it
 * through threadsData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HeadlinesViewModel.loadThemeConfig(designerId: String, localRegion: String) {
        val model =
            withContext(Dispatchers.IO) {
                com.mi.global.bbslib.commonbiz.network.repos.fetchThemeConfig(designerId, localRegion)
            }
        threadsData.value = model
    }
