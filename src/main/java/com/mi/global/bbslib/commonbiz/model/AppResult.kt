package com.mi.global.bbslib.commonbiz.model

/**
 * The outcome of a request as a screen observes it: Success with the server's answer, Error with
 * what went wrong (a refusal's message or the failure itself).
 */
sealed class AppResult {
    data class Success(val data: Any?) : AppResult()
    data class Error(val exception: Throwable) : AppResult()
}
