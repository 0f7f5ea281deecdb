package com.mi.global.bbslib.discover.ui

import forum.adapter.ForumEditJoinAdapter

/**
 * The join form's row types as DiscoverProvider registers them on the adapter it builds (the
 * adapter's init registers the same layouts; the last registration per type wins).
 */
internal fun ForumEditJoinAdapter.addItemType(type: Int, layoutResId: Int) =
    registerItemType(type, layoutResId)
