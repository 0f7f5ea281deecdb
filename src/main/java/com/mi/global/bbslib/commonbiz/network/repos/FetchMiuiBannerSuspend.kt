/*
 * Loads the special-subject banner from the discover service, always asking for the fixed subject
 * MIUI.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.MIUIBannerModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun FetchMiuiBannerSuspend(): MIUIBannerModel = ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getSpecialSubjectBanner("MIUI"))
