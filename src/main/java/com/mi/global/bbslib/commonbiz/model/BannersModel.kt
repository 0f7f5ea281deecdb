/*
 * Wraps a banner list as a Diffable item. Its identifier is drawn lazily from a companion counter
 * shared by all instances, so ids follow the order of first read.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

data class BannersModel(val banner_list : List<Banner>?) : Diffable {
    override fun areContentTheSame(other: Any): Boolean {
        // TODO review other param
        other as BannersModel
        return false
    }

    companion object {
        var baseIndex: Long = 0
    }

    val id : Long by lazy {
        baseIndex ++
    }

    override val uniqueIdentifier: Long
        get() = id
}
