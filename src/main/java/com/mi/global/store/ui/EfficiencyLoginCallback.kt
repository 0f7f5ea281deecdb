package com.mi.global.store.ui

/**
 * Runs after the login that a popup item asked for; the item is opened again by the user.
 */
object EfficiencyLoginCallback : () -> Unit {
    override fun invoke() = Unit
}
