/*
 * Supplies the fragment's TAG as the Koin definition parameters, matching CategoryViewModel's
 * single tag constructor argument.
 */
package com.mi.global.category.v4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ParamsProvider(private val fragment: CategoryFragmentV41) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf(fragment.TAG)
    }
}
