package com.mi.global.bbslib.commonbiz.viewmodel

/** Moves the chat partner (searchKeyword) to the chat blacklist; the answer goes to commentData. */
fun ContentViewModel.moveToBlackList() {
    launchWithLoading { fetchIntoLiveData() }
}
