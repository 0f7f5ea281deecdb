package com.mi.global.bbslib.commonbiz

/**
 * The server environment the app talks to ("product", "protect" or "test"), set once when the
 * application starts; the API and notification hosts are chosen by it.
 */
object AppEnv {

    var env: String = "product"

    /** Whether [env] is the test environment. */
    var isTest: Boolean = false
}
