/*
 * Loads paged comment lists and filtered discover lists on the IO dispatcher. The companion's
 * fetchDefault is a static entry point that forwards to fetchPaged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostRepository(val network: ApiServices) {

    companion object {
        // 公共调用入口
        @JvmStatic
        suspend fun fetchDefault(repo: PostRepository, forumId : Long, cursor: String): Any? {
            // forumId is passed as the postId argument. Sort type and icons are empty, and
            // pageSize and orderType fall back to 10 and 2.
            return repo.fetchPaged(forumId, cursor = cursor,  sortType = "", icons = "")
        }
    }

    // 带默认参数
    suspend fun fetchPaged(
        postId: Long,
        pageSize: Int = 10,
        cursor: String,
        orderType: Int = 2,
        sortType: String = "",
        icons: String
    ): CommentListModel? = withContext(Dispatchers.IO) {
       // Passes the arguments to FetchCommentList in their declared order and returns its result
       // from the IO context.
       return@withContext FetchCommentList(
                postId,
                pageSize,
                cursor,
                orderType,
                sortType,
                icons
            )
    }

    suspend fun fetchFiltered(
        page: Int,
        size: Int,
        keyword: String,
        sortType: String
    ) = withContext(Dispatchers.IO) {
     // Builds FetchDiscoverList3 with this repository and invokes it at once, so the return type
     // is whatever that invoke returns.
     return@withContext   FetchDiscoverList3(this@PostRepository, page, size, keyword, sortType)()
    }
}
