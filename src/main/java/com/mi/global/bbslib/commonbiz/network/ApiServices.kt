/*
 * Exposes one lazily built Retrofit service per API interface, each produced by
 * ServiceFactory.createService and registered with serviceCache so reset() can clear them
 * together. Callers reach a service through its property, a getter function or a ...2 alias, and
 * all of these return the same instance. The suspending helpers turn a Retrofit Call into its
 * body: the awaitCall family enqueues the call with a ContinuationCallback and leaves the request
 * running if the coroutine is cancelled, while awaitCallCancellable also cancels the HTTP call.
 */
package com.mi.global.bbslib.commonbiz.network

import api.AdApi
import api.CommunityApi
import api.PostApi
import api.EventApi
import api.ForumApi
import api.HomeApi
import api.ThemePhotoApi
import api.BbsApi
import api.ProposalApi
import api.AppConfigApi
import api.XfcApi
import com.mi.global.bbslib.commonbiz.utils.ResettableLazyManager
import com.mi.global.bbslib.commonbiz.utils.LazyHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/**
 * The member extensions awaitCall and awaitCallCancellable resolve only inside with(ApiServices)
 * or a similar receiver scope, which is how the Fetch use cases call them.
 */
object ApiServices {

    /**
     * Registry for the eleven service holders below; ServiceFactory keeps its Retrofit instance in
     * its own retrofitCache, which reset() does not touch.
     */
    val serviceCache = ResettableLazyManager()

    /**
     * The getter is renamed because its default JVM name, getHeadlinesApiService, would clash with
     * the function of that name below; the same holds for every other ...Lazy getter.
     */
    @get:JvmName("headlinesApiServiceLazy")
    val headlinesApiService by LazyHolder(serviceCache) { ServiceFactory.createService(HomeApi::class.java) }
    @get:JvmName("discoverApiServiceLazy")
    val discoverApiService by LazyHolder(serviceCache) { ServiceFactory.createService(PostApi::class.java) }
    @get:JvmName("forumApiServiceLazy")
    val forumApiService by LazyHolder(serviceCache) { ServiceFactory.createService(ForumApi::class.java) }
    @get:JvmName("startApiServiceLazy")
    val startApiService by LazyHolder(serviceCache) { ServiceFactory.createService(AppConfigApi::class.java) }
    @get:JvmName("commonApiServiceLazy")
    val commonApiService by LazyHolder(serviceCache) { ServiceFactory.createService(CommunityApi::class.java) }
    @get:JvmName("meApiServiceLazy")
    val meApiService by LazyHolder(serviceCache) { ServiceFactory.createService(BbsApi::class.java) }
    @get:JvmName("proposalApiServiceLazy")
    val proposalApiService by LazyHolder(serviceCache) { ServiceFactory.createService(ProposalApi::class.java) }
    @get:JvmName("eventApiServiceLazy")
    val eventApiService by LazyHolder(serviceCache) { ServiceFactory.createService(EventApi::class.java) }
    @get:JvmName("adApiServiceLazy")
    val adApiService by LazyHolder(serviceCache) { ServiceFactory.createService(AdApi::class.java) }
    @get:JvmName("xfcApiServiceLazy")
    val xfcApiService by LazyHolder(serviceCache) { ServiceFactory.createService(XfcApi::class.java) }
    @get:JvmName("imageryAwardsApiServiceLazy")
    val imageryAwardsApiService by LazyHolder(serviceCache) { ServiceFactory.createService(ThemePhotoApi::class.java) }

    /**
     * The request pieces reach each service also as getXxxApiService(), getXxxApiService2() or
     * xxxApiService2: all are the one lazily created service.
     */
    fun getHeadlinesApiService() = headlinesApiService
    fun getHeadlinesApiService2() = headlinesApiService
    /**
     * Renamed for the same reason: the default getter name getHeadlinesApiService2 would clash
     * with the function just above it, and likewise for each ...2 property.
     */
    @get:JvmName("headlinesApiService2")
    val headlinesApiService2 get() = headlinesApiService
    fun getDiscoverApiService() = discoverApiService
    fun getDiscoverApiService2() = discoverApiService
    @get:JvmName("discoverApiService2")
    val discoverApiService2 get() = discoverApiService
    fun getForumApiService() = forumApiService
    fun getForumApiService2() = forumApiService
    @get:JvmName("forumApiService2")
    val forumApiService2 get() = forumApiService
    fun getStartApiService() = startApiService
    fun getStartApiService2() = startApiService
    @get:JvmName("startApiService2")
    val startApiService2 get() = startApiService
    fun getCommonApiService() = commonApiService
    fun getCommonApiService2() = commonApiService
    @get:JvmName("commonApiService2")
    val commonApiService2 get() = commonApiService
    fun getMeApiService() = meApiService
    fun getMeApiService2() = meApiService
    @get:JvmName("meApiService2")
    val meApiService2 get() = meApiService
    fun getProposalApiService() = proposalApiService
    fun getProposalApiService2() = proposalApiService
    @get:JvmName("proposalApiService2")
    val proposalApiService2 get() = proposalApiService
    fun getEventApiService() = eventApiService
    fun getEventApiService2() = eventApiService
    @get:JvmName("eventApiService2")
    val eventApiService2 get() = eventApiService
    fun getAdApiService() = adApiService
    fun getAdApiService2() = adApiService
    @get:JvmName("adApiService2")
    val adApiService2 get() = adApiService
    fun getXfcApiService() = xfcApiService
    fun getXfcApiService2() = xfcApiService
    @get:JvmName("xfcApiService2")
    val xfcApiService2 get() = xfcApiService
    fun getImageryAwardsApiService() = imageryAwardsApiService
    fun getImageryAwardsApiService2() = imageryAwardsApiService
    @get:JvmName("imageryAwardsApiService2")
    val imageryAwardsApiService2 get() = imageryAwardsApiService

    /**
     * The same awaits, taking the call as an argument.
     */
    @JvmName("awaitCallOf")
    suspend fun <T : Any> awaitCall(call: Call<T>): T = call.awaitCall()

    /**
     * Like awaitCallOf, this needs its own JVM name because the member extension
     * Call.awaitCallCancellable compiles to the same signature, with the Call as the first
     * parameter.
     */
    @JvmName("awaitCallCancellableOf")
    suspend fun <T : Any> awaitCallCancellable(call: Call<T>): T = call.awaitCallCancellable()

    /**
     * awaitTask and awaitResponse are further aliases of awaitCall: neither cancels the request
     * when the coroutine is cancelled, and awaitResponse yields the body, not a Response.
     */
    suspend fun <T : Any> awaitTask(call: Call<T>): T = call.awaitCall()

    suspend fun <T : Any> awaitResponse(call: Call<T>): T = call.awaitCall()

    /**
     * Drops the created services, so the next access builds them again (after a region change).
     */
    fun reset() = serviceCache.clearPendingItems()

    /**
     * Awaits the result of a call without cancellation support.
     */
    suspend fun <T : Any> Call<T>.awaitCall(): T = suspendCancellableCoroutine { continuation ->
        enqueue(ContinuationCallback(continuation))
    }

    /**
     * Awaits a call result, cancelling the call when the coroutine is cancelled.
     */
    suspend fun <T : Any> Call<T>.awaitCallCancellable(): T = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        // Cancelling the coroutine cancels the Retrofit call; Retrofit then reports a failure
        // through the callback, and that late resume of the already cancelled continuation is
        // ignored.
        enqueue(ContinuationCallback(continuation))
    }
}
