package com.mi.global.bbslib.postdetail.ui

import org.json.JSONObject

/**
 * JSON body of a short-content publish, edit or draft request; PublishActivity's append*
 * extensions fill json, and toString gives the body text.
 */
class PublishBody {
    val json = JSONObject()

    override fun toString(): String = json.toString()
}
