/*
 * A singleton whose invoke does nothing; EfficiencyActions passes it as the login callback.
 */
package com.mi.global.store.ui

object NoOpLambdaB : () -> Unit {
    override fun invoke() = Unit
}
