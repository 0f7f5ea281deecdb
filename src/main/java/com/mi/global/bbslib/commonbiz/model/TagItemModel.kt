/*
 * Tag entry for a multi-type list adapter; both type and itemType default to 0.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

data class TagItemModel(
    val id:Int,
    val title:String?,
    val type: Int? = 0,
    override val itemType: Int = 0
) : MultiItemEntity {

    /**
     * Constants naming the tag categories; neither equals the default type of 0.
     */
    companion object{
        //爱好
        const val HOBBY_TYPE = 1
        //兴趣产品
        const val INTEREST_PRODUCT_TYPE = 2
    }

}
