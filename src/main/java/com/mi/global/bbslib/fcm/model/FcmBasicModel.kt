package com.mi.global.bbslib.fcm.model

/** The push server's answer to a token request: errno 0 is success. */
data class FcmBasicModel(val errno: Int = -1)
