/*
 * Requests the special-subject forum list with the fixed argument "OS" through the post
 * repository's network services and returns the awaited MIUIForumListModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel

class ForumListFetcher(private val postRepository: PostRepository) {
    suspend operator fun invoke(): MIUIForumListModel = postRepository.network.run {
        awaitCall(getDiscoverApiService2().getSpecialSubjectForumList("OS"))
    }
}
