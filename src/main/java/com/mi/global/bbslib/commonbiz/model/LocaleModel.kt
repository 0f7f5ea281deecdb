package com.mi.global.bbslib.commonbiz.model

/**
 * A site: its locale code, language code and display name.
 */
class LocaleModel {
    var local: String = ""
    var lang: String = ""
    var name: String = ""
}
