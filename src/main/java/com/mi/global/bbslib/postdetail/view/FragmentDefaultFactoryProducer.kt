/*
 * Supplies the ViewModelProvider.Factory for a view model lookup: the owner's default factory when
 * the owner offers one, otherwise the fragment's own default factory.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactoryProducer
/**
 * 优先使用 owner 提供的默认 ViewModelProvider.Factory，
 * 否则回退到 fragment 的默认 Factory。
 */
constructor(
    private val fragment: Fragment,
    private val owner: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on the first call.
        val existingOwner = owner.value
        var result = if (existingOwner is HasDefaultViewModelProviderFactory) {
            existingOwner.defaultViewModelProviderFactory
        } else {
            null
        }
        if (result != null) return result
        return fragment.defaultViewModelProviderFactory
    }
}
