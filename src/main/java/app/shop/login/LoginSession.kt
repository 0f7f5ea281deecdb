package app.shop.login

/**
 * The shop session of a signed-in account: the service token (sent as the auth token), its
 * security key, the user id and the sid it was issued for.
 */
class LoginSession(
    @JvmField val serviceToken: String?,
    @JvmField val security: String?,
    @JvmField val userId: String?,
    @JvmField val sessionToken: String?,
) {
    val authToken: String?
        get() = serviceToken

    companion object {
        @JvmField
        var isLoggingIn = false
    }
}
