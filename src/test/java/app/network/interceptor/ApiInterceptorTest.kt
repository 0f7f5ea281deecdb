/*
 * Sends the app's config API calls through an OkHttp client whose first interceptor applies a host
 * strategy and whose last one records each request and answers it itself, so no connection is
 * opened. setUp prepares the application, an emptied preferences file and the locale that each
 * test then builds on. The assertions read the recorded requests, the parsed body, the error
 * response or events on BbsEventBus.
 */
package app.network.interceptor

import android.content.Context
import api.AppConfigApi
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.eventbus.TokenExpiredEvent
import com.mi.global.bbslib.commonbiz.eventbus.DeleteAccountDataEvent
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.SpUtils
import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every API request goes through the host strategies: the BBS API interceptor adds the login
 * cookie, turns the server's codes into events on BbsEventBus and turns failures into error
 * answers; the push URL interceptor sends a push request to its region's host.
 * The server is the last interceptor of the chain (no MockWebServer on the classpath).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApiInterceptorTest {

    /** The app's base class over Robolectric's plain Application (BBSApplication is not built). */
    private class App : CommonBaseApplication() {
        override fun getDatabase(): AppDatabase = throw UnsupportedOperationException()
        /**
         * Exposes the protected attachBaseContext so setUp can give this object Robolectric's
         * application as its base context.
         */
        fun attach(base: Context) = attachBaseContext(base)
    }

    /**
     * Holds every request that reaches the last interceptor, in order; JUnit makes a new test
     * object per test, so it starts empty.
     */
    private val sent = mutableListOf<Request>()
    /**
     * Read inside the answer lambda when a request arrives, so setting it before a call sets the
     * code of that call's answer.
     */
    private var serverCode = 0

    @Before
    fun setUp() {
        val base = RuntimeEnvironment.getApplication()
        App().attach(base)
        SpUtils.pref = base.getSharedPreferences("api_test", Context.MODE_PRIVATE)
        SpUtils.pref.edit().clear().commit()
        AppSettings.locale = "in"
    }

    @After
    fun tearDown() {
        AppSettings.locale = null
    }

    private fun api(strategy: HostStrategy, server: (Request) -> Response): AppConfigApi {
        // The recorder comes after the strategy, so it sees the request as the strategy rewrote
        // it, and it never calls proceed, so the chain ends there.
        val client = OkHttpClient.Builder()
            .addInterceptor(StrategyInterceptor(strategy))
            .addInterceptor { chain -> sent.add(chain.request()); server(chain.request()) }
            .build()
        return Retrofit.Builder().baseUrl(ServiceFactory.getBaseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AppConfigApi::class.java)
    }

    private fun answer(request: Request, code: Int, json: String): Response = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
        .body(json.toResponseBody("application/json".toMediaType())).build()

    /**
     * execute is synchronous, so the request and its answer have passed the interceptor when it
     * returns.
     */
    private fun report(api: AppConfigApi) = api.reportDevice("{}".toRequestBody("application/json".toMediaType())).execute()

    @Test
    fun requestCarriesTheLoginCookieAndReadsTheModel() {
        SpUtils.pref.edit().putString("pref_service_token", "tok123").commit()
        val api = api(ApiInterceptor()) { answer(it, 200, """{"code":0,"data":{},"msg":"ok"}""") }

        val response = report(api)

        // single also checks that exactly one request was sent; the locale in from setUp shows as
        // the in segment of the path.
        assertEquals("https://sgp-api.shop.example/bbs/api/in/device/report", sent.single().url.toString())
        assertTrue(sent.single().header("Cookie")!!.startsWith("new_bbs_serviceToken=tok123;versionCode="))
        assertEquals("ok", response.body()!!.msg)
    }

    @Test
    fun serverCodesBecomeEventsOnTheBus() = runBlocking {
        val api = api(ApiInterceptor()) { answer(it, 200, """{"code":$serverCode,"data":{},"msg":"x"}""") }
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is waiting
        // before the first request goes out; the timeout fails the test after five seconds instead
        // of hanging.
        val loginLost = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { BbsEventBus.eventFlow.first() } }

        serverCode = 100004
        report(api)
        // The login-lost answer is the event that the application's observeTokenExpiredEvent signs out on.
        assertEquals(TokenExpiredEvent, loginLost.await())

        serverCode = 700003
        report(api)
        withTimeout(5000) { BbsEventBus.stickyFlow.first { it == DeleteAccountDataEvent(700003) } }
        // Makes runBlocking, and so the test function, return Unit, since JUnit needs a test
        // method without a result.
        Unit
    }

    @Test
    fun failuresBecomeErrorAnswersWithTheirMessage() {
        val app = RuntimeEnvironment.getApplication()
        // A server that throws IOException comes back as status 500 carrying the network error
        // string, not as an exception from execute.
        val down = report(api(ApiInterceptor()) { throw IOException("connection reset") })
        assertEquals(500, down.code())
        assertEquals(app.getString(StringResourceIds.str_des_error_network), down.message())

        // An HTTP 401 with an empty body also becomes status 500, carrying the login-lost string.
        val lost = report(api(ApiInterceptor()) { answer(it, 401, "") })
        assertEquals(500, lost.code())
        assertEquals(app.getString(StringResourceIds.str_login_lost), lost.message())
    }

    @Test
    fun pushRequestGoesToTheHostOfItsRegion() {
        AppSettings.locale = "oc"
        val client = OkHttpClient.Builder()
            .addInterceptor(StrategyInterceptor(FcmUrlInterceptor()))
            .addInterceptor { chain -> sent.add(chain.request()); answer(chain.request(), 200, "{}") }
            .build()

        // The urlName header picks the region: ru puts ru- in front of the host name, and the
        // header is dropped before sending; close releases the response.
        client.newCall(Request.Builder().url("https://notify.store.example/global_bbs/clearToken")
            .header("urlName", "ru").build()).execute().close()

        assertEquals("https://ru-notify.store.example/global_bbs/clearToken", sent.single().url.toString())
        assertNull(sent.single().header("urlName"))
        assertEquals("global", AppSettings.locale)
    }
}
