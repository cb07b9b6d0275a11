/*
 * Builds a one-line bullet whose marker is a tinted icon, sized from the font metrics of the given
 * text size.
 */
package com.synevik.library.utils.extensions

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.core.content.res.ResourcesCompat

fun Context.createIconBulletText(iconRes: Int, color: Int, text: String, textSize: Float): SpannableString {
    val paint = Paint().apply {
        this.textSize = textSize
    }

    val fontMetrics = paint.fontMetricsInt

    // The leading "*" is a placeholder that the ImageSpan covers at index 0 to 1; if the drawable
    // cannot be loaded, the literal "*" stays in the text.
    val sb = SpannableString("* $text")

    ResourcesCompat.getDrawable(resources, iconRes, null)?.apply {
        val top = fontMetrics.ascent
        val bottom = fontMetrics.bottom

        // The icon is a square whose side spans from the ascent to the bottom. For example, with
        // an ascent of -30 and a bottom of 8, the bounds are (0, -30, 38, 8).
        setBounds(0, top, bottom - top, bottom)
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        sb.setSpan(ImageSpan(this, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return sb
}
