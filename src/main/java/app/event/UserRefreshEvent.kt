/*
 * Carries a user refresh request tagged with its isFrom string.
 */
package app.event

data class UserRefreshEvent(val isFrom: String)
