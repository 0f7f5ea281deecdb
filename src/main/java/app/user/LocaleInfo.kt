/*
 * Immutable value pairing a region string with a lan string.
 */
package app.user

data class LocaleInfo(
    val region: String,
    val lan: String,
)
