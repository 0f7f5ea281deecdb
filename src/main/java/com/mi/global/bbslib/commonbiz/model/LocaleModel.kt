package com.mi.global.bbslib.commonbiz.model

/**
 * A site: its locale code, language code and display name.
 */
class LocaleModel {
    var local: String? = null
    var lang: String? = null
    var name: String? = null
}
