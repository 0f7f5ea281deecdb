package app.event

/**
 * Asks the private message list to load again (a chat was opened, cleared or deleted); carries no
 * data.
 */
class RefreshListEvent
