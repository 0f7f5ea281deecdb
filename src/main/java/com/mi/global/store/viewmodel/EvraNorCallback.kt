/*
 * Handles a daily-picks fetch: non-empty picks are attached to the element and announced on
 * recommendLiveData, and an empty result is reported on pageEventLiveData, both under the
 * daily-picks-app key.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.EvraNorBean
import com.xiaomi.elementcell.bean.ElementInfo

class EvraNorCallback(
    private val elementInfo: ElementInfo?,
    private val viewModel: StoreViewModel,
) : Function1<EvraNorBean, Unit> {
    override fun invoke(it: EvraNorBean) {
        if (it.dailyPicks.size > 0) {
            elementInfo?.dailyPicks = (it.dailyPicks)
            viewModel.recommendLiveData.value = ("daily-picks-app")
        } else {
            viewModel.pageEventLiveData.value = ("daily-picks-app")
        }
    }
}
