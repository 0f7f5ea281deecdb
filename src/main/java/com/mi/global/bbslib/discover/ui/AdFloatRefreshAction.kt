/*
 * A suspend function taking a scope and a view; it ignores both and has the fragment's adViewModel
 * launch showSettingLoad on itself.
 */
package com.mi.global.bbslib.discover.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.viewmodel.showSettingLoad
import kotlinx.coroutines.CoroutineScope

class AdFloatRefreshAction(
    private val fragment: AdFloatFragment,
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val adViewModel = this.fragment.adViewModel
        adViewModel.launch { showSettingLoad(adViewModel) }
    }
}
