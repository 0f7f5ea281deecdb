package com.mi.global.shop.widget.exposure

/**
 * Told when a bound item enters (inExposure true) or leaves the visible part of its list.
 */
interface IExposureStateChangeListener<in BindExposureData> {
    fun onExposureStateChange(bindExposureData: BindExposureData, position: Int, inExposure: Boolean)
}
