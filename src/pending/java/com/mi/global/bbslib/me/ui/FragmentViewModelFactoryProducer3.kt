/*
 * Chooses the ViewModelProvider.Factory for a fragment-hosted ViewModel from a lazily resolved
 * store owner: that owner's default factory when it provides one, otherwise the fragment's own
 * default.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryProducer(
   private val fragment: Fragment,
   private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

   override fun invoke(): ViewModelProvider.Factory {
      // Reading ownerLazy.value resolves the owner on the first call, so the owner must be
      // available by then.
      val viewModelStoreOwner: ViewModelStoreOwner = this.ownerLazy.value
      var result: ViewModelProvider.Factory?
      if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
         result = viewModelStoreOwner.defaultViewModelProviderFactory
         if (result != null) {
            return result
         }
      }
      result = this.fragment.defaultViewModelProviderFactory
      return result
   }
}
