package app.headlines.ui

import android.content.Context

class ContextHolder(val context: Context) {

    /**
     * The value is built through HeadlinesLazyFactory with kind 7 and this holder.
     */
    val lazyValue = lazy(HeadlinesLazyFactory(this, 7))
}
