package action

/** Work held back until a condition (such as a login) is met, then run once. */
fun interface PendingAction {
    fun invoke()
}
