/*
 * Suspends on awaitCall for one board's top list, passing the board id straight to the forum
 * service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun ApiServices.fetchForumTopList(boardId: Int): ForumDetailTopListModel =
    awaitCall(getForumApiService2().getForumTopList(boardId))
