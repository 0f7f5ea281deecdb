package com.mi.global.bbslib.postdetail.ui

import androidx.datastore.core.c0_2
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes, passing each item to a collector built from this activity
 * with the value 4.
 */
internal suspend fun <T> WebActivity.collectWhenStarted(our: Flow<T>) = our.collect(c0_2(this, 4))
