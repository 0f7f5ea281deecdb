package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.postdetail.ui.PublishActivity

/** Turns the publish screen's imagery awards switch on or off (its switchStatus). */
fun PublishActivity.setSwitchStatus(isChecked: Boolean) {
    switchStatus = isChecked
}
