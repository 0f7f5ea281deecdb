/*
 * Wraps an owner producer in a lambda that calls it each time.
 */
package com.mi.global.bbslib.discover.ui

import androidx.lifecycle.ViewModelStoreOwner

fun SquareOwnerProducer(ownerProducer: () -> ViewModelStoreOwner) =
    { ownerProducer() }
