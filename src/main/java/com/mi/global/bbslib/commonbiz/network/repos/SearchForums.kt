/*
 * Passes keyword, limit and page to searchBoards on the headlines service, awaiting it.
 */
package com.mi.global.bbslib.commonbiz.network.repos

suspend fun SearchRepository.SearchForums(keyword: String, limit: Int, page: Int) = network.awaitCall(network.getHeadlinesApiService2().searchBoards(keyword, limit, page))
