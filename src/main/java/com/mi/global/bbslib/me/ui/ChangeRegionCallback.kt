/*
 * Applies one of two results to the region-change screen, picked by the case index: 0 takes a
 * Boolean and shows or hides the progress bar, and any other index takes an OpenCountryModel. The
 * model's ids are kept only if they match the first entry of one of the first 32 rows of
 * LocaleHelper.countries, then shown in the adapter and saved to MMKV as a string.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import app.adapter.ChangeRegionAdapter
import app.databinding.ChangeRegionBinding
import com.mi.global.bbslib.commonbiz.model.OpenCountryModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.tencent.mmkv.MMKV

class ChangeRegionCallback(private val activity: ChangeRegionActivity, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (caseIndex) {
            0 -> {
                val pb = v as Boolean
                activity.binding.progressBar.visibility = if (!pb) View.GONE else View.VISIBLE
            }
            else -> {
                val dataModel = v as OpenCountryModel
                var filterData: List<String>? = null
                if (!dataModel.data.isNullOrEmpty()) {
                    val dataId = dataModel.data!!
                    val myData = ArrayList<String>()
                    // Used as a set: each key maps to itself, so only membership matters.
                    val dlist = HashMap<String, String>()
                    val countries = LocaleHelper.countries
                    for (country in 0 until 32) {
                        val r = countries[country]
                        val datal = r[0]
                        if (datal != null) {
                            dlist[datal] = datal
                        }
                    }
                    // Server order and duplicates are kept, so ids [in, xx, in] with only in known
                    // give [in, in].
                    for (id in dataId) {
                        if (dlist.containsKey(id)) {
                            myData.add(id)
                        }
                    }
                    filterData = myData
                }
                if (filterData == null) {
                    filterData = ArrayList()
                }
                val regionAdapter = activity.regionAdapter
                // An empty result leaves the adapter's old list in place, yet "[]" is still saved
                // below.
                if (filterData.isNotEmpty()) {
                    val items = regionAdapter.regionList
                    items.clear()
                    items.addAll(filterData)
                    regionAdapter.notifyDataSetChanged()
                }
                MMKV.defaultMMKV().encode("pref_key_open_country", filterData.toString())
            }
        }
        return Unit
    }

}
