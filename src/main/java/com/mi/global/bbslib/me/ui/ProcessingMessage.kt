package com.mi.global.bbslib.me.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import com.mi.global.bbslib.commonui.StringResourceIds

/** The message of the progress dialog shown while the account's data is being handled. */
internal fun processingMessage(context: Context): Spanned =
    SpannableString(context.getString(StringResourceIds.str_processing_tip))
