package com.mi.global.bbslib.postdetail.ui.photowall

import android.text.TextUtils
import com.mi.global.bbslib.postdetail.adapter.PhotoWallAdapter

/**
 * Actions of a [PhotoWallChildFragment], selected by [action].
 * @param fragment the fragment
 * @param action the action
 */
internal class PhotoWallChildActionHandler(private val fragment: PhotoWallChildFragment, private val action: Int) : Function0<Any> {
    /**
     * Invokes this function and returns the result.
     * @return the result of this function
     */
    override operator fun invoke(): Any {
        // Action 0 builds a list adapter; any other action requests the next page of photos.
        return when (action) {
            0 -> run {
                PhotoWallAdapter(fragment.currentPage, fragment.sourceLocationPage)
            }
            else -> run {
                // Loads more only when a sort is set and more results remain; with no tab data
                // nothing is loaded.
                if (!TextUtils.isEmpty(fragment.listViewModel.afterCursor) && fragment.listViewModel.hasMore) {
                    // Non-null here because the empty check above passed.
                    val sort = fragment.listViewModel.afterCursor
                    fragment.tabData?.let { fragment.listViewModel.loadPhotos(sort!!, it, false) }
                }
                // Returns Unit so the function has a value on this path.
                Unit
            }
        }
    }

}
