/*
 * Serves as a LiveData observer and as the back-press callback for ImageSelectorActivity, with the
 * branch picked by the action code. Code 0 shows a chosen folder and code 1 applies a selection
 * change at an item index. Code 2 handles back, and any other code handles the loaded folder list.
 * The param must be the type each branch casts to, otherwise the cast throws.
 */
package com.mi.global.bbslib.selector.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.ImageFolderModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.selector.adapter.ImageGridAdapter
import com.mi.global.bbslib.commonui.StringResourceIds

class ImageSelectorHandler(private val activity: ImageSelectorActivity, private val action:Int) :
    (Any?) -> Unit {
        override fun invoke(param: Any?) {
            with (activity) {
            when (action) {
                0 -> {//viewStateFolderSelect
                    val data = param as ImageFolderModel
                    data.images?.let { imageModels ->
                        // Unless hidden, the take-photo cell leads the grid.
                        adapter.setList(if (hideTakePhoto) imageModels else listOf(ImageModel(itemType = ImageGridAdapter.TYPE_TAKE_PHOTO)) + imageModels)
                    }

                    val folderName = data.folderName
                    // Blank names and the "ALL FOLD" entry show the all-photos label with the view
                    // model's total item count; other folders show their own image count.
                    if (folderName != null && !folderName.isBlank() && data.folderName != "ALL FOLD") {
                        binding.laPopupFolders.itemText.text =
                            "${data.folderName} (${data.images?.size ?: 0})"
                    } else {
                        binding.laPopupFolders.itemText.text =
                            "${getString(StringResourceIds.str_all_photos)} (${imageViewModel.items.size})"
                    }
                }
                // Example: with the take-photo cell present, item index 4 becomes adapter position
                // 5.
                1 -> {
                    // the take-photo cell shifts adapter positions by one
                    var position = param as Int
                    if (!hideTakePhoto) {
                        position++
                    }
                    // Positions past the end of the list are ignored.
                    if (position < adapter.data.size) {
                        // In single-select mode, picking the position that is already selected
                        // does nothing.
                        if (!adapter.isMultiSelect) {
                            if (position != adapter.lastSelectedPosition)
                                adapter.selectItem(position)
                        } else {
                            // In multi-select mode, flips the item and stamps the time, then
                            // refreshes the title, the adapter's selection state and this cell,
                            // with the item as payload.
                            with(adapter.data[position]) { selected = !this.selected
                                ts = System.currentTimeMillis()
                                adapter.activity.refreshTitle()
                                adapter.refreshSelectionState()
                                adapter.notifyItemChanged(position, this)
                            }
                        }
                    }
                }
                2 -> {
                    // Restores the views that showPreviewPreviewFragment hid.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager
                            .popBackStack()
                        binding.topLayout.rightSubmitButton.visibility = View.VISIBLE
                        binding.fragmentPreviewContainer.visibility = View.GONE
                        binding.rv.visibility = View.VISIBLE
                    } else {
                        finish()
                    }
                }
                else -> { // folder list loaded
                    @Suppress("UNCHECKED_CAST")
                    val list = param as List<ImageFolderModel>
                    if (list.isNotEmpty()) {
                        // Setting this value triggers the action 0 observer, which fills the grid.
                        imageViewModel.viewStateFolderSelect.value = list.first()
                    }
                    binding.progressLayout.visibility=View.GONE
                    binding.laPopupFolders.clClickListener.visibility = View.VISIBLE
                    binding.rv.visibility=View.VISIBLE
                }
            }
            }
        }
}
