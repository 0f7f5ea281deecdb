/*
 * Acts as a two-argument callback for ImageSelectorActivity. Action 0 gets an adapter position and
 * opens the preview at the matching item index. Any other action copies the folder label into the
 * accessibility node. Example: position 3 with the take-photo cell gives index 2.
 */
package com.mi.global.bbslib.selector.ui

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ImageSelectorItemHandler(
    private val activity: ImageSelectorActivity,
    private val action: Int
) : (Any?,Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        with(activity) {
        when (action) {
            0 -> {
                val position = second as Int
                // without the take-photo cell the adapter position is already the item index
                val currentItemPosition: Int = if (!hideTakePhoto) position - 1 else position

                // Both values are set before the preview fragment is shown.
                imageViewModel.maxCount = paramMaxCount
                imageViewModel.currentPosition = currentItemPosition
                showPreviewPreviewFragment()
            }
            else ->{
                val info = second as AccessibilityNodeInfoCompat
                info.setText(binding.laPopupFolders.itemText.text)
            }
        }
        }
    }
}
