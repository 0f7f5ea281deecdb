/*
 * Builds, on demand, one of two objects for ChangeLanguageActivity, chosen by kind: kind 0
 * inflates the region-screen binding with the activity's layout inflater, and any other kind
 * builds a ChangeLanguageAdapter over the distinct third-column values of
 * CommonUtils.countryLanguageNames.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.ChangeLanguageAdapter
import app.databinding.ChangeRegionBinding
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

class ChangeLanguageActivityMain(
    private val activity: ChangeLanguageActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val layoutInflater = activity.layoutInflater
                val requestCode = ChangeLanguageActivity.requestCode
                ChangeRegionBinding.inflate(layoutInflater)
            }
            else -> {
                val requestCode = ChangeLanguageActivity.requestCode
                val distinctRegions = ArrayList<String>()
                val regions = CommonUtils.countryLanguageNames
                // Collect the distinct third-column values of the first 32 entries
                for (i in 0 until 32) {
                    // Each of the first 32 rows must exist and have at least three columns, or
                    // this indexing throws.
                    val region = regions[i][2]
                    if (!distinctRegions.contains(region)) {
                        distinctRegions.add(region)
                    }
                }
                ChangeLanguageAdapter(activity, distinctRegions)
            }
        }
    }
}
