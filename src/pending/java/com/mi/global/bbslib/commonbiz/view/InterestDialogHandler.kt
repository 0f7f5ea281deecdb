/*
 * Serves as a callback whose kind picks how the incoming value is used. Kinds 0 and 1 take hobby
 * and product selection counts and enable confirm when the two counts together are above zero.
 * Kinds 2 and 3 take query responses and, only when the code is 0, fill the hobby or product list.
 * Kind 4 and every other kind pass a BasicModel to applySelection, tagged "hobby" or "product".
 * The list setup code creates new handlers of kinds 0 and 1 as adapter listeners, so later count
 * changes come back here.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.HobbyModel
import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.model.ProductModel
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class InterestDialogHandler(
    val dialog: InterestDialog,
    val kind: Int
) : (Any?) -> Unit {
    
    /**
     * Each branch casts value to the type its kind expects, so a value of another type, or null,
     * throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Hobby counter update
                val count = value as Int
                dialog.setHobbySelectedCount(count)
                val productSize = dialog.productAdapter.selectedItems().size
                // For 0 hobbies and 2 selected products, 0 + 2 > 0 enables confirm; it is disabled
                // only when both counts are zero.
                dialog.setConfirmEnabled(count + productSize > 0)
            }
            
            1 -> {
                // Product counter update
                val count = value as Int
                dialog.setProductSelectedCount(count)
                val hobbySize = dialog.hobbyAdapter.selectedItems().size
                dialog.setConfirmEnabled(count + hobbySize > 0)
            }
            
            2 -> {
                // Query hobby callback
                val response = value as HobbyModel
                // A response whose code is not 0 is ignored, and the list stays as it was.
                if (response.code == 0) {
                    handleHobbyQueryResult(response)
                }
            }
            
            3 -> {
                // Query product callback
                val response = value as ProductModel
                if (response.code == 0) {
                    handleProductQueryResult(response)
                }
            }
            
            4 -> {
                // Hobby request result
                val dialogResult = value as BasicModel
                dialog.applySelection(dialogResult, "hobby")
            }
            
            else -> {
                // Product request result
                val dialogResult = value as BasicModel
                dialog.applySelection(dialogResult, "product")
            }
        }
    }
    
    private fun handleHobbyQueryResult(response: HobbyModel) {
        val hobbyList = response.hobbyList
        // With five or more hobbies and hasMoreHobbies true the bottom layout is shown; four
        // hobbies, or a null list counted as 0, hide it.
        val hasMoreContent = (hobbyList?.size ?: 0) >= 5 && dialog.hasMoreHobbies
        
        with(dialog) {
            binding.bottomLayout.visibility = if (hasMoreContent) View.VISIBLE else View.GONE
            
            // Every converted item starts unselected, and a null hobby list leaves convertedList
            // null, so the adapter data below is not changed.
            val convertedList = hobbyList?.let { list ->
                ArrayList<InterestModel>(list.size).apply {
                    list.forEach { hobby ->
                        add(InterestModel(hobby.hobbyId, hobby.hobbyName, false))
                    }
                }
            }
            
            binding.run {
                // The counter is reset to zero because every new item starts unselected.
                val selectedCount = 0
                dialog.setHobbySelectedCount(selectedCount)
                
                val layoutManager = FlexboxLayoutManager(dialog.requireContext())
                // In Flexbox these values mean items run in rows and wrap onto new lines.
                layoutManager.flexWrap = 1
                layoutManager.flexDirection = 0
                
                this.replyList.run {
                    this.layoutManager = layoutManager
                    itemAnimator = null
                    // Sends hobby count changes to a kind 0 handler, which updates the hobby
                    // counter and the confirm button.
                    hobbyAdapter.listener = InterestDialogHandler(dialog, 0)
                    adapter = hobbyAdapter
                    convertedList?.let { list ->
                        val items = list.toMutableList()
                        // Clearing and then adding replaces the old contents, and an empty result
                        // leaves the adapter empty.
                        hobbyAdapter.data.clear()
                        if (items.isNotEmpty()) {
                            hobbyAdapter.data.addAll(items)
                        }
                        hobbyAdapter.notifyDataSetChanged()
                    }
                    isNestedScrollingEnabled = false
                    // For hobbies the layout listener uses kind 1 and the toggle uses kind 0; the
                    // product setup uses the reverse numbers.
                    viewTreeObserver.addOnGlobalLayoutListener(
                        InterestDialogLayoutListener(1, dialog, binding)
                    )
                }
                
                this.footerLayout.run {
                    AccessibilityUtils.setButtonRole(this)
                    setOnClickListener(InterestToggleClickListener(0, dialog, binding))
                }
            }
        }
    }

    private fun handleProductQueryResult(response: ProductModel) {
        val productList = response.productList
        // Mirrors the hobby rule: five or more products plus hasMoreProducts shows the top layout,
        // otherwise it is hidden.
        val hasMoreContent = (productList?.size ?: 0) >= 5 && dialog.hasMoreProducts
        
        with(dialog) {
            binding.topLayout.visibility = if (hasMoreContent) View.VISIBLE else View.GONE
            
            val convertedList = productList?.let { list ->
                ArrayList<InterestModel>(list.size).apply {
                    list.forEach { product ->
                        add(InterestModel(product.productId, product.productName, false))
                    }
                }
            }
            
            binding.run {
                val selectedCount = 0
                dialog.setProductSelectedCount(selectedCount)
                
                val layoutManager = FlexboxLayoutManager(dialog.requireContext())
                layoutManager.flexWrap = 1
                layoutManager.flexDirection = 0
                
                commentList.run {
                    this.layoutManager = layoutManager
                    itemAnimator = null
                    // Sends product count changes to a kind 1 handler, which updates the product
                    // counter and the confirm button.
                    productAdapter.listener = InterestDialogHandler(dialog, 1)
                    adapter = productAdapter
                    convertedList?.let { list ->
                        val items = list.toMutableList()
                        productAdapter.data.clear()
                        if (items.isNotEmpty()) {
                            productAdapter.data.addAll(items)
                        }
                        productAdapter.notifyDataSetChanged()
                    }
                    isNestedScrollingEnabled = false
                    viewTreeObserver.addOnGlobalLayoutListener(
                        InterestDialogLayoutListener(0, dialog, binding)
                    )
                }
                
                actionLayout.run {
                    AccessibilityUtils.setButtonRole(this)
                    setOnClickListener(InterestToggleClickListener(1, dialog, binding))
                }
            }
        }
    }
}
