package prompt

/**
 * What a push prompt asks for: SYSTEM the notification permission (the system settings), USER the
 * user's consent to be notified. The strategy data carries it as [value], which is also its text.
 */
enum class PushPromptType(val value: String) {
    SYSTEM("system"),
    USER("user");

    override fun toString(): String = value
}
