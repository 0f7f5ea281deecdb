package com.mi.global.bbslib.postdetail.ui.photowall

import android.content.Context
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

/**
 * The boards the signed-in user edits (editors) or manages over all boards (super editors), kept
 * on the device as sets of board ids; the photo wall's more menu offers edit and delete by them.
 */
object BoardManagerCache {

    private const val PREFS = "board_manager_cache"

    /** True when the user edits one of the [boards] a post is in. */
    fun isEditors(context: Context, boards: List<DiscoverListModel.Data.Record.Board>?): Boolean =
        contains(context, "editor_boards", boards)

    /** True when the user is a super editor of one of the [boards] a post is in. */
    fun isSuperEditors(context: Context, boards: List<DiscoverListModel.Data.Record.Board>?): Boolean =
        contains(context, "super_editor_boards", boards)

    private fun contains(context: Context, key: String, boards: List<DiscoverListModel.Data.Record.Board>?): Boolean {
        val ids = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(key, null)
        if (ids.isNullOrEmpty() || boards.isNullOrEmpty()) return false
        return boards.any { ids.contains(it.board_id.toString()) }
    }
}
