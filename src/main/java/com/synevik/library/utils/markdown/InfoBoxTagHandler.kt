/*
 * Turns HTML div and pre tags into spans based on their class attribute. A tag whose class
 * mentions infobox gets an InfoBlockSpan, which tints the text, adds space around the block and
 * paints a background behind it. A tag whose class mentions language gets a code block span, and
 * any other tag is left untouched. InfoBlockSpan combines three roles: a metric span for text
 * color, a leading margin span for the background and a line height span for the extra spacing.
 */
package com.synevik.library.utils.markdown

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import android.text.style.MetricAffectingSpan
import androidx.core.graphics.ColorUtils
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.spans.CodeBlockSpan
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.TagHandler

class InfoBoxTagHandler : TagHandler() {
    override fun handle(
        visitor: MarkwonVisitor,
        renderer: MarkwonHtmlRenderer,
        tag: HtmlTag
    ) {
        val className = tag.attributes()["class"]
        // Both checks are case-insensitive substring matches, so "InfoBox" or "my-infobox" also
        // count. Infobox wins over language when a class contains both.
        if (className == null || !className.contains("infobox", true)) {
            if (className == null || !className.contains("language", true)) return

            visitor.builder().setSpan(
                CodeBlockSpan(visitor.y().a),
                tag.start(),
                tag.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return
        }

        // Known info, note, warning and tip boxes get no color, any other infobox is dark gray
        val color = when (className) {
            "infobox info", "infobox note", "infobox warning", "infobox tip" -> 0
            else -> Color.DKGRAY
        }

        visitor.builder().setSpan(
            InfoBlockSpan(color),
            tag.start(),
            tag.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun supportedTags(): Collection<String> {
        return listOf(
            "div",
            "pre"
        )
    }

    companion object

    class InfoBlockSpan(
        private val color: Int
    ) : MetricAffectingSpan(), LeadingMarginSpan, LineHeightSpan {
        private val marginRect = Rect()
        private val paint = Paint()
        /**
         * Holds the ascent seen on the span's first line; later lines are set back to this value
         * so they do not keep the extra top space.
         */
        private var originalAscent = 0

        override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {
            val spanStart = (text as Spanned).getSpanStart(this)
            // Only the span's first line gets 50 extra above it; for example, an ascent of -20
            // becomes -70.
            if (spanStart == start) {
                originalAscent = fm.ascent
                fm.ascent = originalAscent - 50
                fm.top = fm.top - 50
            } else {
                fm.ascent = originalAscent
            }

            val spanEnd = text.getSpanEnd(this)
            // When the span stops just before the last line's newline, its end is one less than
            // the line end, so both cases mark the final line. That line gets 100 extra below it.
            if (spanEnd == end || spanEnd == end - 1) {
                fm.descent = fm.descent + 100
                fm.bottom = fm.bottom + 100
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (color != 0) ds.color = color
        }

        override fun updateMeasureState(p: TextPaint) {
            p.color = color
        }

        /**
         * The same 50 indent applies to every line, wrapped or not, and leaves the strip that
         * drawLeadingMargin fills.
         */
        override fun getLeadingMargin(first: Boolean): Int {
            return 50
        }

        override fun drawLeadingMargin(canvas: Canvas, basePaint: Paint,
                                       x: Int, dir: Int, top: Int, baseline: Int,
                                       bottom: Int, text: CharSequence, start: Int,
                                       end: Int, first: Boolean, layout: Layout) {
            paint.apply {
                style = Paint.Style.FILL
                color = ColorUtils.f(this@InfoBlockSpan.color, 100)
            }

            val left: Int
            val right: Int
            // A positive dir means a left-to-right paragraph, so the fill runs from the margin's x
            // to the canvas's right edge. Otherwise it runs a full canvas width leftward, ending
            // at x.
            if (dir > 0) {
                left = x
                right = canvas.width
            } else {
                left = x - canvas.width
                right = x
            }

            val spanEnd = (text as Spanned).getSpanEnd(this)

            // On the last line the fill stops 50 above the line bottom. Half of the 100 extra
            // descent from chooseHeight therefore stays unpainted and forms a gap below the box.
            val correctBottom = if (spanEnd == end || spanEnd == end - 1) {
                bottom - 50
            } else bottom

            marginRect.set(left, top, right, correctBottom)
            canvas.drawRect(marginRect, paint)

            paint.color = color
            if (dir > 0) {
                marginRect.set(x, top, x + getLeadingMargin(first), correctBottom)
            } else {
                marginRect.set(x - getLeadingMargin(first), top, x, correctBottom)
            }
            canvas.drawRect(marginRect, paint)
        }
    }
}
