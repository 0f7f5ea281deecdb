/*
 * Loads the start page's full image through Coil's image loader ahead of display.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.model.AppConfigModel

suspend fun AccountViewModel.preloadStartPage(startPage: AppConfigModel.Data.StartPage) {
    val req = ImageRequest.Builder(application).data(startPage.full_img).build()
    // execute suspends until the request finishes, and its result is dropped.
    Coil.imageLoader(application).execute(req)
}
