/*
 * Draws the wrapped content, then a scrollbar thumb drawable along its right edge, sized and
 * placed from the slider's max value and offset. Nothing extra is drawn when the thumb is null,
 * the height is zero or less, or the content doesn't overflow.
 */
package app.contacts.ui2

import android.graphics.drawable.Drawable
import drawscope.ContentDrawScope
import graphics.CanvasWrapper
import mathutil.FloatMath
import app.callbacks2.SliderScrollState
import state.LazyListStateHolder
import kotlin.math.max

@Suppress("LongParameterList")
class ScrollbarThumbDrawer(
    private val thumb: Drawable?,
    private val metrics: SliderScrollState,
    private val thumbPadding: Int
) : (ContentDrawScope) -> Unit{
    @Suppress("MagicNumber")
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        val drawable = thumb ?: return
        // The packed size holds the height in the low 32 bits and the width in the high 32 bits.
        val viewportHeight = FloatMath.roundToInt(Float.fromBits((drawScope.packedSize() and 0xffffffffL).toInt()))
        val totalHeight = viewportHeight + (metrics.maxValue as LazyListStateHolder).intValue()
        if (viewportHeight <= 0 || totalHeight <= viewportHeight) return

        // The thumb's height is the viewport's share of the total, but never less than twice
        // thumbPadding: viewport 1000 and maxValue 3000 give 1000*1000/4000 = 250.
        val thumbHeight = max(thumbPadding * 2, FloatMath.roundToInt(viewportHeight.toFloat() * viewportHeight / totalHeight))
        val availableTrack = viewportHeight - thumbHeight
        // Maps the scroll offset onto the free track: with a 750 track and an offset of 1500 out
        // of 3000, the thumb's top lands at 375.
        val thumbOffset = FloatMath.roundToInt((availableTrack.toFloat() * (metrics.offset as LazyListStateHolder).intValue()) / (totalHeight - viewportHeight))
            .coerceIn(0, availableTrack)
        // The width from the high bits is the right edge, so the thumb is thumbPadding wide.
        val thumbRight = FloatMath.roundToInt(Float.fromBits((drawScope.packedSize() shr 32).toInt()))

        drawable.setBounds(
            thumbRight - thumbPadding,
            thumbOffset,
            thumbRight,
            thumbOffset + thumbHeight
        )
        drawable.draw(CanvasWrapper.toAndroidCanvas(drawScope.drawContext().canvas()))
    }
}
