/*
 * Two single-argument callbacks share one packed color and are chosen by mode. Mode 0 builds a
 * ProgressBar for a Context and tints its indeterminate drawable with that color. Any other mode
 * prepares a shadowed paint inside a CacheDrawScope and hands it, with a density-scaled radius, to
 * a DrawLambda.
 */
package app.ui.compose8

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ProgressBar
import androidx.compose.ui.draw.CacheDrawScope
import app.discount3.PhoneDetailsComposablesKt
import app.graphics.ColorUtils
import app.graphics.ColorValue
import app.graphics.PaintWrapper
import app.ui.support.DrawLambda

class ProgressTintLambda(@JvmField val color: Long, @JvmField val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val context = p1 as Context
                val progressBar = ProgressBar(context)
                // Each channel is scaled by 255 and rounded by adding 0.5 before truncation; for
                // example, a channel of 0.5 gives (127.5 + 0.5).toInt() = 128.
                progressBar.indeterminateTintList = ColorStateList.valueOf(
                    Color.argb(
                        (255.0f * ColorValue.alpha(color) + 0.5f).toInt(),
                        (255.0f * ColorValue.red(color) + 0.5f).toInt(),
                        (255.0f * ColorValue.green(color) + 0.5f).toInt(),
                        (255.0f * ColorValue.blue(color) + 0.5f).toInt()
                    )
                )
                return progressBar
            }

            else -> {
                val cacheDrawScope = p1 as CacheDrawScope
                val radius = PhoneDetailsComposablesKt.cardPadding * cacheDrawScope.density
                val paint = PaintWrapper().paint.apply {
                    isAntiAlias = true
                    color = ColorUtils.toArgb(ColorValue.baseColor)
                    // Inside apply, color refers to the paint's own field, so the lambda's color
                    // is reached through this@ProgressTintLambda. The shadow has no offset, blurs
                    // by cornerRadius times density, and uses that color at 0.7 alpha.
                    setShadowLayer(
                        PhoneDetailsComposablesKt.cornerRadius * cacheDrawScope.density,
                        0.0f,
                        0.0f,
                        ColorUtils.toArgb(ColorValue.copyWithAlpha(this@ProgressTintLambda.color, 0.7f))
                    )
                }
                return cacheDrawScope.b(
                    DrawLambda(
                        radius,
                        paint,
                        1
                    )
                )
            }
        }
    }
}
