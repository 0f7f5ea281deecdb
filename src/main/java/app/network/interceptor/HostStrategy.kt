package app.network.interceptor

import okhttp3.Interceptor

/**
 * An interceptor that handles only the requests whose host it matches; StrategyInterceptor asks
 * matchesHost first and passes other requests on unchanged.
 */
interface HostStrategy : Interceptor {

    fun matchesHost(host: String): Boolean
}
