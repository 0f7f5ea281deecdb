package com.mi.global.bbslib.postdetail.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import com.mi.global.bbslib.commonui.CommonSearchEditText
import java.util.ArrayList

/**
 * The topic search screen's clicks: 0 the search field opens the search bar, 1 confirm hands the
 * selected topics back under "data", any other kind (cancel) clears the query and returns to the
 * confirm bar.
 */
class SearchTopicClickListener(private val activity: SearchTopicActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.toggleEmptyView(true)
            1 -> {
                val selected = activity.viewModel.selectedTopics.value ?: arrayListOf()
                activity.setResult(RESULT_OK, Intent().apply {
                    putParcelableArrayListExtra("data", ArrayList(selected))
                })
                activity.finish()
            }
            else -> {
                (activity.binding.cancelSearchBar.secondView as CommonSearchEditText).input.setText("")
                activity.toggleEmptyView(false)
            }
        }
    }
}
