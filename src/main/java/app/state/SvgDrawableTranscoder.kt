package app.state

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import bc.d_2
import com.velrato.core.ui.image.svg.SvgDocument
import com.velrato.core.ui.image.svg.SvgRenderer
import dc.m_2
import pc.e_2

class SvgDrawableTranscoder : e_2<SvgDocument, PictureDrawable> {
    override fun a(toTranscode: m_2<SvgDocument>, options: d_2): m_2<PictureDrawable>? {
        val document = toTranscode.get()
        val viewBox = document.viewBox
        // The declared size is used first, then the viewBox size.
        val width = (document.width ?: viewBox?.width).dimensionOf()
        val height = (document.height ?: viewBox?.height).dimensionOf()
        return try {
            val picture = Picture()
            val canvas = picture.beginRecording(width, height)
            try {
                SvgRenderer(document, canvas).renderToSize(width, height)
            } finally {
                // The recording is ended even when rendering throws.
                picture.endRecording()
            }
            jc.e_2(PictureDrawable(picture))
        } catch (exception: RuntimeException) {
            jo.a_2.a.h(exception, "Cannot render SVG")
            null
        }
    }

    // Finite positive sizes are rounded and clamped to 1..8192, anything else falls back to 512.
    private fun Float?.dimensionOf(): Int = this
        ?.takeIf(Float::isFinite)
        ?.takeIf { it > 0f }
        ?.let { cm.c_2.b(it) }
        ?.coerceIn(1, 8192)
        ?: 512
}
