/*
 * Draws a horizontally scrollable ruler with one labelled major tick per Value and five unlabelled
 * minor ticks between neighbours, under a fixed rounded pill at the view's centre. setValues
 * allocates the Line objects, onMeasure sets their x positions from the measured width, and onDraw
 * paints them on a canvas shifted by scrollX. A drag moves scrollX directly, while flings and
 * finger releases run the Scroller through scrollerRunnable, and both end on a major tick.
 * computeScroll runs on every draw: it moves the pill, fires haptic ticks and, once the scroller
 * is finished, schedules fireListenerRunnable to report the centred value's id.
 */
package com.velrato.widget_ruler_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller

import androidx.core.content.res.ResourcesCompat

import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class RulerView(
    context: Context,
    attributeSet: AttributeSet
) : View(context, attributeSet) {

    /**
     * text is the label drawn on a major tick; id is what selection, scrollToValue and
     * selectListener work with.
     */
    abstract class Value(val id: String, val text: String) {
        class MobileData(id: String, text: String) : Value(id, text)
    }

    private val minorTickCount = 5
    private val lineWidth = dpToPx(1).toFloat()
    private val shortLineHeight = dpToPx(8).toFloat()
    private val longLineHeight = dpToPx(16).toFloat()
    /**
     * Gap between neighbouring ticks. One tick step is lineWidth plus this, so at density 1 a step
     * is 17 px and consecutive values are 6 × 17 = 102 px apart.
     */
    private val tickSpacing = dpToPx(16)
    private val labelOffset = dpToPx(17).toFloat()
    private val indicatorTriangleSize = dpToPx(4).toFloat()
    private val bottomPadding = dpToPx(24).toFloat()
    private val minRectWidth = dpToPx(80).toFloat()
    /**
     * Pill width before padding; setValues widens it to the measured label, but never below
     * minRectWidth.
     */
    private var rectWidth = minRectWidth
    private val rectWidthHalf: Float get() = rectWidth / 2f
    private val rectPadding = dpToPx(8).toFloat()
    private val labelGap = dpToPx(10).toFloat()
    private val cornerRadius = dpToPx(8).toFloat()

    private val tickColor = Color.parseColor("#212121")
    private val fadedColor = Color.parseColor("#EDF0FA")
    private val alphaColor = Color.parseColor("#73EDF0FA")

    private val tickPaint = Paint().apply {
        color = alphaColor
        strokeWidth = lineWidth
        style = Paint.Style.STROKE
    }

    private val centerPaint = Paint().apply {
        color = fadedColor
        strokeWidth = lineWidth
        style = Paint.Style.STROKE
    }

    private val centerPaintDark = Paint().apply {
        colorFilter = PorterDuffColorFilter(fadedColor, PorterDuff.Mode.SRC_IN)
    }
    private val centerPaintLight = Paint().apply {
        colorFilter = PorterDuffColorFilter(tickColor, PorterDuff.Mode.SRC_IN)
    }
    private val centerPaintAlpha = Paint().apply {
        colorFilter = PorterDuffColorFilter(alphaColor, PorterDuff.Mode.SRC_IN)
    }

    private val labelPaint = Paint().apply {
        textSize = dpToPx(14).toFloat()
        typeface = ResourcesCompat.getFont(context, R.font.inter_semibold)
        color = fadedColor
        flags = Paint.ANTI_ALIAS_FLAG
        textAlign = Paint.Align.CENTER
    }

    private val labelPaintDark = Paint().apply {
        textSize = dpToPx(14).toFloat()
        typeface = ResourcesCompat.getFont(context, R.font.inter_semibold)
        color = tickColor
        flags = Paint.ANTI_ALIAS_FLAG
        textAlign = Paint.Align.CENTER
    }
    private val labelPaintAlpha  = Paint().apply {
        textSize = dpToPx(14).toFloat()
        typeface = ResourcesCompat.getFont(context, R.font.inter_semibold)
        color = alphaColor
        flags = Paint.ANTI_ALIAS_FLAG
        textAlign = Paint.Align.CENTER
    }

    private val indicatorPaint = Paint().apply {
        color = Color.parseColor("#008DCE")
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#2253F5")
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private val indicatorRect = RectF()
    private var lastHapticPosition: Float = -1f

    /**
     * position is an x in content coordinates that already includes centerOffset, so a line sits
     * under the screen centre when position equals centerOffset plus scrollX; only major lines
     * carry a value.
     */
    class Line {
        var position: Float = 0f
        var major: Boolean = false
        var value: Value? = null
    }

    private val values = ArrayList<Value>()
    private var lines: ArrayList<Line> = ArrayList()
    private var viewWidth = 0
    /**
     * Set to half the measured width in onMeasure; the content starts here, so the first value
     * sits under the centre at scrollX 0.
     */
    private var centerOffset = viewWidth / 2f
    private val scroller = Scroller(context)
    private var maxScrollX = 0
    private var selectedValueId: String? = null

    /**
     * Scroll position at the previous computeScroll, used to find which lines crossed the centre
     * since then.
     */
    private var lastScrollX = -1
    /**
     * False while a finger is down; fireListenerRunnable waits for true, so no value is reported
     * mid-drag.
     */
    private var scrollIdle = true
    private val removeHandler = Handler(Looper.getMainLooper())
    private val postHandler = Handler(Looper.getMainLooper())
    /**
     * Advances the Scroller and reposts itself on the main looper until the Scroller finishes;
     * each step sets scrollX, which leads to a draw and so to computeScroll.
     */
    private val scrollerRunnable = object : Runnable {
        override fun run() {
            if (scroller.isFinished) return
            scroller.computeScrollOffset()
            scrollX = scroller.currX
            invalidate()
            postHandler.post(this)
        }
    }

    var selectListener: ((String) -> Unit)? = null

    /**
     * Set on touch down and cleared once a value is reported, so a scroll not started by touch,
     * such as scrollToValue after a settled selection, gives no haptic ticks.
     */
    private var hapticArmed = false
    private var highlighted = false

    init {
        // Enable haptic feedback for this view
        isHapticFeedbackEnabled = true
    }

    private val gestureDetector =
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean = true

                // velocityX is negated because scrollX grows as the content moves left. The fling
                // is bounded to 0..maxScrollX, and its end is replaced by the nearest major tick,
                // so it always stops on a value.
                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    scroller.forceFinished(true)
                    scroller.fling(
                        scrollX, 0,
                        -velocityX.toInt(), 0,
                        0, maxScrollX,
                        0, 0
                    )
                    scroller.finalX = findNearestLineOffset(scroller.finalX).roundToInt()
                    postHandler.post(scrollerRunnable)
                    return true
                }

                // A drag stops any running fling or snap, then moves scrollX by the finger's
                // distance, clamped to 0..maxScrollX.
                override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    scroller.forceFinished(true)
                    scrollX = max(0, min(maxScrollX, scrollX + distanceX.roundToInt()))
                    return true
                }
            }
        )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keeps a scrolling parent from taking over horizontal drags.
        parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_DOWN) {
            scrollIdle = false
            hapticArmed = true
        } else if (event.action == MotionEvent.ACTION_UP) {
            scrollIdle = true
        }
        // On release with no animation running, snaps to the nearest major tick. This runs before
        // the gesture detector sees the up event, so if the release is a fling, onFling
        // force-finishes this snap and replaces it.
        if (event.action == MotionEvent.ACTION_UP && !scroller.computeScrollOffset()) {
            scroller.startScroll(
                scrollX, 0,
                (findNearestLineOffset(scrollX) - scrollX).roundToInt(), 0
            )
            postHandler.post(scrollerRunnable)
        }
        return gestureDetector.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)

        centerOffset = viewWidth / 2f

        // Total length of all ticks from the first major line to the last one
        val contentWidth = (values.size - 1) * ((minorTickCount + 1) * tickSpacing + (minorTickCount * lineWidth + lineWidth)) + lineWidth
        // Equals contentWidth, one lineWidth past the scroll that centres the last major tick.
        // With three values at density 1 this is 2 × (96 + 6) + 1 = 205 px.
        maxScrollX = (contentWidth + viewWidth).toInt() - viewWidth

        var x = centerOffset
        var i = 0

        // Fills the Lines allocated by setValues, in order: one major line per value, then
        // minorTickCount minor lines after every value except the last, each one lineWidth +
        // tickSpacing step further right. The loop expects lines to hold exactly values.size +
        // (values.size − 1) × minorTickCount entries.
        for ((valueIndex, value) in values.withIndex()) {
            lines[i++].apply {
                position = x
                major = true
                this.value = value
            }

            if (valueIndex != values.lastIndex) {
                for (j in 0 until minorTickCount) {
                    x += lineWidth + tickSpacing
                    lines[i++].apply {
                        position = x
                        major = false
                        this.value = null
                    }
                }
                x += lineWidth + tickSpacing
            }
        }

        setMeasuredDimension(viewWidth, MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun computeScroll() {
        val halfWidth = rectWidthHalf
        // The pill is placed in content coordinates with scrollX added, so it stays centred on
        // screen. It is rectWidth plus rectPadding on each side wide and bottomPadding tall, and
        // it ends labelGap above the long ticks, around the labels drawn longLineHeight +
        // labelOffset above the bottom.
        val left = centerOffset - halfWidth + scrollX - rectPadding
        val top = height - longLineHeight - labelGap - bottomPadding
        val right = centerOffset + halfWidth + scrollX + rectPadding
        val bottom = height - longLineHeight - labelGap

        indicatorRect.set(left, top, right, bottom)

        if (hapticArmed) {
            lines.forEach {
                // min and max bound the scroll range covered since the last call, in either
                // direction, so every line that crossed the centre gets a haptic tick;
                // lastHapticPosition keeps the same line from firing twice in a row.
                val min = if (lastScrollX > scrollX) scrollX else lastScrollX
                val max = if (lastScrollX > scrollX) lastScrollX else scrollX

                if (centerOffset + min <= it.position && it.position <= viewWidth / 2f + max && lastHapticPosition != it.position) {
                    lastHapticPosition = it.position
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
            }
        }
        lastScrollX = scrollX
        // Each call with a finished scroller cancels the pending report and posts a new one 50 ms
        // later, so the listener runs once after the last draw of a settle.
        if (scroller.isFinished) {
            removeHandler.apply {
                removeCallbacksAndMessages(null)
                postDelayed(fireListenerRunnable, 50)
            }
        }
    }

    // Reports the value under the center once scrolling has settled
    private val fireListenerRunnable = object : Runnable {
        override fun run() {
            // Returns early while an animation runs or a finger is down. The exact position match
            // works because findNearestLineOffset returns a major line's position minus
            // centerOffset, which is added back here.
            if (!scroller.isFinished || !scrollIdle) return
            val offset = findNearestLineOffset(scrollX) + centerOffset
            lines.find { it.position == offset }?.value?.id?.let {
                hapticArmed = false
                // The id is reported only when it differs from selectedValueId, so settling again
                // on the same value is silent.
                if (it != selectedValueId) {
                    selectedValueId = it
                    selectListener?.invoke(it)
                }
            }
        }
    }

    /**
     * Sets selectedValueId before scrolling, so arriving at this value does not call
     * selectListener; an unknown id does nothing.
     */
    fun scrollToValue(id: String) {
        lines.find { it.value?.id == id }?.let { line ->
            selectedValueId = id
            scroller.startScroll(
                scrollX, 0, (line.position - centerOffset - scrollX).roundToInt(), 0
            )
            postHandler.post(scrollerRunnable)
        }
    }

    /**
     * Returns the scrollX that puts the closest major tick under the centre. Example: centerOffset
     * 200 and x 130 give realX 330; majors at 200, 302 and 404 differ by 130, 28 and 74, so 302 −
     * 200 = 102 is returned. With no major lines it returns Float.MAX_VALUE.
     */
    fun findNearestLineOffset(x: Int): Float {
        val realX = x + centerOffset
        var minDiff = Float.MAX_VALUE
        var nearest = Float.MAX_VALUE
        lines.forEach {
            if (it.major) {
                val diff = (realX - it.position ).absoluteValue
                if (diff < minDiff) {
                    minDiff = diff
                    nearest = it.position - centerOffset
                }
            }
        }
        return nearest
    }

    fun setValues(list: ArrayList<Value>, highlighted: Boolean) {
        this.highlighted = highlighted

        // ArrayList equality compares elements, so a list with equal contents skips the rebuild;
        // highlighted is stored before this check.
        if (list == this.values) return invalidate()
        this.values.clear()
        this.values.addAll(list)
        // The list must not be empty, because the !! below throws on an empty list. It picks the
        // label with the widest measured text, and the pill is sized from that label's bounds.
        list.maxByOrNull { labelPaintAlpha.measureText(it.text) }!!.text.also { maxText ->
            Rect().also {
                labelPaintAlpha.getTextBounds(maxText, 0, maxText.length, it)
                setRectWidth(it.width().toFloat())
            }
        }
        // Three values give 3 + 2 × 5 = 13 lines. They are created blank and get positions only in
        // the onMeasure that requestLayout triggers.
        val count = values.size + (values.size - 1) * minorTickCount
        lines = ArrayList<Line>(count).apply {
            repeat(count) {
                add(Line())
            }
        }
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val baseY = height.toFloat()

        val rectPaint = if (highlighted) highlightPaint else indicatorPaint

        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, rectPaint)

        lines.forEach { line ->
            val lineHeight = if (line.major) longLineHeight else shortLineHeight
            val lineValue = line.value?.text ?: "-"

            canvas.drawLine(
                line.position,
                baseY,
                line.position,
                baseY - lineHeight,
                tickPaint
            )

            // Each label is drawn twice, with labelPaintAlpha outside the pill and with labelPaint
            // inside it, so a label that straddles the pill's edge changes colour exactly at that
            // edge.
            if (line.major) {
                canvas.save()
                canvas.clipRect(indicatorRect, Region.Op.DIFFERENCE)
                canvas.drawText(
                    lineValue,
                    line.position,
                    baseY - longLineHeight - labelOffset,
                    labelPaintAlpha
                )
                canvas.restore()
                canvas.save()
                canvas.clipRect(indicatorRect, Region.Op.INTERSECT)
                canvas.drawText(
                    lineValue,
                    line.position,
                    baseY - longLineHeight - labelOffset,
                    labelPaint
                )
                canvas.restore()

            }
        }

        // Center indicator
        canvas.drawLine(
            centerOffset + scrollX,
            baseY,
            centerOffset + scrollX,
            baseY - longLineHeight,
            centerPaint
        )
    }

    private fun setRectWidth(width: Float) {
        rectWidth = max(minRectWidth, width)
    }

    /**
     * The result is not rounded, so fractional densities give fractional pixel sizes.
     */
    fun dpToPx(dp: Int): Float {
        return context.resources.displayMetrics.density * dp
    }
}
