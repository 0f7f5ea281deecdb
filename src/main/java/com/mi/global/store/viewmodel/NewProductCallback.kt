/*
 * Picks at most six products of type 1 for an element, taking this month's items first and past
 * items only as filler. It then signals under the new-product-app key whether enough products
 * remain to show the section.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.NewProductBean
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.week.NewProductItemInfo

class NewProductCallback(
    private val elementInfo: ElementInfo?,
    private val viewModel: StoreViewModel,
) : Function1<NewProductBean, Unit> {
    override fun invoke(productBean: NewProductBean) {
        productBean.data.filterList = ArrayList<NewProductItemInfo>()
        if (productBean.data.current_month != null && !productBean.data.current_month.isEmpty()) {
            productBean.data.filterList.addAll(productBean.data.current_month.filter { it.type == 1 })
        }
        // Past items are added only when fewer than six current ones exist, and all of them are
        // added before trimming: four current plus five past gives nine, which is cut to the first
        // six.
        if (productBean.data.filterList.size < 6) {
            if (productBean.data.past != null && !productBean.data.past.isEmpty()) {
                productBean.data.filterList.addAll(productBean.data.past.filter { it.type == 1 })
            }
        }
        if (productBean.data.filterList.size > 6) productBean.data.filterList =
            java.util.ArrayList<NewProductItemInfo>(productBean.data.filterList.subList(0, 6))

        elementInfo?.newProductInfo = (productBean.data)
        viewModel.isLoading = (true)
        // Fewer than three products go to pageEventLiveData, otherwise to recommendLiveData;
        // isLoading is set true in both cases.
        if (productBean.data.filterList.size < 3) {
            viewModel.pageEventLiveData.value = ("new-product-app")
        } else {
            viewModel.recommendLiveData.value = ("new-product-app")
        }
    }
}
