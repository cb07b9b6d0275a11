package imagekey

import android.content.res.Configuration
import android.net.Uri
import app.imagerequest.ImageLoaderContext

/**
 * A [CacheKeyer] that sets the cache key to string value of the [Uri].
 * However, if the [Uri] is for an Android resource image, it sets the cache key to the string
 * value of the Uri and night-mode state of the current configuration.
 */
internal class UriCacheKeyer() : CacheKeyer {

    override fun cacheKey(data: Any, context: ImageLoaderContext): String {
        // data must be a Uri; any other type throws ClassCastException here.
        val uri = data as Uri

        // For resource URIs, use both the URI and the night mode state of the configuration as
        // the key.
        if (uri.scheme == "android.resource") {
            val configuration = context.context.resources.configuration
            // Masking uiMode keeps only the night bits, so switching between day and night gives a
            // resource a different key.
            return "$uri-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        }

        return uri.toString()
    }

}
