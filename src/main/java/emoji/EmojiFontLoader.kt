package emoji

import android.content.Context
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/**
 * Loads the emoji font a font provider serves: the font file (fetchFonts), the callback that gets
 * the emoji data, guarded by lock (null once cancelled), and cleanUp after either outcome.
 */
interface EmojiFontLoader {
    val lock: Any
    val callback: EmojiCompat.MetadataRepoLoaderCallback?
    val context: Context

    fun fetchFonts(): FontsContractCompat.FontInfo

    fun cleanUp()
}
