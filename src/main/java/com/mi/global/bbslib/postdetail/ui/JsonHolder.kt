/*
 * Wraps one JSONObject created with the holder; toString, equals and hashCode all delegate to it,
 * so holders compare through their held object.
 */
package com.mi.global.bbslib.postdetail.ui

import org.json.JSONObject

/**
 * json对象保留器
 */
class JsonHolder {
    val json: JSONObject = JSONObject()

    override fun toString(): String = json.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonHolder) return false

        if (json != other.json) return false

        return true
    }

    override fun hashCode(): Int {
        return json.hashCode()
    }
}
