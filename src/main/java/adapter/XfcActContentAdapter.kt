package adapter

/**
 * The club activity edit screen's write-off user list: the tree's XfcUserInfoAdapter (its rows,
 * items and joinUserIds) under the name the screen uses.
 */
typealias XfcActContentAdapter = app.adapter.XfcUserInfoAdapter
