/*
 * Takes no parameters: calls getHotBoards on the headlines service of the forum repository's
 * network and returns the awaited HeadlinesBoardModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HeadlinesBoardModel

class HeadlinesBoardFetcher(private val forumRepository: ForumRepository) {
    suspend operator fun invoke(): HeadlinesBoardModel = forumRepository.network.run {
        awaitCall(getHeadlinesApiService2().getHotBoards())
    }
}
