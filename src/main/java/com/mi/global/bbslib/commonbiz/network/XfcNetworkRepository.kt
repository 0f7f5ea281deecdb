package com.mi.global.bbslib.commonbiz.network

/**
 * The club (xfc) activity requests, under the name the Hilt component gives them.
 */
typealias XfcNetworkRepository = NetworkHolder
