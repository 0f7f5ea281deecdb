/*
 * Awaits the me service's getPopupStatus call, which takes no arguments.
 */
package com.mi.global.bbslib.commonbiz.network.repos

suspend fun MeRepository.FetchDragDialogStatus() = network.awaitCall(network.getMeApiService2().getPopupStatus())
