package app.start

import android.os.Looper
import android.widget.TextView
import com.mi.global.bbs.BBSMainActivity
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.util.ApiResponseHandler
import com.mi.global.shop.app.AppInfo
import com.mi.global.shop.app.ShopApp
import com.tencent.mmkv.MMKV
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A server's login-lost answer as the application takes it, signed in through the app's pages. In a
 * JVM of its own: the sign-out it ends in stays with the account and session singletons of the run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignOutOnLoginLostTest {

    private val me = MeAreaJobsTest()

    @Before
    fun startServer() = me.startServer()

    @After
    fun stopServer() = me.stopServer()

    @Test
    fun aLoginLostAnswerForAnAccountNoLongerHeldSignsTheUserOut() {
        MMKV.defaultMMKV().encode("privacy_policy_agree", true)
        // The shop starts on the agreement (AppInitializer): the app's own sign-out signs out of it too.
        ShopApp.init(RuntimeEnvironment.getApplication(), AppInfo()) { }
        me.signInAs("1001")
        val main = Robolectric.buildActivity(BBSMainActivity::class.java).setup().get()
        me.view(main, "navBarMe").performClick()
        me.await { (me.view(main, "meNicknameText") as TextView).text.toString() == "Ann Lee" }
        XiaomiAccountManager.get(RuntimeEnvironment.getApplication()).removeXiaomiAccount()
        // The application takes one login-lost event in six seconds of uptime; a phone has been up longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        ApiResponseHandler.handleResponseCode(BasicModel(100004, "", "login lost"))
        me.await { (me.view(main, "meNicknameText") as TextView).text.toString() == "Guest" }
    }
}
