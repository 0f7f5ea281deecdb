package ke

import android.content.Context
import android.graphics.Typeface
import com.mi.global.bbslib.commonui.utils.FontWeightName
import java.util.concurrent.ConcurrentHashMap

/**
 * Typefaces read from the app's assets, each file read once. A missing file throws, as
 * Typeface.createFromAsset does.
 */
object FontLoader {
    private val cache = ConcurrentHashMap<String, Typeface>()

    @JvmStatic
    fun load(context: Context, path: String): Typeface {
        return cache.getOrPut(path) { Typeface.createFromAsset(context.applicationContext.assets, path) }
    }

    /** The app font of that weight. */
    @JvmStatic
    fun load(context: Context, weight: FontWeightName): Typeface = load(context, weight.fontFileName)
}
