/*
 * Decides on the IO dispatcher whether a grid cell's image format may be uploaded. It then passes
 * that verdict to the adapter to set the cell's alpha, resuming in the caller's context.
 */
package com.mi.global.bbslib.selector.adapter

import android.view.View
import android.widget.ImageView
import com.mi.global.bbslib.commonbiz.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateItemCheckCoroutine(
    val adapter: ImageGridAdapter,
    val itemImage: ImageView,
    val imageCheck: ImageView,
    val itemRoot: View,
    val item: ImageModel
) {
    suspend fun run() {
        val allowUpdate = withContext(Dispatchers.IO) {
            ValidPathCoroutine(item).run()
        }
        if (adapter.isMultiSelect) {
            adapter.updateSelectionAlpha(allowUpdate,itemImage,imageCheck,itemRoot)
        } else {
            // In single-select mode the model must also have canSel set.
            adapter.updateSelectionAlpha(allowUpdate && item.canSel,itemImage,imageCheck,itemRoot)
        }
    }
}
