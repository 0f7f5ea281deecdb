/*
 * Supplies Koin definition parameters holding the fragment's logTag, read again on each
 * invocation.
 */
package com.mi.global.store.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ParametersLambda(
    private val fragment: EfficiencyFragment,
) : () -> DefinitionParameters {

    override fun invoke(): DefinitionParameters {
        return parametersOf(fragment.logTag)
    }
}
