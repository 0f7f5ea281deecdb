/*
 * Loads recommended users for the special subject, always passing the fixed value "MIUI".
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel

suspend fun RecommendUserRepo.recommendUsers(): MIUIRecommendUserListModel = network.awaitCall(network.discoverApiService2.getSpecialSubjectRecommendUsers("MIUI"))
