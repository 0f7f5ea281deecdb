/*
 * Turns a follow result into a change event. When the response has data, the layout position,
 * child position and view type given at construction go into a new change bean with the returned
 * followed flag, which is then posted on homeLiveData. A result with null data posts nothing.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.home.HomeFlashSaleFollowResult
import com.xiaomi.elementcell.bean.EvraNorFollowChangeBean

class FlashSaleFollowCallback(
    private val position: Int,
    private val childrenPosition: Int,
    private val viewType: Int,
    private val viewModel: StoreViewModel,
) : Function1<HomeFlashSaleFollowResult, Unit> {
    override fun invoke(it: HomeFlashSaleFollowResult) {
        if (it.data != null) {
            val followChangeBean = EvraNorFollowChangeBean()
            followChangeBean.layoutPosition = position
            followChangeBean.childrenPosition = childrenPosition
            followChangeBean.viewType = viewType
            followChangeBean.isFollow = it.data.followed
            viewModel.homeLiveData.postValue(followChangeBean)
        }
    }
}
