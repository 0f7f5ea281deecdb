package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * The state of a screen's request, as PendantViewModel.statusLiveData carries it; no code sets a
 * value yet.
 */
enum class UiStatus
