/*
 * Shows the fragment's network-error state when a non-empty error arrives. A null or empty error
 * does nothing.
 */
package com.mi.global.store.ui

import android.text.TextUtils
import com.mi.global.shopcomponents.loader.BaseResult

/**
 * 处理错误状态
 */
class ErrorStateAction(private val fragment: EfficiencyFragment) : (String?) -> Unit {
    override fun invoke(error: String?) {
        if (!TextUtils.isEmpty(error)) {
            // The fragment itself is registered as the reload-button handler before the error is
            // shown.
            fragment.bindingView!!.errorView.setOnErrorReloadButtonClick(fragment)
            // 根据当前页面有无数据，分别对错误页面显示类型进行处理
            if (fragment.adapter?.itemCount!! > 0) {
                fragment.bindingView!!.errorView.onError(true, BaseResult.ResultStatus.NETWROK_ERROR)
            } else {
                fragment.bindingView!!.errorView.onError(false, BaseResult.ResultStatus.NETWROK_ERROR)
            }
        }
    }
}
