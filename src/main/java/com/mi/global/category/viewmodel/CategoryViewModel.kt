package com.mi.global.category.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.shop.app.RegionHelper
import com.mi.global.shopcomponents.newmodel.category.CategoryResultV4
import com.mi.global.shopcomponents.util.SingleLiveEvent
import com.mi.global.shopcomponents.viewmodel.BaseViewModel
import com.mi.global.shopcomponents.vm.SerializeType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pricing.PriceFormatter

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

    /** Requests the category tree of the region; the result goes through CategoryResultObserver. */
    fun getCategoryList() {
        val builder = Uri.parse(
            (if (PriceFormatter.useCustomLocale) "https://go-buy.test.store.example/"
            else if (RegionHelper.isIndia()) "https://in-go.buy.store.example/"
            else if (RegionHelper.isRussia()) "https://ru-go.buy.store.example/"
            else if (PriceFormatter.hasDecimalDot()) "https://ams-go.buy.store.example/"
            else "https://go.buy.store.example/") + RegionHelper.countryCode + "/app/category"
        ).buildUpon()
        // Protobuf ("ot=5") under the same condition as the store page.
        val protobuf = !PriceFormatter.useLocaleFormat && RegionHelper.isIndia()
        if (protobuf) {
            builder.appendQueryParameter("ot", "5")
        }
        launchForResult(
            builder.toString(),
            CategoryResultObserver(this),
            CategoryResultV4::class.java,
            if (protobuf) SerializeType.PROTOBUF else SerializeType.JSON
        )
    }

    /** Sets the countdown to zero, so the next countdown finishes at once. */
    fun setCountdown0TimeOut() {
        countdown.value = 0
    }

    /** Runs the countdown (one tick per delayTime ms) in place of any running one. */
    fun startCountDown(delayTime: Long) {
        job?.cancel()
        job = viewModelScope.launch { runCountdown(delayTime) }
    }
}
