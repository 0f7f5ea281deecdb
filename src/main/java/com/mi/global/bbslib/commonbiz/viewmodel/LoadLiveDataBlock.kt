/*
 * Loads a result through the bootloader state loader on the IO dispatcher and assigns it to the
 * draft view model's draftsLive value.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.BootloaderStateLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLiveDataBlock(private val viewModel: DraftViewModel) {
    suspend fun invoke() {
        viewModel.draftsLive.value = withContext(Dispatchers.IO) {
            BootloaderStateLoader().load()
        }
    }
}
