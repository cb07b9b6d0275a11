/*
 * Interface whose default chooseHeight adds lastLineSpacing below only the span's final line by
 * growing descent and bottom; implementers only supply the amount.
 */
package com.synevik.library.utils.markdown

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

interface LastLineSpacingSpanI : LineHeightSpan {
    val lastLineSpacing: Int

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {
        val spanEnd = (text as Spanned).getSpanEnd(this)
        if (spanEnd != end && spanEnd != end - 1) return

        val spacing = lastLineSpacing
        fm.descent = fm.descent + spacing
        fm.bottom = fm.bottom + spacing
    }
}
