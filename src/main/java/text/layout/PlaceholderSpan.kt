/*
 * Measures as a zero-width span that copies the paint's font metrics into the line's
 * FontMetricsInt, so the line's height comes from that paint. getSize must run first: reading
 * width or ascent2 before it throws IllegalStateException, and fontMetrics is unset until then.
 */
package text.layout

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import checks.Preconditions
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Reserves space in the text without drawing anything.
 */
internal class PlaceholderSpan : ReplacementSpan() {
    /**
     * Replaced on every getSize call; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt

    /**
     * Guards the width and ascent2 getters and becomes true when getSize starts.
     */
    private var laidOut = false
    var ascent2: Int = 0
        get() {
            if (!laidOut) Preconditions.throwIllegalStateException("PlaceholderSpan is not laid out yet.")

            return field
        }
        private set

    @SuppressLint("DocumentExceptions")
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        laidOut = true
        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        // Ascent is negative above the baseline, so descent at or above ascent is required; ascent
        // -10 with descent 3 passes, while equal values throw.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            Preconditions.throwIllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }

        // ceil(0f) is 0, so width and ascent2 are both always 0 and the span takes no horizontal
        // space.
        width = ceil(0f).toInt()
        ascent2 = ceil(0f).toInt()

        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetrics.ascent
            fontMetricsInt.descent = fontMetrics.descent
            fontMetricsInt.leading = fontMetrics.leading

            // Since ascent2 is 0, a positive ascent such as 5 is clamped to 0, while a usual
            // negative ascent such as -12 is kept.
            if (fontMetricsInt.ascent > -ascent2) {
                fontMetricsInt.ascent = -ascent2
            }

            // top and bottom are widened as needed so they cover the possibly clamped ascent and
            // the descent.
            fontMetricsInt.top = min(fontMetrics.top, fontMetricsInt.ascent)
            fontMetricsInt.bottom = max(fontMetrics.bottom, fontMetricsInt.descent)
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Nothing is drawn; the span only reserves space when the text is measured.
    }

    internal var width: Int = 0
        get() {
            if (!laidOut) Preconditions.throwIllegalStateException("PlaceholderSpan is not laid out yet.")

            return field
        }
        private set
}
