/*
 * Builds one of two objects for the search activity, picked by kind: 0 inflates the search layout
 * and binds it, and any other value makes a hot-words adapter.
 */
package com.mi.global.bbslib.postdetail.ui.search

import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.postdetail.adapter.HotWordsAdapter
import app.binding.ForumMainBinding
import app.res3.LayoutIds

public class SearchActivityFactory(
    private val activity: SearchActivity,
    private val kind: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                return ForumMainBinding.bind(
                    activity.layoutInflater.inflate(
                        LayoutIds.pd_activity_search,
                        null,
                        false
                    )
                )
            }

            else -> {
                // Each item gets half of the screen width left after 28 dp, using integer
                // division; with a 1080 px width and 28 dp at 84 px, that is (1080 - 84) / 2 =
                // 498.
                return HotWordsAdapter(
                    ((getDisplayMetrics2(activity).widthPixels -
                            dpToPx(20 + 8, activity)) / 2)
                )
            }
        }
    }
}
