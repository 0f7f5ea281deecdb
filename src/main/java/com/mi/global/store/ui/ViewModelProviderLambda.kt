package com.mi.global.store.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.mlkit_code_scanner.b7
import com.mi.global.store.viewmodel.StoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves StoreViewModel for the owner through b7.b, using the optional qualifier and
 * parameters.
 */
class ViewModelProviderLambda(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> StoreViewModel {
    override fun invoke(): StoreViewModel {
        return b7.b(owner, StoreViewModel::class, qualifier, parameters)
    }
}
