/*
 * Function object that gets the CategoryViewModel for the given store owner through Koin's
 * getViewModel. It forwards the optional qualifier and the optional parameter supplier, such as
 * ParamsProvider.
 */
package com.mi.global.category.v4

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.mi.global.category.viewmodel.CategoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ViewModelCreator(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> CategoryViewModel {
    override fun invoke(): CategoryViewModel {
        return owner.getViewModel(qualifier, null, CategoryViewModel::class, parameters)
    }
}
