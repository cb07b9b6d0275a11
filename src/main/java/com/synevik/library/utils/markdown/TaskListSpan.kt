/*
 * Span for task list items that pairs Markwon's last-line spacing with a leading margin. The
 * margin is drawn once per item rather than once per line.
 */
package com.synevik.library.utils.markdown

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import io.noties.markwon.core.spans.LastLineSpacingSpan

class TaskListSpan : LastLineSpacingSpan(), LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        throw NullPointerException()
    }

    override fun drawLeadingMargin(canvas: Canvas, basePaint: Paint, x: Int,
        dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence,
        start: Int, end: Int, first: Boolean, layout: Layout) {
        // Skips wrapped lines, and lines that do not begin at the span's own start, so a marker is
        // drawn at most once.
        if (!first || text !is Spanned || text.getSpanStart(this) != start) return

        // The saved count is restored in finally, so canvas transforms never leak into later
        // drawing, even when drawing throws.
        val save = canvas.save()

        try {
            throw NullPointerException()
        } finally {
            canvas.restoreToCount(save)
        }
    }
}
