/*
 * Fetches one page of a board's discover list on the IO dispatcher and publishes it through
 * tabsLive.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchBoardDiscoverList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ForumListViewModel.loadDiscoverList(
                    boardId: Int,
                    limit: Int,
                    after: String,
                    sort_rule: ViewState
                ) {
                    val model =
                        withContext(Dispatchers.IO) {
                            // getTabIndex() is called inside the IO block, so the tab index is
                            // read on the IO thread as the request is built.
                            fetchBoardDiscoverList(
                                boardId,
                                limit,
                                after,
                                "latest",
                                getTabIndex()
                            )
                        }
                    tabsLive.value = model
                }
