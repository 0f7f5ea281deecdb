/*
 * Single-argument callback for StartupActivity, whose kind selects the handler. Kind 0 takes a
 * back-press callback and moves the activity on, kind 1 takes a chosen country code, and any other
 * kind takes the open-country response. Both country handlers read LocaleHelper.countries, whose
 * rows hold code, language and name at positions 0, 1 and 2. Kind 1 updates the site name and
 * linkLocal, recreating the activity when the language changes. The last kind builds selectable
 * items for the site chooser and stores the country list in MMKV.
 */
package com.mi.global.bbslib.headlines.ui

import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import app.headlines.ui.StartupViewModel
import com.mi.global.bbslib.commonbiz.model.LocaleModel
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.CommonAlertDialog
import com.tencent.mmkv.MMKV
import viewholder.SelectableItem
import java.util.ArrayList
import java.util.HashMap

class StartupConsumer(
    val activity: StartupActivity,
    val kind: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // The cast only checks the argument type; the callback itself is not used.
                arg as OnBackPressedCallback
                activity.navigateNext()
                return Unit
            }

            1 -> {
                val country = arg as String
                activity.linkChanged = false
                val countryName = LocaleHelper.getCountryName(country)
                activity.getBinding().siteName.text = countryName
                // map the country to its language and recreate when that language changes
                    var target: String? = null
                    // An empty country leaves target null, so nothing is recreated. The first row
                    // whose code matches wins, and a row whose language is "global" yields target
                    // "en".
                    if (!TextUtils.isEmpty(country)) {
                        val arr = LocaleHelper.countries
                        for (i in arr.indices) {
                            val tempArr = arr[i]
                            val mCountry = tempArr[0]
                            var mLocal = tempArr[1]
                            if ("global" == mLocal) {
                                mLocal = "en"
                            }
                            if (country == mCountry) {
                                target = mLocal
                                break
                            }
                        }
                    }
                    // The activity is recreated only when a mapped language exists and differs
                    // from linkLocal, so choosing another country with the same language only
                    // changes the label.
                    if (target != null && target != activity.linkLocal) {
                        activity.recreate()
                        activity.linkLocal = target
                    }
                return Unit
            }

            else -> { // case 2: open countries received
                val result = arg as com.mi.global.bbslib.commonbiz.model.OpenCountryModel
                val data = result.data
                // keep the received countries that the locale table knows
                    val countries = if (data.isNullOrEmpty()) {
                        ArrayList<LocaleModel>()
                    } else {
                        val countries = ArrayList<LocaleModel>()
                        val countryMap = HashMap<String, LocaleModel>()
                        val arr = LocaleHelper.countries
                        for (i in arr.indices) {
                            val entry = arr[i]
                            val country = entry[0]
                            // Rows are keyed by code, so a later row with the same code replaces
                            // an earlier one in countryMap.
                            if (country != null) {
                                val model = LocaleModel()
                                model.local = entry[0]
                                model.lang = entry[1]
                                model.name = entry[2]
                                countryMap[country] = model
                            }
                        }
                        // The result keeps the order of the received codes and drops codes that
                        // the table lacks; a code received twice is added twice.
                        for (local in data) {
                            if (countryMap.containsKey(local)) {
                                countries.add(countryMap[local]!!)
                            }
                        }
                        countries
                    }
                    // locals holds just the codes of the kept models, in the same order.
                    val locals = ArrayList<String>(countries.size)
                    for (model in countries) {
                        locals.add(model.local)
                    }
                    // The site chooser of the list dialog (this version's screen keeps its own
                    // LocaleSelectorDialog as loadingDialog).
                    val viewModel = StartupViewModel(activity)
                    // offer the countries as selectable items, marking the current locale
                        if (countries.isNotEmpty()) {
                            // The third argument is true only for the entry whose code equals
                            // LocaleHelper.locale.
                            val selectableItems = ArrayList<SelectableItem>(countries.size)
                            for (model in countries) {
                                selectableItems.add(
                                    SelectableItem(
                                        model.local, model.name,
                                        model.local == LocaleHelper.locale
                                    )
                                )
                            }
                            viewModel.dialog.setItems(selectableItems)
                        }
                    if (locals.isNotEmpty()) {
                        // The list is stored in its toString form, so codes a and b become "[a,
                        // b]". Nothing is written when no country passes the filter, which leaves
                        // any earlier value in place.
                        MMKV.defaultMMKV().encode("pref_key_open_country", locals.toString())
                    }
            }
        }
        return Unit
    }
}
