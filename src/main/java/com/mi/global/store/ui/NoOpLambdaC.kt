/*
 * A singleton function object whose invoke does nothing and returns Unit.
 */
package com.mi.global.store.ui

object NoOpLambdaC : () -> Unit {
    override fun invoke() = Unit
}
