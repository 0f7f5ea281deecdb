/*
 * Fetches via fetchRecForum and publishes the result on notificationData, replacing its previous
 * value.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun NotificationViewModel.loadFeed() {
    notificationData.value = repository.fetchRecForum()
}
