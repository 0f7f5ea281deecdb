package com.mi.global.bbslib.fcm

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.fcm.model.FcmBasicModel
import kotlin.jvm.internal.Ref

/**
 * Expects result.element to be an FcmBasicModel; any other value throws ClassCastException.
 */
internal fun RegisterResultLogger(result: Ref.ObjectRef<Any?>) {
    // TODO: deal with result
    LogUtil.d("FcmManager", "register.code:${(result.element as FcmBasicModel).errno}")
}
