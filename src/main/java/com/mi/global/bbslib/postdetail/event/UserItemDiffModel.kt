/*
 * Wraps a user record for list diffing. Identity is the record's hash, computed once at
 * construction, while content equality compares only user_id and throws if other is not a
 * UserItemDiffModel.
 */
package com.mi.global.bbslib.postdetail.event

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.mi.global.bbslib.commonbiz.model.EventUsersListModel

data class UserItemDiffModel(val record: EventUsersListModel.Record) : Diffable {
    val recordHash: Long = record.hashCode().toLong()

    override fun areContentTheSame(other: Any): Boolean {
        return record.user_id == (other as UserItemDiffModel).record.user_id
    }

    override val uniqueIdentifier: Long
        get() = recordHash
}
