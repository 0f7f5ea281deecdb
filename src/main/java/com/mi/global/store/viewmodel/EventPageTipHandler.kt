/*
 * Invoked with a WeekBean it ignores, this handler sets pageEventLiveData to "event-page-module"
 * followed by elementInfo's tips; a null elementInfo or tips appends the text "null".
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.WeekBean
import com.xiaomi.elementcell.bean.ElementInfo

internal class EventPageTipHandler(
    private val viewModel: StoreViewModel,
    private val elementInfo: ElementInfo?
) : (WeekBean?) -> Unit {

    override operator fun invoke(it: WeekBean?) {
        viewModel.pageEventLiveData.value = "event-page-module" + elementInfo?.tips
    }
}
