/*
 * Holds the ApiServices that extension calls like activityAction reach through.
 */
package com.mi.global.bbslib.commonbiz.network

class NetworkHolder(val network: ApiServices)
