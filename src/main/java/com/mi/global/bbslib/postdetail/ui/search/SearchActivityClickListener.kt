/*
 * Clears the search history in two steps. A type 0 click opens a text alert whose OK listener is a
 * new instance of this class with type 1. That second instance empties the history adapter, hides
 * the layout that holds it, clears the activity's historyWords and removes the persisted MMKV
 * entry, so the screen, the memory and the stored copy stay in step.
 */
package com.mi.global.bbslib.postdetail.ui.search

import android.view.View
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import app.binding.ForumMainBinding

// type 0 asks for confirmation, type 1 clears the search history
class SearchActivityClickListener(
    private val activity: SearchActivity,
    private val binding: ForumMainBinding,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val dialog = LoadingDialog2(activity)
                dialog.showTextAlert(
                    activity.getString(StringResourceIds.str_confirm_delete_search_history),
                    styleKey = "",
                    okListener = SearchActivityClickListener(activity, binding, 1)
                )
            }
            else -> {
                // Any type other than 0 takes this clearing path.
                val historyAdapter = activity.historyAdapter
                historyAdapter.data.clear()
                historyAdapter.notifyDataSetChanged()
                binding.constraintLayout.visibility = View.GONE
                activity.historyWords.clear()
                // The stored entry is removed as well, not only the in-memory list.
                MMKV.defaultMMKV().removeValueForKey("pref_key_history_word")
            }
        }
    }

}
