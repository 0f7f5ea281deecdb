/*
 * Reacts to results for the badge screen, with index choosing the handler: 0 shows or hides the
 * loading view, 1 fills the check-in badge list, 2 pages through collected badges, and any other
 * index draws the user's avatar, name and nick pendant. Handlers 1 and 2 reach their adapters
 * through lazy holders on the activity. Both finish by showing either the list or its empty view,
 * based on the adapter's item count. Handler 2 also advances userViewModel.page and starts the
 * request for the next page.
 */
package com.mi.global.bbslib.me.ui

import adapter.CheckInBadgeAdapter
import adapter.CollectedBadgeAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.NickPendantItem
import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.viewmodel.SignBadgeContinuation
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class BadgeActivityLambda(@JvmField val activity: BadgeActivity, @JvmField val index: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(index) {
            0 -> {
                val boolean: Boolean = it as Boolean
                activity.binding.loadingView.setVisibility(if (boolean) View.VISIBLE else View.GONE)
                return
            }
            1 -> {
                val signBadgeModel: SignBadgeModel = it as SignBadgeModel
                val checkInAdapterLazy = activity.checkInAdapter
                // Items are replaced only for a code 0 response with a non-empty list; a failure
                // or an empty list leaves the earlier items in place.
                if (signBadgeModel.code == 0) {
                    val content = signBadgeModel.data
                    if (content != null) {
                        val list = content.list
                        if (list != null) {
                            val checkInAdapter = checkInAdapterLazy.value as CheckInBadgeAdapter
                            if (!list.isEmpty()) {
                                checkInAdapter.items.clear()
                                checkInAdapter.items.addAll(list)
                                checkInAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // Visibility follows the adapter rather than the response, so items still held
                // from before stay on screen after a failed refresh.
                val isEmptyOrNull: Boolean = (checkInAdapterLazy.value as CheckInBadgeAdapter).itemCount == 0
                val checkInLayout = activity.binding.checkInLayout
                (checkInLayout.recyclerView as RecyclerView).setVisibility(if (isEmptyOrNull) View.GONE else View.VISIBLE)
                (checkInLayout.emptyView as CommonTextView).setVisibility(if (isEmptyOrNull) View.VISIBLE else View.GONE)
                return
            }
            2 -> {
                val signBadgeModel: SignBadgeModel = it as SignBadgeModel
                val collectedAdapterLazy = activity.collectedAdapter
                // Page 1 replaces the list and later pages append. The page counter is raised
                // below before each follow-up request, so responses handled after that raise are
                // treated as later pages.
                if (activity.userViewModel.page == 1) {
                    val list = signBadgeModel.data?.list
                    if (list != null && !list.isEmpty()) {
                        val content = signBadgeModel.data
                        if (content != null) {
                            val firstPage = content.list
                            if (firstPage != null) {
                                val collectedAdapter = collectedAdapterLazy.value as CollectedBadgeAdapter
                                if (!firstPage.isEmpty()) {
                                    collectedAdapter.items.clear()
                                    collectedAdapter.items.addAll(firstPage)
                                    collectedAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    else {
                        // An empty first page shows the empty view here, but the item-count check
                        // at the end switches back to the list if the adapter still holds older
                        // items.
                        val collectedLayout = activity.binding.collectedLayout
                        (collectedLayout.recyclerView as RecyclerView).setVisibility(View.GONE)
                        (collectedLayout.emptyView as CommonTextView).setVisibility(View.VISIBLE)
                    }
                }
                else {
                    val content2 = signBadgeModel.data
                    if (content2 != null) {
                        val list = content2.list
                        if (list != null) {
                            val collectedAdapter = collectedAdapterLazy.value as CollectedBadgeAdapter
                            if (!list.isEmpty()) {
                                // The old size is where the insert starts: with 20 items held and
                                // 10 arriving, rows 20 to 29 are announced as inserted.
                                val size = collectedAdapter.items.size
                                collectedAdapter.items.addAll(list)
                                collectedAdapter.notifyItemRangeInserted(size, list.size)
                            }
                        }
                    }
                }
                // more pages can follow only when a full page came back
                val userViewModel = activity.userViewModel
                // Unlike the branches above, this line requires data, so a response with null data
                // throws here.
                val data = signBadgeModel.data!!
                val badges = data.list
                if (badges != null && !badges.isEmpty()) {
                    // A page counts as full when it holds at least pageSize items. With pageSize
                    // 20, a page of 20 sets hasMore, while a page of 7, an empty list or a null
                    // list clears it.
                    if (badges.isEmpty() || badges.size >= userViewModel.pageSize) {
                        userViewModel.hasMore = true
                    } else {
                        userViewModel.hasMore = false
                    }
                } else {
                    userViewModel.hasMore = false
                }
                if (activity.userViewModel.hasMore) {
                    // The page is raised before the userId check, so with no userId the counter
                    // still moves forward even though no request is sent.
                    activity.userViewModel.page++
                    val userId = activity.userId
                    if (userId != null) {
                        val viewModel = activity.userViewModel
                        val page = viewModel.page
                        if (viewModel.hasMore) {
                            // The next page is requested with the raised page number and the same
                            // pageSize.
                            viewModel.launchRequest(SignBadgeContinuation(viewModel, userId, page, viewModel.pageSize, null))
                        }
                    }
                }
                val isEmptyOrNull: Boolean = (collectedAdapterLazy.value as CollectedBadgeAdapter).itemCount == 0
                val collectedLayout = activity.binding.collectedLayout
                (collectedLayout.recyclerView as RecyclerView).setVisibility(if (isEmptyOrNull) View.GONE else View.VISIBLE)
                (collectedLayout.emptyView as CommonTextView).setVisibility(if (isEmptyOrNull) View.VISIBLE else View.GONE)
            }
            else -> {
                val userInfoModel: UserCenterModel = it as UserCenterModel
                // Non-zero codes change nothing, leaving the previous avatar and name on screen.
                if (userInfoModel.code == 0) {
                    val item: UserCenterModel.Data = userInfoModel.data
                    val headImgUrl: String = item.head_url
                    val xfcBorderImageUrl: String = item.avatar_pendant_url
                    activity.binding.avatarView.loadAvatar(headImgUrl, xfcBorderImageUrl)
                    activity.binding.userName.setText(item.user_name)
                    val userNameView: CommonTextView = activity.binding.userName
                    val nickPendant: NickPendantItem? = item.nickPendant
                    // A missing pendant is passed as an empty image string, and the drawable is
                    // requested at 17 by 17.
                    CompoundDrawableHelper.setNickPendant(userNameView, nickPendant?.image ?: "", 17, 17)
                }
            }
        }
    }
}
