/*
 * Glide transcoder that records an SvgDocument into a Picture and wraps the Picture in a
 * PictureDrawable. The Picture's size comes from the document's width and height, or from the
 * viewBox when those are missing. A RuntimeException during rendering is logged, and the method
 * returns null instead of a resource.
 */
package app.state

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.velrato.core.ui.image.svg.SvgDocument
import com.velrato.core.ui.image.svg.SvgRenderer
import kotlin.math.roundToInt
import timber.log.Timber

internal class SvgDrawableTranscoder : ResourceTranscoder<SvgDocument, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SvgDocument>, options: Options): Resource<PictureDrawable>? {
        val document = toTranscode.get()
        val viewBox = document.viewBox
        // Width and height are resolved separately, so one can come from the document and the
        // other from the viewBox.
        val width = (document.width ?: viewBox?.width).dimensionOf()
        val height = (document.height ?: viewBox?.height).dimensionOf()
        return try {
            val picture = Picture()
            val canvas = picture.beginRecording(width, height)
            try {
                SvgRenderer(document, canvas).renderToSize(width.toFloat(), height.toFloat())
            } finally {
                // endRecording sits in finally, so the picture stops recording even when rendering
                // throws.
                picture.endRecording()
            }
            SimpleResource(PictureDrawable(picture))
        } catch (exception: RuntimeException) {
            Timber.e(exception, "Cannot render SVG")
            null
        }
    }

    // Finite positive sizes are rounded and clamped to 1..8192, anything else falls back to 512.
    private fun Float?.dimensionOf(): Int = this
        ?.takeIf(Float::isFinite)
        ?.takeIf { it > 0f }
        ?.roundToInt()
        ?.coerceIn(1, 8192)
        ?: 512
}
