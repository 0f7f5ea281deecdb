package callbacks

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mi.global.shop.tool.eventbus.LiveEventBus
import com.mi.global.shopcomponents.util.Store
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Answer of a shop SDK request; kind 6 is the login callback, whose success tells the shop screens
 * (notify_user_login) that the session is ready.
 */
class SdkCallback(@JvmField val kind: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Log.e("ShopSdkUtil", "request ${call.request().url} failed: $e")
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
        if (kind == 6 && response.isSuccessful) {
            Handler(Looper.getMainLooper()).post {
                LiveEventBus.get<Any>(Store.NOTIFY_USER_LOGIN).post("login")
            }
        }
    }
}
