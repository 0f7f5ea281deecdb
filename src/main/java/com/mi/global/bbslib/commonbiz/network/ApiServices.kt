package com.mi.global.bbslib.commonbiz.network

import callbacks.EventParams
import com.mi.global.bbslib.commonbiz.network.api.AdApiService
import com.mi.global.bbslib.commonbiz.network.api.CommonApiService
import com.mi.global.bbslib.commonbiz.network.api.DiscoverApiService
import com.mi.global.bbslib.commonbiz.network.api.EventApiService
import com.mi.global.bbslib.commonbiz.network.api.ForumApiService
import com.mi.global.bbslib.commonbiz.network.api.HeadlinesApiService
import com.mi.global.bbslib.commonbiz.network.api.ImageryAwardsApiService
import com.mi.global.bbslib.commonbiz.network.api.MeApiService
import com.mi.global.bbslib.commonbiz.network.api.ProposalApiService
import com.mi.global.bbslib.commonbiz.network.api.StartApiService
import com.mi.global.bbslib.commonbiz.network.api.XfcApiService
import com.mi.global.bbslib.commonbiz.utils.HeadlinesStoreProvider
import com.mi.global.bbslib.commonbiz.utils.LazyHolder
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/**
 * Holds one lazily created service per API interface, all built from the same Retrofit instance in
 * ServiceFactory.
 */
object ApiServices {

    /**
     * All service delegates share this cache, so each service is created once on first access and
     * reused afterwards.
     */
    private val serviceCache = HeadlinesStoreProvider(0)

    /**
     * Creating a service here also forces the Retrofit instance, so the base URL is fixed by
     * region and locale at that moment.
     */
    val headlinesApiService by LazyHolder(serviceCache) { ServiceFactory.createService(HeadlinesApiService::class.java) }
    val discoverApiService by LazyHolder(serviceCache) { ServiceFactory.createService(DiscoverApiService::class.java) }
    val forumApiService by LazyHolder(serviceCache) { ServiceFactory.createService(ForumApiService::class.java) }
    val startApiService by LazyHolder(serviceCache) { ServiceFactory.createService(StartApiService::class.java) }
    val commonApiService by LazyHolder(serviceCache) { ServiceFactory.createService(CommonApiService::class.java) }
    val meApiService by LazyHolder(serviceCache) { ServiceFactory.createService(MeApiService::class.java) }
    val proposalApiService by LazyHolder(serviceCache) { ServiceFactory.createService(ProposalApiService::class.java) }
    val eventApiService by LazyHolder(serviceCache) { ServiceFactory.createService(EventApiService::class.java) }
    val adApiService by LazyHolder(serviceCache) { ServiceFactory.createService(AdApiService::class.java) }
    val xfcApiService by LazyHolder(serviceCache) { ServiceFactory.createService(XfcApiService::class.java) }
    val imageryAwardsApiService by LazyHolder(serviceCache) { ServiceFactory.createService(ImageryAwardsApiService::class.java) }

    /**
     * Awaits the result of a call without cancellation support.
     */
    suspend fun <T : Any> Call<T>.awaitCall(): T = suspendCoroutine { continuation ->
        enqueue(EventParams<T>(continuation))
    }

    /**
     * Awaits a call result, cancelling the call when the coroutine is cancelled.
     */
    suspend fun <T : Any> Call<T>.awaitCallCancellable(): T = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        // Cancellation is registered before enqueue, so a coroutine cancelled while the request is
        // in flight also cancels the HTTP call.
        enqueue(ContinuationCallback(continuation))
    }
}
