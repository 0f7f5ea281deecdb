/*
 * Attaches the week data to an element and keeps only products with at most one energy entry. It
 * then reports the element, under event-page-module followed by its tips, as hidden or shown.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.WeekBean
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.week.ProductInfo

class WeekCallback(
    private val elementInfo: ElementInfo?,
    private val viewModel: StoreViewModel,
) : Function1<WeekBean, Unit> {
    override fun invoke(it: WeekBean) {
        elementInfo?.weekInfo = (it.data)
        elementInfo?.weekInfo?.products = it.data?.products?.filter { it.energy == null || it.energy.size <= 1 }

        // Null data or fewer than three remaining products go to pageEventLiveData; otherwise the
        // list is capped, so fifteen kept products become the first ten before recommendLiveData
        // is set.
        if (elementInfo?.weekInfo == null || (elementInfo.weekInfo.products?.size ?: 0) < 3) {
            viewModel.pageEventLiveData.value = ("event-page-module" + (elementInfo?.tips))
        } else {
            if (elementInfo.weekInfo.products.size > 10) elementInfo.weekInfo.products = java.util.ArrayList<ProductInfo>(
                elementInfo.weekInfo.products.subList(0, 10)
            )
            viewModel.recommendLiveData.value = ("event-page-module" + elementInfo.tips)
        }
    }
}
