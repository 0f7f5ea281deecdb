package interceptor

import android.text.TextUtils
import app.shop.login.ShopLoginManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the shop session with each request: the user id and service token as cookies while a
 * session exists.
 */
class ShopInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val userId = ShopLoginManager.userId
        val serviceToken = ShopLoginManager.session?.serviceToken
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(serviceToken)) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .addHeader("Cookie", "userId=$userId; serviceToken=$serviceToken")
                .build()
        )
    }
}
