package com.mi.global.shopcomponents.loader

/**
 * Outcome of a shop page load, as the loading views show it.
 */
open class BaseResult {

    enum class ResultStatus {
        NETWROK_ERROR
    }
}
