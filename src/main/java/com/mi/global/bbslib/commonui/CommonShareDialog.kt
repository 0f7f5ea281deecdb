package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context

/** The share sheet's dialog window, in the given dialog style. */
open class CommonShareDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
