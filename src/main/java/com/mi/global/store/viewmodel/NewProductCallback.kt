package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.NewProductBean
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.week.NewProductItemInfo

class NewProductCallback(
    private val elementInfo: ElementInfo?,
    private val viewModel: StoreViewModel,
) : Function1<NewProductBean, Unit> {
    override fun invoke(it1: NewProductBean) {
        // The filtered list is always rebuilt, so a stale list from an earlier load is discarded.
        it1.data.filterList = ArrayList<NewProductItemInfo>()
        if (it1.data.current_month != null && !it1.data.current_month.isEmpty()) {
            it1.data.filterList.addAll(it1.data.current_month.filter { it.type == 1 })
        }
        // Past items of type 1 only top up the list when the current month gives fewer than six.
        if (it1.data.filterList.size < 6) {
            if (it1.data.past != null && !it1.data.past.isEmpty()) {
                it1.data.filterList.addAll(it1.data.past.filter { it.type == 1 })
            }
        }
        // The list is capped at six; nine items become the first six, copied so the backing list
        // is not shared.
        if (it1.data.filterList.size > 6) it1.data.filterList =
            java.util.ArrayList<NewProductItemInfo>(it1.data.filterList.subList(0, 6))

        elementInfo?.newProductInfo = (it1.data)
        viewModel.isLoading = (true)
        // Fewer than three items hides the section; three to six shows it.
        if (it1.data.filterList.size < 3) {
            viewModel.pageEventLiveData.value = ("new-product-app")
        } else {
            viewModel.recommendLiveData.value = ("new-product-app")
        }
    }
}
