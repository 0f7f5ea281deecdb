/*
 * Registers two Koin view model factories on the module it is given, each building its view model
 * from one String parameter passed at lookup.
 */
package com.mi.global.shop.app

import com.mi.global.category.viewmodel.CategoryViewModel
import com.mi.global.store.viewmodel.StoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object AppModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { (arg: String) -> CategoryViewModel(arg) }

        module.viewModel { (arg: String) -> StoreViewModel(arg) }
    }
}
