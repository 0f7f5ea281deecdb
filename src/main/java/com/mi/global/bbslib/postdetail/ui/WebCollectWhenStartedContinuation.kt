package com.mi.global.bbslib.postdetail.ui

import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes; each item reloads the page (as the web fragment's collector
 * does for the same events).
 */
internal suspend fun <T> WebActivity.collectWhenStarted(our: Flow<T>) = our.collect { binding.webView.webView?.reload() }
