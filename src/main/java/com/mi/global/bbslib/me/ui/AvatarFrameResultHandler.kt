/*
 * Handles the server reply for putting on (mode 0) or taking off (other modes) the fragment's
 * selected pendant. A nonzero code shows the server message as a toast and stops. On success, it
 * shows str_submit, updates wear_state in the PendantAdapter, and sets the wear button. It also
 * stores the pendant image, or an empty string, in default MMKV under key_user_avatar_pendant.
 * Finally, it posts the pendant to refreshViewModel.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.PendantAdapter

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadStateViewModel
import com.mi.global.bbslib.commonui.R
import com.tencent.mmkv.MMKV

class AvatarFrameResultHandler(private val fragment: AvatarMyFrameFragment, private val mode: Int) : (Any?) -> Unit {

    // Mode 0 handles putting on the selected pendant, other modes taking it off.
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // o must be a non-null BasicModel; any other value makes the cast throw.
                val basicModel = o as BasicModel
                if (basicModel.code != 0) {
                    fragment.toast(basicModel.msg)
                    return
                }
                fragment.toast(R.string.str_submit)
                // Every later update depends on the fragment's current selection; with no selected
                // pendant, the success toast is the only effect.
                val pendantModel: PendantModel.Data.PendantItem? = fragment.selectedPendant
                if (pendantModel != null) {
                    val pendantAdapter: PendantAdapter = fragment.pendantAdapter
                    if (pendantAdapter.data.size != 0 && pendantAdapter.selectedPosition != -1) {
                        // Mark the selected pendant as worn and the previously worn one as not worn.
                        val it = pendantAdapter.data.iterator()
                        // i follows the iterator's position, so the worn item that is found can be
                        // written back with setData at its own index.
                        var i = 0
                        while (true) {
                            if (!it.hasNext()) {
                                // Reached only when no item had wear_state 1: the selected item is
                                // marked worn and no other item is cleared.
                                val selectedItem = pendantAdapter.data[pendantAdapter.selectedPosition]
                                selectedItem.wear_state = 1
                                pendantAdapter.setData(pendantAdapter.selectedPosition, selectedItem)
                                break
                            }
                            val element = it.next()
                            if (element.wear_state == 1) {
                                // Only the first worn item met is changed, then the loop stops; if
                                // selectedPosition is out of range, nothing changes. E.g. item 0
                                // worn and position 2 selected: item 2 gets 1, item 0 gets 2.
                                if (pendantAdapter.selectedPosition >= 0 && pendantAdapter.selectedPosition < pendantAdapter.data.size) {
                                    val item = pendantAdapter.data[pendantAdapter.selectedPosition]
                                    item.wear_state = 1
                                    pendantAdapter.setData(pendantAdapter.selectedPosition, item)
                                    element.wear_state = 2
                                    pendantAdapter.setData(i, element)
                                }
                                break
                            }
                            i++
                        }
                    }
                    fragment.updateWearButton(1)
                    MMKV.defaultMMKV().encode("key_user_avatar_pendant", pendantModel.image)
                    (fragment.refreshViewModel as LoadStateViewModel).data.setValue(pendantModel)
                }
                return
            }
            else -> {
                val dataModel = o as BasicModel
                if (dataModel.code != 0) {
                    fragment.toast(dataModel.msg)
                    return
                }
                fragment.toast(R.string.str_submit)
                val pendantModel: PendantModel.Data.PendantItem? = fragment.selectedPendant
                if (pendantModel != null) {
                    val pendantAdapter: PendantAdapter = fragment.pendantAdapter
                    if (pendantAdapter.data.size != 0 && pendantAdapter.selectedPosition != -1) {
                        // Removal writes to the fragment's selectedPendant object and stores it at
                        // selectedPosition, instead of reading the item from the adapter's list.
                        pendantModel.wear_state = 2
                        pendantAdapter.setData(pendantAdapter.selectedPosition, pendantModel)
                    }
                    fragment.updateWearButton(2)
                    MMKV.defaultMMKV().encode("key_user_avatar_pendant", "")
                    (fragment.refreshViewModel as LoadStateViewModel).data.setValue(pendantModel)
                }
                return
            }
        }
    }
}
