/*
 * Immutable user record: required serviceToken and ids, nullable authToken, security and ph.
 */
package app.user

data class UserInfo(
    val serviceToken: String,
    val authToken: String?,
    val userId: String,
    val cUserId: String,
    val security: String?,
    val ph: String?
)
