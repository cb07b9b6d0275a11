/*
 * Hooks into leading-margin drawing to shift the layout's final line when it is ellipsized; it
 * reserves no margin space and does nothing without a layout and paint.
 */
package text.layout

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textcompat.TextLayoutCompat

/**
 * When the last line is ellipsized, moves the canvas by the sum of that line's start and end ellipsis offsets.
 */
class EllipsisMarginSpan : LeadingMarginSpan {
    /**
     * Returns 0 so the span adds no indentation to any line.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || p == null) return

        val line = layout.getLineForOffset(start)
        // Margin drawing happens per line, so every line except the last returns here.
        if (line != layout.lineCount - 1) return

        val scratch = TextLayoutCompat.scratch
        if (layout.getEllipsisCount(line) > 0) {
            val w0 = EllipsisOffsets.getStartEllipsisOffset(layout, line, p)
            val w1 = EllipsisOffsets.getEndEllipsisOffset(layout, line, p)
            val width = w0 + w1
            // A zero total needs no shift, so the translate is skipped.
            if (width == 0f) return
            // The canvas is not restored here, so the shift stays in effect for whatever draws on
            // this canvas afterwards.
            c!!.translate(width, 0f)
        }
    }
}
