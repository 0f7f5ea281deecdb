/*
 * A singleton function object whose invoke does nothing and returns Unit.
 */
package com.mi.global.store.ui

object NoOpLambdaA : () -> Unit {
    override fun invoke() = Unit
}
