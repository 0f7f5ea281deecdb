package app.headlines.ui

import android.content.Context
import com.mi.global.bbslib.commonui.LoadingDialog2

class ContextHolder(val context: Context) {

    /**
     * The privacy agreement dialog, built on first use for this context.
     */
    val showPrivacyDialog by lazy { LoadingDialog2(context) }
}
