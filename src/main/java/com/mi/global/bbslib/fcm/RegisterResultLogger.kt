package com.mi.global.bbslib.fcm

import com.google.android.gms.internal.mlkit_code_scanner.h7
import com.mi.global.bbslib.fcm.model.FcmBasicModel
import kotlin.jvm.internal.Ref

/**
 * Expects modeData.element to be an FcmBasicModel; any other value throws ClassCastException.
 */
internal fun RegisterResultLogger(modeData: Ref.ObjectRef<Any?>) {
    // TODO: deal with result
    h7.b("FcmManager", "register.code:${(modeData.element as FcmBasicModel).errno}")
}
