/*
 * Requests the basic model from the me service with no arguments and returns what awaitTask
 * yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

private suspend fun fetchBasicModel(network: ApiServices): BasicModel =
    network.awaitTask(network.meApiService2.getBasicModel())
