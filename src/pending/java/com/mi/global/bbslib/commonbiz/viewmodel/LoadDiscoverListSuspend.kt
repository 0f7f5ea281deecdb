package com.mi.global.bbslib.commonbiz.viewmodel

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
                            repo.getBoardDiscoverList(
                                boardId,
                                limit,
                                after,
                                "latest",
                                isRefresh
                            )
                        }
                    tabsLive.value = model
                }
