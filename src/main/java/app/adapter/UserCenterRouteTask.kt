/*
 * Opens the user centre route for a user id, tags it with the owner's sourceLocation, and returns
 * whatever navigation() returns.
 */
package app.adapter

import router.RouteNavigator

class UserCenterRouteTask(
    private val userId: String?,
    private val owner: NotificationListAdapter,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 navigates only with a non-null id and returns null otherwise. Every other
            // kind navigates with whatever userId holds.
            0 -> {
                if (userId != null) {
                    RouteNavigator.getInstance().build("/me/userCenter")
                        .withString("userId", userId)
                        .withString("sourceLocation", owner.sourceLocation)
                        .navigation()
                } else {
                    null
                }
            }
            else -> {
                RouteNavigator.getInstance().build("/me/userCenter")
                    .withString("userId", userId)
                    .withString("sourceLocation", owner.sourceLocation)
                    .navigation()
            }
        }
    }
}
