/*
 * Routes single-argument events from the search screen into SearchActivity: a picked word, a focus
 * change, hot-word results, a tab switch or a back press. Each branch casts its one argument to
 * the type that event carries, so pairing an instance with the wrong kind of argument fails with a
 * ClassCastException. Branches act directly on the activity's binding, hotWordAdapter and
 * historyWords. Picking a word leads into saveSearchKeyword, and the back branch persists history
 * before finishing the activity.
 */
package com.mi.global.bbslib.postdetail.ui.search

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.mi.global.bbslib.commonbiz.model.HotWordsModel
import com.mi.global.bbslib.commonbiz.viewmodel.FirstTab
import com.mi.global.bbslib.commonbiz.viewmodel.ThirdTab
import com.mi.global.bbslib.postdetail.adapter.HotWordsAdapter

// type selects which of the search screen's callbacks this instance handles
class SearchActivityCallbacks(
    private val activity: SearchActivity,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // Types 0 and 1 both put the chosen word into the search field before saving it,
                // and differ only in the tab passed on.
                val keyword = p1 as String
                activity.binding.searchBar.searchEditText.input.setText(keyword)
                activity.saveSearchKeyword(keyword, ThirdTab)
            }
            1 -> {
                val keyword = p1 as String
                activity.binding.searchBar.searchEditText.input.setText(keyword)
                activity.saveSearchKeyword(keyword, FirstTab)
            }
            2 -> {
                val hasFocus = p1 as Boolean
                // Losing focus uses GONE rather than INVISIBLE, so the layout also stops taking up
                // space.
                activity.binding.linearLayout.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
            3 -> {
                val model = p1 as HotWordsModel
                val hotWords = model.data
                // A model without data leaves the hot-word list as it was.
                if(hotWords == null){
                    return
                }

                val adapterByDelegate: HotWordsAdapter = activity.hotWordAdapter
                // An empty list also keeps the previous hot words on screen instead of clearing
                // them.
                if (hotWords.isNotEmpty()) {
                    // The adapter's own data list is refilled in place, so notifyDataSetChanged
                    // redraws every row from the new words.
                    val mutableHotWords = adapterByDelegate.data
                    mutableHotWords.clear()
                    mutableHotWords.addAll(hotWords)
                    adapterByDelegate.notifyDataSetChanged()
                }
            }
            4 -> {
                val tabIndex = p1 as Int
                // The index is handed to the pager unchecked; true makes the switch animate.
                activity.binding.viewPager.setCurrentItem(tabIndex, true)
            }
            else -> {
                // back press: persist the history before leaving
                val callback = p1 as OnBackPressedCallback
                // Every type other than 0 to 4 runs this branch: history is written through the
                // companion saveHistoryWords before the search state is reset and the activity is
                // finished.
                SearchActivity.saveHistoryWords(activity.historyWords)
                activity.resetSearchState()
                activity.finish()
            }
        }

    }
}
