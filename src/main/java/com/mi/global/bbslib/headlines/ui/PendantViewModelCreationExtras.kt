package com.mi.global.bbslib.headlines.ui

/**
 * Told of the language the user switched to (HeadlinesClickListener kind 2 hands it the new code
 * after the caches are cleared and the splash page opens).
 */
typealias PendantViewModelCreationExtras = (String) -> Unit
