package app.headlines.ui

import android.content.Context
import com.google.android.gms.internal.mlkit_code_scanner.y7_2

class ContextHolder(val context: Context) {

    /**
     * The value is built through HeadlinesLazyFactory with kind 7 and this holder.
     */
    val lazyValue = y7_2.c(HeadlinesLazyFactory(this, 7))
}
