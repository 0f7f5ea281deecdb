package event

/** Posted when the user's profile background has changed; the user center reloads the user. */
class ChangeBackgroundEvent
