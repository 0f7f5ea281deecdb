package com.mi.global.bbslib.commonbiz.viewmodel

data class ColorOverride(val baseColor: String?, val value: Float?, val fgColor: String?) {

    // The string form is labelled "Override".
    override fun toString(): String =
        "Override(baseColor=$baseColor, value=$value, fgColor=$fgColor)"
}
