/*
 * Loads the recommended product list from the me service with a request that takes no parameters.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ProductModel

class FetchProductList(private val owner: UserRepo) {
    suspend operator fun invoke(): ProductModel {
        owner.network.run {
            return awaitCall(meApiService2.getRecommendedProducts())
        }
    }
}
