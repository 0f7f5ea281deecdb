package com.mi.global.bbslib.commonui.utils

import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Loads each distinct font weight from assets into the cache, falling back to the default typeface.
suspend fun CoroutineScope.loadAllTypefaces(context: Context) = FontCache.levelFonts.values.distinct().map {
    // One IO job per distinct weight; the Job list is returned so callers can join on it.
    launch(Dispatchers.IO) {
        // A missing or unreadable asset yields Typeface.DEFAULT instead of throwing, so loading
        // continues for the other weights.
        val typeface = runCatching {
            Typeface.createFromAsset(context.applicationContext.assets, it.fontFileName)
        }.getOrDefault(Typeface.DEFAULT)

        // putIfAbsent keeps the first typeface stored for a file name, so parallel jobs never
        // overwrite each other.
        FontCache.typefaceCache.putIfAbsent(it.fontFileName, typeface)
    }
}
