/*
 * Receives each loaded category result. It records the elapsed-realtime time of the first result
 * only, then posts every result to the view model's LiveData.
 */
package com.mi.global.category.viewmodel

import android.os.SystemClock
import com.mi.global.shopcomponents.newmodel.category.CategoryResultV4

class CategoryResultObserver(private val viewModel: CategoryViewModel) :
    Function1<CategoryResultV4, Unit> {
    override fun invoke(it: CategoryResultV4) {
        val now = SystemClock.elapsedRealtime()
        if (viewModel.firstLoad) {
            viewModel.firstLoadTime.postValue(now)
            viewModel.firstLoad = false
        }
        viewModel.categoryResult.postValue(it)
    }
}
