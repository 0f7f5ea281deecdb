package com.mi.global.bbslib.commonbiz

import com.mi.global.bbslib.commonbiz.utils.CommonUtils

/**
 * Corner radius in pixels of the app's rounded image cells: 7dp, the default of the image loaders.
 */
fun getCornerRadius(): Float = CommonUtils.dpToPx(CommonBaseApplication.getApplication(), 7f).toFloat()
