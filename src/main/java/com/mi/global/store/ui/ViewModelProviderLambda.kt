package com.mi.global.store.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.mi.global.store.viewmodel.StoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves StoreViewModel for the owner through getViewModel, using the optional qualifier and
 * parameters.
 */
class ViewModelProviderLambda(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> StoreViewModel {
    override fun invoke(): StoreViewModel {
        return owner.getViewModel(qualifier, null, StoreViewModel::class, parameters)
    }
}
