package com.mi.global.category.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.shopcomponents.newmodel.category.CategoryResultV4
import com.mi.global.shopcomponents.util.SingleLiveEvent
import com.mi.global.shopcomponents.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the category result, the first-load time and the countdown state for the category screen.
 */
class CategoryViewModel(tag: String) : BaseViewModel(tag) {
    var job: Job? = null
    /**
     * Cleared by CategoryResultObserver after the first result arrives.
     */
    var firstLoad = true
    val firstLoadTime = MutableLiveData<Long>()

    //分类详情返回数据
    val categoryResult = MutableLiveData<CategoryResultV4>()
    // 分类详情countdown
    val countdown = MutableStateFlow(0)
    // 结束countdown
    val countdownFinished = SingleLiveEvent<Any>()
}
