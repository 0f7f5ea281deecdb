/*
 * Checks DiscoverViewModel's page numbers and its handling of an error answer. The first test sets
 * lastKeyword and pageNumber by hand, calls loadNextPage and reads pageNumber straight after, so
 * the number changes before any answer comes back. The second swaps the Retrofit instance behind
 * ServiceFactory for one whose client answers every call locally. It then resets ApiServices and
 * polls discoverLiveData while idling the main looper.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.os.Looper
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.utils.LazyHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Discover tab's latest posts page on the last cursor: without one the list starts again at
 * page 0; with one the next page number is the one after the last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiscoverViewModelTest {

    @Test
    fun aCursorAdvancesThePageAndNoCursorStartsAgain() {
        val viewModel = DiscoverViewModel(RuntimeEnvironment.getApplication(), PostRepository(ApiServices))

        // With cursor c2 on page 1, loadNextPage moves to 2; the empty keyword below sends it back
        // to 0 rather than on to 3.
        viewModel.lastKeyword = "c2"
        viewModel.pageNumber = 1
        viewModel.loadNextPage()
        assertEquals(2, viewModel.pageNumber)

        viewModel.lastKeyword = ""
        viewModel.loadNextPage()
        assertEquals(0, viewModel.pageNumber)
    }

    @Test
    fun aFirstPageAnsweredWithoutDataIsStillHandedOn() {
        // The server answers every request with an error code and no data.
        val answer = Interceptor { Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("{\"code\":500,\"msg\":\"busy\"}".toResponseBody()).build() }
        (ServiceFactory::class.java.getDeclaredField("retrofit\$delegate").apply { isAccessible = true }.get(null) as LazyHolder<Any>)
            .lazyValue = lazyOf(Retrofit.Builder().baseUrl("http://stand.in/").client(OkHttpClient.Builder().addInterceptor(answer).build())
                .addConverterFactory(GsonConverterFactory.create()).build())
        // Reset after the swap so ApiServices builds its services on the replaced Retrofit
        // instance.
        ApiServices.reset()
        val viewModel = DiscoverViewModel(RuntimeEnvironment.getApplication(), PostRepository(ApiServices))

        viewModel.loadNextPage()
        // Waits up to 100 rounds of 20 ms (about 2 s), idling the main looper each round so a
        // value posted from the request's thread is delivered; once discoverLiveData is set, the
        // remaining rounds do nothing.
        for (i in 0 until 100) if (viewModel.discoverLiveData.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertNotNull(viewModel.discoverLiveData.value)
    }
}
