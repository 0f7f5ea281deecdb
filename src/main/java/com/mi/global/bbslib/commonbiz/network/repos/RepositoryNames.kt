package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices

/*
 * The repositories under the names the Hilt component and the request pieces give them. Each name
 * stands for the holder that its request pieces already use.
 */

typealias MeRepository = UserRepo

typealias CommonRepository = LinkPreviewRepoHolder

typealias DiscoverRepository = PostRepository

typealias HeadlinesRepository = ForumRepository

typealias OpenCountryRepository = NetworkRepository

typealias PhotoWallRepository = NetworkHolder2

typealias TopicRepository = NetworkHolder3

typealias SearchRepository = NetworkRepository4

typealias XfcRepository = com.mi.global.bbslib.commonbiz.network.NetworkHolder

typealias AdRepository = NetworkHolder

typealias EventRepository = NetworkRepo

typealias EmailRepo = LinkPreviewRepoHolder

typealias AdRepo = NetworkHolder

typealias RecommendThreadRepo = PostRepository

typealias RecommendUserRepo = PostRepository

typealias SignRepo = ForumRepository

typealias RecordSelectRepository = UserRepo

/**
 * Help centre requests (help tabs and help threads).
 */
class HelpRepository(val network: ApiServices)

/**
 * Photo contest requests (theme info, photo upload and submit).
 */
class ImageryAwardsRepository(val network: ApiServices)

/**
 * Start-up requests (app config, shop switch, agreement).
 */
class StartRepository(val network: ApiServices)

/**
 * Proposal requests (list, detail, create, status).
 */
class ProposalRepository(val network: ApiServices)

// Some request pieces reach the service holder as apiServices or apiService.
val PostRepository.apiServices: ApiServices get() = network
val UserRepo.apiServices: ApiServices get() = network
val LinkPreviewRepoHolder.apiServices: ApiServices get() = network
val com.mi.global.bbslib.commonbiz.network.NetworkHolder.apiServices: ApiServices get() = network
val ImageryAwardsRepository.apiServices: ApiServices get() = network
val ProposalRepository.apiServices: ApiServices get() = network
val ForumRepository.apiService: ApiServices get() = network
val ForumRepository.apiServices: ApiServices get() = network
