/*
 * Holds pending dialog actions keyed by an integer and runs them one at a time, lowest key first.
 * It also asks the home view model to load data for a dialog type. The welcome, forum and interest
 * actions cast their receiver to this coordinator. Each one shows or reuses its dialog through
 * fragmentManager, stores it in the matching field, calls dispatchTab and attaches a dismiss
 * action that points back here. userGuideConfig decides which loads the combined hobby/product
 * type starts.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.fragment.app.FragmentManager
import com.mi.global.bbs.BBSMainActivity
import com.mi.global.bbslib.commonbiz.model.UserGudieConfigModel
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadByTypeCoroutine
import java.util.TreeMap

class DialogCoordinator(val activity: BBSMainActivity, val meViewModel: HomeViewModel) {

    /**
     * The TreeMap keeps keys sorted, so runFirstPending always picks the smallest key that has an
     * action.
     */
    val pendingActions: TreeMap<Int, DialogItem?> = TreeMap<Int, DialogItem?>()
    /**
     * Created once, when fragmentManager is first read. That getter casts the value, so this lazy
     * must yield a FragmentManager.
     */
    val fragmentManagerLazy: Lazy<*> = lazy(DialogDismissAction(this, 3))
    var welcomeDialog: WelcomeDialog? = null
    var forumDialog: RecForumDialogFragment? = null
    var interestDialog: InterestDialog? = null
    var userDialog: RecUserDialogFragment? = null
    var userGuideConfig: UserGudieConfigModel? = null

    val fragmentManager: FragmentManager
        get() = fragmentManagerLazy.value as FragmentManager

    // Runs and removes the first pending entry that holds a method reference
    fun runFirstPending() {
        val iterator = this.pendingActions.entries.iterator()
        while (true) {
            if (!iterator.hasNext()) return
            val element = iterator.next()
            // methodRef is non-nullable, so only null-valued entries fail this test. Those entries
            // are skipped and stay in the map.
            if ((element.value)?.methodRef != null) {
                (element.value)?.methodRef?.invoke()
                // Removing through the iterator is the safe way to drop an entry while iterating.
                // Only the one entry that was just run is removed.
                iterator.remove()
                return
            }
        }
    }

    /**
     * "hobby_product" fans out to separate "hobby" and "product" loads, one for each config flag
     * set to true. With both flags true, two coroutines start. With no config, nothing loads. A
     * blank type is ignored, and any other type is passed through unchanged.
     */
    fun dispatchTab(type: String) {
        if (type == "hobby_product") {
            val config = this.userGuideConfig
            if (config?.data?.hobby_dialog == true) {
                this.meViewModel.launch { LoadByTypeCoroutine(this.meViewModel, "hobby").invoke() }
            }
            val config2 = this.userGuideConfig
            if (config2?.data?.product_dialog == true) {
                this.meViewModel.launch { LoadByTypeCoroutine(this.meViewModel, "product").invoke() }
            }
        } else if (type.isNotBlank()) {
            this.meViewModel.launch { LoadByTypeCoroutine(this.meViewModel, type).invoke() }
        }
    }
}
