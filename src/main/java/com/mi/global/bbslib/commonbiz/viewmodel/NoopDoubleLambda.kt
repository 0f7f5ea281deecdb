/*
 * A shared callback for a nullable Double that ignores every value.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

object NoopDoubleLambda : (Double?) -> Unit {
    override fun invoke(value: Double?) = Unit
}
