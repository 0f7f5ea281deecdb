package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class StrategyInterceptor(
    val strategy: HostStrategy
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host

        // If the strategy matches the host, delegate to it;
        // otherwise pass the request through unchanged.
        return if (strategy.matchesHost(host)) {
            // The strategy must call chain.proceed itself; this class forwards nothing after
            // delegating.
            strategy.intercept(chain)
        } else {
            chain.proceed(chain.request())
        }
    }
}
