/*
 * Observes page-state changes for EfficiencyFragment, with type choosing the reaction. Both
 * branches reload daily pick at the adapter's evraNorPosition when it is non-negative. Type 0
 * shows the state layout on first load. Any other type hides that layout and, in locale-format
 * mode, sets the toolbar's second right text from the cart count stored in shared preferences.
 */
package com.mi.global.store.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.mi.global.shop.app.ShopApp
import pricing.PriceFormatter
import shopclient.ShopGlobalClient

class ViewStateObserver(
    private val fragment: EfficiencyFragment,
    private val type: Int,
) : Observer<Any>{
    override fun onChanged(message: Any) {
        // Messages must be Strings; any other type makes this cast throw.
        val msg = message as String?
        when(type){
            0 -> {
                val currentAdapter = fragment.adapter
                // A negative evraNorPosition, for example -1, skips the reload.
                if (currentAdapter != null && currentAdapter.evraNorPosition >= 0) {
                    fragment.viewModel.loadEvraNor(currentAdapter.evraNorPosition)
                }
                // The state layout is only changed while isFirstLoad holds; bindingView must be
                // non-null here or the !! throws.
                if(fragment.viewModel.isFirstLoad){
                    fragment.bindingView!!.stateBinding.stateLayout.visibility = View.VISIBLE
                }
            }
            else -> {
                val currentAdapter = fragment.adapter
                if (currentAdapter != null && currentAdapter.evraNorPosition >= 0) {
                    fragment.viewModel.loadEvraNor(currentAdapter.evraNorPosition)
                }
                if(fragment.viewModel.isFirstLoad){
                    fragment.bindingView!!.stateBinding.stateLayout.visibility = View.GONE
                }

                if(PriceFormatter.useLocaleFormat){
                    fragment.bindingView?.let { bindingView ->
                        val toolBar = bindingView.toolBar
                        // 确保ShopGlobalClient已初始化
                        ShopGlobalClient.getInstance()
                        // The preferences file and the key share the name "pref_key_cart_number",
                        // and -1 is returned when no count has been stored.
                        toolBar.setSecondRightText(
                            ShopApp.getInstance()
                                .getSharedPreferences("pref_key_cart_number", Context.MODE_PRIVATE)
                                .getInt("pref_key_cart_number", -1)
                        )
                    }
                }
            }
        }
    }

}
