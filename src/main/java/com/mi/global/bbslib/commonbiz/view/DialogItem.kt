/*
 * Pairs a dialog type label with the action that shows it; runFirstPending invokes methodRef.
 */
package com.mi.global.bbslib.commonbiz.view

data class DialogItem(
    val type: String,
    val methodRef: Function0<kotlin.Unit>
)
