/*
 * Handles two kinds of folder-list events for the folder list fragment, chosen by kind at
 * construction. Kind 0 takes a clicked position. If that position differs from the adapter's
 * selection, it moves the highlight, publishes the matching folder to the view model's
 * selected-folder state and goes back through the dispatcher. Any other kind takes a fresh folder
 * list, sets the title from the selected folder or an all-photos count, then replaces the adapter
 * data.
 */
package com.mi.global.bbslib.selector.ui

import com.mi.global.bbslib.commonbiz.model.ImageFolderModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import databinding.SelectorBinding

class FolderListCallback(
    @JvmField val fragment: ImageFolderListFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                input as Int
                fragment.adapter.let { adapter ->
                    if (adapter.selectedPosition != input) {
                        adapter.selectedPosition = input
                        adapter.notifyDataSetChanged()

                        fragment.imageViewModel.apply {
                            val folderList = folderList.value
                            // An empty list or an out-of-range position leaves the selected folder
                            // unchanged, but the fragment is still closed below.
                            if (!folderList.isNullOrEmpty() && input in folderList.indices) {
                                viewStateFolderSelect.value = folderList[input]
                            }
                        }

                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
                return
            }
            else -> {
                input as List<ImageFolderModel>
                fragment.apply {
                    val value = imageViewModel
                    val mCurrentImageFolderModel = value.viewStateFolderSelect.value

                    val folderModelName = mCurrentImageFolderModel?.run {
                        // A blank name or the literal "ALL FOLD" counts as no specific folder,
                        // which leads to the all-photos title.
                        if (folderName.isNullOrBlank() || folderName == "ALL FOLD") null
                        else folderName
                    }
                    if (folderModelName != null) {
                        val title = "$folderModelName (${mCurrentImageFolderModel?.images?.size})"
                        ((binding!!.content as SelectorBinding).content as CommonTextView).text = title
                        // This matches by folder-model equality, and a folder missing from the new
                        // list gives -1.
                        adapter.selectedPosition =
                            input.indexOf(requireNotNull(mCurrentImageFolderModel))
                    } else {
                        val title = getString(StringResourceIds.str_all_photos) + " (${value.items.size})"
                        ((binding!!.content as SelectorBinding).content as CommonTextView).text = title
                    }
                    adapter.apply {
                        data.clear()
                        data.addAll(input)
                        notifyDataSetChanged()
                    }
                }
                return
            }
        }
    }
}
