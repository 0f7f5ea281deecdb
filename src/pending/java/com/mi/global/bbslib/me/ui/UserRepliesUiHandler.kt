package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import androidx.core.view.isVisible
import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.ui.MultiActionClickListener

/**
 * Fragment form of the replies handler; here type 0 toggles the loading view instead of the empty
 * view.
 */
class UserRepliesUiHandler(
    val fragment: UserCenterRepliesFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                val isLoading = item as Boolean
                // Asserts the binding is non-null, so it throws if this fires after the fragment's
                // view is destroyed.
                val binding = fragment.binding!!
                binding.loadingView.isVisible = isLoading
            }
            else -> {
                val model = item as UserCenterRepliesListModel
                // an empty cursor means this is the first page
                if (TextUtils.isEmpty(fragment.viewModel.cursor)) {
                    fragment.adapter.setRepliesData(model)
                } else if (fragment.adapter.loadMoreModule.isLoading) {
                    fragment.adapter.loadMoreModule.loadMoreComplete()
                    fragment.adapter.addRepliesData(model)
                }
                // Paging must be updated before hasMore is read on the next lines, because those
                // reads depend on this page.
                fragment.viewModel.updatePaging(model)
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.viewModel.hasMore
                // The footer is shown only after the last page and only when the list has rows.
                if (!fragment.viewModel.hasMore && fragment.adapter.data.size > 0) {
                    fragment.adapter.showFooter(
                        fragment.getString(StringResourceIds.str_replies_before_5),
                        MultiActionClickListener(fragment, 21),
                    )
                }
            }
        }
    }
}
