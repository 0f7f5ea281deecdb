/*
 * Routes one observed value to a MyForumFragment, with kind choosing the handler: hide result,
 * source location, current page, loading visibility, or a discover list page. The list branch
 * rebuilds the adapter's items from the view model's follow list and records when no after-cursor
 * is stored, or appends a page while load-more is running. It then updates the shared afterCursor
 * and hasMore on listViewModel, and sets load-more, the end row and the refresh spinner from them.
 * The cursor comparison depends on afterCursor still holding the previous page's token, so it has
 * to run before the cursor is overwritten.
 */
package com.mi.global.bbslib.forum.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonui.StringResourceIds
import feed.FeedEvents

class MyForumCallback(
    val fragment: MyForumFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?): Unit {
        when (kind) {
            0 /* onHideContentResult */ -> {
                val model = arg as BasicModel
                // A code of 0 posts feed position -1 with the fragment's hiddenItemId and shows
                // the success toast; any other code shows only the failure toast.
                if (model.code == 0) {
                    FeedEvents.getInstance().postFeedPosition(-1, fragment.hiddenItemId)
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
                return
            }

            1 /* onSourceLocationUpdated */ -> {
                // The fragment and its adapter are both given the same location value.
                val location = arg as String?
                fragment.sourceLocationPage = location
                // 同步到adapter
                fragment.adapter.sourceLocation = location!!
                return
            }

            2 /* onCurrentPageUpdated */ -> {
                val page = arg as String?
                fragment.adapter.isExposureEnabled = (page == fragment.currentPage)
                return
            }

            3 /* onLoadingUpdated */ -> {
                val show = arg as Boolean
                // 更新加载视图可见性
                fragment.binding!!.secondView.visibility =
                    if (show) View.VISIBLE else View.GONE
                return
            }

            else /* onDiscoverListUpdated */ -> {
                // A null model takes no rows on a later page and is treated below as a page with
                // no records, so hasMore becomes false.
                val discoverListModel = arg as DiscoverListModel?
                val isFirstPage =
                    TextUtils.isEmpty(fragment.listViewModel.afterCursor)
                if (isFirstPage) {
                    val localPosts = ArrayList<PostListItemWrapper>()

                    localPosts.clear()

                    // 添加关注列表（如果有）
                    fragment.listViewModel.myForumFollowListModel.value.let { model ->
                        if (!model?.data?.list.isNullOrEmpty()) {
                            // 关注版块列表
                            localPosts.add(PostListItemWrapper(
                                type = 18,
                                followListModel = fragment.listViewModel.myForumFollowListModel.value
                            ))

                            // 发现更多版块
                            localPosts.add(PostListItemWrapper(
                                type = 100,
                                discoverMoreForumsData = fragment.listViewModel.discoverMoreForumsData
                            ))
                        }
                    }

                    // 添加帖子
                    val newList = fragment.listViewModel.discoverListModel.value?.data?.records
                    // The rows come from listViewModel.discoverListModel, not from the callback
                    // argument; when there are no records, only a footer row is added, and only if
                    // the follow list has entries.
                    if (!newList.isNullOrEmpty()) {
                        for (item in newList) {
                            // 按审核状态过滤
                            if (item.audit_status != 0 && item.audit_status != 2) {
                                // Records whose audit_status is neither 0 nor 2 are dropped here,
                                // before assignIndex, so they never receive an index.
                                continue
                            }

                            // 分配索引
                            fragment.adapter.assignIndex(item)

                            val imgInfo = item.img_info
                            val videoInfo = item.video_info
                            val voteInfo = item.vote_info
                            val announceType = item.announce_type

                            // announce类型检查
                            val supportedAnnounceTypes = fragment.adapter.supportedAnnounceTypes
                            // An announce_type missing from the adapter's supported set gets row
                            // type 12 and skips the layout choice below.
                            if (!supportedAnnounceTypes.contains(announceType)) {
                                val announceItem = PostListItemWrapper(
                                    type = 12,
                                    record = item
                                )
                                localPosts.add(announceItem)
                                continue
                            }

                            // Checks run in order: vote, video, PC rich text, images, plain. For
                            // example, a single-choice vote with 2 options gives 15 and one with 3
                            // gives 14; any non-vote with video gives 4 whatever its images; rich
                            // text with no cover and no images gives 1, otherwise 2; a plain post
                            // with 1 image gives 2, with 3 images gives 3, with none gives 1.
                            val postType: Int = when {
                                item.isVote -> {
                                    // A missing option list counts as 0 options, so a
                                    // single-choice vote without options still gives 15.
                                    val optionSize = voteInfo.option?.size ?: 0
                                    if (voteInfo.info.is_single && optionSize <= 2)
                                        15
                                    else
                                        14
                                }

                                !videoInfo.isNullOrEmpty() -> 4

                                item.isPCRichText -> {
                                    if (item.cover.isNullOrEmpty() && item.img_info.isNullOrEmpty()) {
                                        1
                                    } else {
                                        2
                                    }
                                }

                                !imgInfo.isNullOrEmpty() ->
                                    if (imgInfo.size == 1) 2
                                    else 3

                                else -> 1
                            }

                            val wrapper = PostListItemWrapper(
                                type = postType,
                                record = item
                            )

                            localPosts.add(wrapper)
                        }
                    } else {
                        // 没有帖子但有关注列表时，添加底部提示
                        fragment.listViewModel.myForumFollowListModel.value.let { model ->
                            if (!model?.data?.list.isNullOrEmpty()) {
                                localPosts.add(PostListItemWrapper(
                                    type = 19
                                ))
                            }
                        }
                    }

                    fragment.adapter.itemIndex = 0

                    // Both branches clear the old items first, so an empty rebuild leaves the list
                    // empty; notifyDataSetChanged redraws every row.
                    if (localPosts.isEmpty()) {
                        fragment.adapter.items.clear()
                        fragment.adapter.notifyDataSetChanged()
                    } else {
                        fragment.adapter.items.clear()
                        fragment.adapter.items.addAll(localPosts)
                        fragment.adapter.notifyDataSetChanged()
                    }
                } else if (fragment.adapter.loadMoreModule.isLoading) {
                    // 加载更多
                    fragment.adapter.loadMoreModule.loadMoreComplete()
                    // This only runs when load-more is in progress: loading is marked complete and
                    // a non-null page is appended. If neither case holds, the items stay as they
                    // are, but the cursor check below still runs.
                    if (discoverListModel != null) {
                        fragment.adapter.appendModel(discoverListModel)
                    }
                }


                // next page检查
                val listViewModel = fragment.listViewModel
                // hasMore is true only when the page has records and an after token that differs
                // from the stored cursor; that token then becomes the cursor. For example, with
                // stored "a", an after of "b" stores "b" and keeps loading, while "a" again stops
                // it.
                if (discoverListModel?.data?.records.isNullOrEmpty() || TextUtils.isEmpty(
                        discoverListModel?.data?.after
                    )
                ) {
                    listViewModel.hasMore = false
                } else if (listViewModel.afterCursor != discoverListModel?.data?.after) {
                    // 成功获取下一页，继续
                    listViewModel.afterCursor = discoverListModel?.data?.after!!
                    listViewModel.hasMore = true
                } else {
                    // Same after, no more
                    listViewModel.hasMore = false
                }


                // 设置load more
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.listViewModel.hasMore
                // The end row is added only when no pages remain, the adapter has data, and a
                // cursor was stored, so a first page that never had an after token gets no end
                // row.
                if (!fragment.listViewModel.hasMore && fragment.adapter.data.isNotEmpty() && !fragment.listViewModel.afterCursor.isNullOrEmpty()) {
                    fragment.adapter.addEndItem()
                }

                // 停止refreshing
                if (fragment.binding!!.fourthView.isRefreshing) {
                    // The spinner is reset only when it is running.
                    fragment.binding!!.fourthView.isRefreshing = false
                }

                return
            }
        }
    }

}
