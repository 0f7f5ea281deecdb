package com.mi.global.bbslib.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mi.global.bbslib.commonui.R

/** Closes with RESULT_OK and [extras] as the result data's extras. */
fun Activity.setActivityResult(extras: Bundle) {
    setResult(Activity.RESULT_OK, Intent().putExtras(extras))
}

/** Closes the screen with a fade-out. */
fun Activity.finishWithAnim() {
    finish()
    overridePendingTransition(0, R.anim.anim_alpha_out)
}
