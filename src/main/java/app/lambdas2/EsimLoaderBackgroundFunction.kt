/*
 * Draws one loader frame from the progress value t read from alpha. A fade factor first ramps up,
 * then holds at 1, then ramps down, and it scales both the segment angles and every alpha. Segment
 * i of spinnerSegments is drawn with layouts[i] about origin; then the title and subtitle are
 * placed relative to origin while a text window is open. Points and sizes are Longs that pack two
 * 32-bit halves, with x or width in the upper half and y or height in the lower.
 */
package app.lambdas2

import androidx.compose.animation.core.Animatable
import com.velrato.core.ui.compose.animation.normalizedProgress
import com.velrato.core.ui.compose.animation.spinnerSegments

/**
 * Draws one loader frame: the rotating gradient segments, then the fading title and subtitle.
 */
class EsimLoaderBackgroundFunction(
    val alpha: Animatable<*, *>,
    val labels: TitleSubtitle,
    val origin: Long,
    val scale: Float,
    val layouts: ArrayList<*>,
    val layoutOffset: Long,
    val layoutSize: Long,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? {
        val scope = p1 as L0.e_2

        val t = (alpha.d() as Number).toFloat()
        // From 0.909 on, the frame draws nothing; this is also where the fade's closing range
        // below ends.
        if (t >= 0.909f) return Unit

        val fade = when {
            t < 0.286f -> A.E_2.a.c(normalizedProgress(t, 0f, 0.286f))
            t < 0.649f -> 1f
            else -> 1f - A.E_2.a.c(normalizedProgress(t, 0.649f, 0.909f))
        }
        val spinnerAlpha = 0.63f * fade

        // layouts needs at least as many entries as spinnerSegments, or layouts[i] throws; the
        // draw function builds exactly one per segment.
        spinnerSegments.forEachIndexed { i, seg ->
            val degrees = seg.rotationRange * fade + seg.baseRotation
            val context = scope.w1()
            val previousSize = context.d()
            context.a().q()
            // The value saved before the try goes back to C.r_2.b in finally, so this runs even if
            // drawing a segment throws.
            try {
                context.a.d(origin, degrees)
                scope.f0(layouts[i] as J0.a0_2, layoutOffset, layoutSize, spinnerAlpha, L0.h_2.a)
            } finally {
                C.r_2.b(context, previousSize)
            }
        }

        val textWindow = normalizedProgress(t, 0.216f, 0.454f) -
            normalizedProgress(t, 0.584f, 0.629f)
        if (textWindow > 0.01f) {
            val text = labels.title
            val titleSize = text.c
            val sub = labels.subtitle
            // Centres the title on origin's x, taking the upper half of titleSize as its width;
            // for example, origin x 200 and width 80 give x 160.
            val x = Float.fromBits((origin shr 32).toInt()) - (titleSize shr 32).toInt() / 2f
            val originYBits = (origin and 0xffffffffL).toInt()
            val originY = Float.fromBits(originYBits)
            val titleHeight = (titleSize and 0xffffffffL).toInt().toFloat()
            // The title top is originY minus 0.72 of its height plus 0.032 of scale; originY 100,
            // height 50 and scale 200 give 100 - 36 + 6.4 = 70.4.
            val titleTopLeft = (x.toRawBits().toLong() shl 32) or
                ((0.032f * scale + (originY - 0.72f * titleHeight)).toRawBits().toLong() and 0xffffffffL)
            val textAlpha = textWindow * 0.94f * fade
            l1.h0_2.a(scope, text, 0L, titleTopLeft, textAlpha, 242)
            // Lines up the end of the subtitle's last glyph with the end of the title's last glyph
            val subX = x + text.b(text.a.a.b.length - 1).c - sub.b(sub.a.a.b.length - 1).c
            // The subtitle goes below origin; with the same numbers, 100 + 8 + 5 = 113.
            val subY = scale * 0.025f + (titleHeight * 0.16f + Float.fromBits(originYBits))
            l1.h0_2.a(
                scope,
                sub,
                0L,
                (subX.toRawBits().toLong() shl 32) or (subY.toRawBits().toLong() and 0xffffffffL),
                textAlpha,
                242,
            )
        }
        return Unit
    }
}
