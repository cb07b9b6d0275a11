/*
 * Builds the ImageLoaderContext for each image request, choosing the bitmap config, scale,
 * inexact-size flag and network cache policy from the request, the target size and the device
 * state. The cache policy strategy is picked once per factory and then checked against every
 * request's size. The companion holds the hardware-bitmap check used for that choice and builds
 * error results.
 */
package app.imagerequest

import android.graphics.Bitmap
import android.os.Build
import app.imageloader2.BitmapConfigs
import app.imageloader2.CachePolicy2
import app.imageloader2.EnabledCachePolicy
import app.imageloader2.FileCountCachePolicy
import app.imageloader2.ImageLoaderComponentCallbacks
import app.imageloader2.SystemSettings
import app.imageloader2.ViewSizeUtils
import app.ui.drawable.ViewHolder
import coil.RealImageLoader
import coil.request.CachePolicy
import coil.size.Scale
import layout.size.Dimension
import layout.size.Size2

internal class OptionsFactory(
    private val imageLoader: RealImageLoader,
    private val options: ImageLoaderComponentCallbacks,
) {

    /**
     * On API 26 or later with the network observer off, API 26 and 27 get FileCountCachePolicy and
     * newer levels get EnabledCachePolicy(true); below API 26, or with the observer on, the
     * factory uses EnabledCachePolicy(false).
     */
    private val strategy: CachePolicy2 = run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !SystemSettings.isNetworkObserverEnabled
        ) {
            when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> FileCountCachePolicy()
                else -> EnabledCachePolicy(true)
            }
        } else {
            EnabledCachePolicy(false)
        }
    }

    /** Create and return the [ImageLoaderContext] for [request] and [size]. */
    fun createOptions(request: ImageRequest, size: Size2): ImageLoaderContext {
        // Checked in order: transformations combined with a config outside BitmapConfigs.configs
        // force ARGB_8888; otherwise the requested config is kept only if allowHardware passes and
        // the strategy accepts this size; every other case falls back to ARGB_8888.
        val config = when {
            request.transformations.isNotEmpty() && request.config !in BitmapConfigs.configs ->
                Bitmap.Config.ARGB_8888
            allowHardware(request, request.config) && strategy.allowsRequest(size) ->
                request.config
            else -> Bitmap.Config.ARGB_8888
        }

        return ImageLoaderContext(
            context = request.context,
            config = config,
            size = size,
            scale = size.let {
                if (it.width == Dimension.OriginalDimension || it.height == Dimension.OriginalDimension) {
                    // Use FIT scaling when either dimension is the original size.
                    Scale.FIT
                } else {
                    // Both dimensions are concrete here, so the request's own scale applies.
                    request.scale
                }
            },
            isExactlyMatching = ViewSizeUtils.isExactlyMatching(request),
            allowInexactSize = request.allowRgb565 && request.transformations.isEmpty() &&
                    config != Bitmap.Config.ALPHA_8,
            memoryCachePolicy = request.memoryCachePolicy,
            parameters = request.parameters,
            headers = request.headers,
            tags = request.tags,
            lifecycle = request.lifecycle,
            dispatcher = request.dispatcher,
            networkCachePolicy = if (options.isOnline) {
                // The request's policy is kept only while options reports online; offline it
                // becomes DISABLED.
                request.networkCachePolicy
            } else {
                CachePolicy.DISABLED
            },
        )
    }

    companion object {
        /** Create a new error result from the provided [request] and [throwable]. */
        @JvmStatic
        fun toErrorResult(request: ImageRequest, throwable: Throwable): DurationDiscountsRemoteDataSourceImpl {
            // The error result has no drawable, only the request and the cause.
            return DurationDiscountsRemoteDataSourceImpl(
                drawable = null,
                request = request,
                throwable = throwable,
            )
        }

        /**
         * Returns false only on API 26 or later, for a HARDWARE config, when the request disallows
         * hardware or its target is a ViewHolder whose view is attached and not hardware
         * accelerated.
         */
        @JvmStatic
        fun allowHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
            if (config != Bitmap.Config.HARDWARE) return true

            // Check if the request's target will support hardware bitmaps.
            if (request.allowHardware) {
                val target = request.target
                if (target !is ViewHolder || !target.view.isAttachedToWindow || target.view.isHardwareAccelerated) {
                    return true
                }
            }

            return false
        }
    }
}
