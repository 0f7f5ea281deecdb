package com.mi.global.shop.app

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import pricing.PriceFormatter

/**
 * Strings in the shop's chosen language: when the shop uses its own locale the string is read
 * from a context built with that locale, otherwise from the context's own resources.
 */
object ShopStrings {

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String {
        if (!PriceFormatter.useCustomLocale) {
            return context.resources.getString(id)
        }
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(PriceFormatter.getLocale())
        return context.createConfigurationContext(configuration).resources.getString(id)
    }
}
