/*
 * Builds a tip string for each analytics event and a ref_tip that carries the last click's tip
 * across a page change. getTipAndRefTip makes a fresh tip on every call. When the page type
 * changes right after a click event, it sets ref_tip from that click's tip; otherwise ref_tip
 * keeps its old value. All state lives in companion vars shared by every caller, and clean()
 * resets it to the starting values.
 */
package com.mi.global.shopcomponents.analytics.newGA

import android.text.TextUtils
import kotlin.math.floor
import kotlin.math.pow

class GA4TipManager private constructor() {

    /**
     * Returns a value in [0, 10^8) with no zero padding. For example, 0.0123 × 10^8 = 1230000.
     */
    private fun getRandom(): Long {
        return floor(Math.random() * 10.0.pow(8.0)).toLong()
    }

    companion object {
        private const val FIRST_PAGE_TYPE = "store"
        private var mLastClickTip = ""

        private var isClickLastEvent = false
        private var mLastPageType: String? = FIRST_PAGE_TYPE

        /**
         * 单例对象.
         */
        val instance: GA4TipManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GA4TipManager()
        }

        /**
         * 当前点击事件对应的Tips
         */
        private var mTip = ""

        /**
         * 上一点击事件对应的Tips
         */
        private var mRefTip = ""
    }

    // 既非 view 也非 expose 的事件视为点击
    private fun isClickEvent(eventName: String?): Boolean {
        // Uses substring matching, so "page_view", "view_cart" and "review" count as non-clicks.
        // "click" and "add_to_cart" count as clicks, and null gives false.
        return eventName?.let {
            !eventName.contains("view") && !eventName.contains("expose")
        } ?: false

    }

    /**
     * Unlike getTipAndRefTip, this method is not synchronized.
     */
    fun clean() {
        mTip = ""
        mRefTip = ""
        mLastClickTip = ""
        isClickLastEvent = false
        mLastPageType = FIRST_PAGE_TYPE
    }


    /**
     * 获取 Tip 和 ref_tip
     *
     * @return 由Tip和ref_tip组成的数组
     */
    @Synchronized
    @JvmOverloads
    fun getTipAndRefTip(
        eventName: String?,
        pageType:String?,
        moduleId:String? = "",
        elementId: String? = "",
        postion: Int? = 0,
        tagTip: String? = "",
        customId:String? = ""
    ): Array<String> {


        // A null argument appears as "null" in the tip. With moduleId "3", elementId "5", postion
        // 2 and empty tagTip and customId, the tip is "16.3.5.2..<random>".
        mTip = if (!TextUtils.isEmpty(customId)) {
            "16.${moduleId}.${elementId}.${postion}.$tagTip.$customId"
        } else {
            "16.${moduleId}.${elementId}.${postion}.$tagTip.${this.getRandom()}"
        }

        // TextUtils.equals treats two nulls as equal. ref_tip changes only on a page change that
        // directly follows a click.
        if (!TextUtils.equals(pageType, mLastPageType)) {
            // 跨页面了
            if (isClickLastEvent) {
                // 上一次是click
                mRefTip = if(!TextUtils.isEmpty(mLastClickTip)){
                    if(mLastClickTip.contains(".")){
                        // This drops the final segment. "16.3.5.2..12345678" becomes "16.3.5.2.".
                        mLastClickTip.substring(0,mLastClickTip.lastIndexOf("."))
                    }else{
                        mLastClickTip
                    }
                }else{
                    mLastClickTip
                }
            }
        }


        // This must run after the ref_tip step. Otherwise a click that changes page would take its
        // ref_tip from its own tip.
        isClickLastEvent = when (isClickEvent(eventName)) {
            true -> {
                mLastClickTip = mTip
                true
            }
            else -> {
                false
            }
        }

        // 把pageType赋值给mLastPageType
        mLastPageType = pageType
        return arrayOf(mTip, mRefTip)
    }


    /**
     * 获取当前点击事件对应的Tips.
     *
     * @return 获取当前点击事件对应的Tips
     */
    val tip: String
        get() {
            return mTip
        }

    /**
     * 获取上一点击事件对应的Tips.
     *
     * @return 获取上一点击事件对应的Tips
     */
    val refTip: String
        get() {
            return mRefTip
        }
}
