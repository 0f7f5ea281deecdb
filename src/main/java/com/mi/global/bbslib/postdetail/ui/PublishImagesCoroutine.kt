/*
 * Clears the video flag and passes the picked images to the image view model.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.ImageModel

internal inline fun PublishActivity.publishImages(imageList: ArrayList<ImageModel>) {
    this.isVideoChecked = false
    this.imageViewModel.setImages(imageList)
}
