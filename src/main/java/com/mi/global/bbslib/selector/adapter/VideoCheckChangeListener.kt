/*
 * Handles a video row's checkbox change. A file over the size limit triggers a toast and the box
 * is unchecked. A check on a new row moves VideoGridAdapter's single selection to it, clears the
 * old row's selected flag and notifies both rows with Boolean payloads that the adapter's payload
 * convert applies to their checkboxes. Unchecking changes no selection state.
 */
package com.mi.global.bbslib.selector.adapter

import android.widget.CheckBox
import android.widget.CompoundButton
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonui.StringResourceIds
import java.io.File

class VideoCheckChangeListener(
    private val adapter: VideoGridAdapter,
    private val videoItem: ImageModel,
    private val checkBox: CheckBox,
    private val itemPosition: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val path = videoItem.path
        val applicationContext = adapter.activity.applicationContext
        // Videos larger than 500 MB can't be uploaded
        val error = if (File(path).length() <= 524288000L) {
            ""
        } else {
            applicationContext.getString(StringResourceIds.str_error_video_upload_limit_size)
        }

        if (error.isNotBlank()) {
            adapter.activity.toast(error)
            // Changing the box here fires this listener again while the box is still checked.
            checkBox.isChecked = false
            return
        }

        if (isChecked) {
            val previousIndex = adapter.selectedPosition
            // Rechecking the row that is already picked does nothing.
            if (previousIndex != itemPosition) {
                adapter.selectedPosition = itemPosition
                adapter.items.getOrNull(previousIndex)?.selected = false
                videoItem.selected = true
                adapter.notifyItemChanged(previousIndex, false)
                adapter.notifyItemChanged(itemPosition, true)
            }
        }
    }
}
