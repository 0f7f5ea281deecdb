/*
 * Builds Coil cache keys from Uri data, so that android.resource images get separate cache entries
 * for day and night.
 */
package imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyer : Keyer<Any> {

    /**
     * Data that is not a Uri makes this cast throw ClassCastException.
     */
    override fun key(data: Any, options: Options) = (data as Uri).run {
        // android.resource uris get the configuration's night-mode bits appended to the key
        if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // For example, in night mode the masked value is 32, which gives a key such as
            // "<uri>-32"; when night mode is off, the key ends in "-16".
            val isNightMode =
                (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            "$data-$isNightMode"
        } else {
            toString()
        }
    }

}
