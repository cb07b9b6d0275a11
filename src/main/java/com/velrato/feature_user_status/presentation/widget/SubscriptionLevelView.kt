/*
 * Draws the user statuses as a horizontal rounded track. Each status gets a dot, with its name
 * above the dot and its discount percentage below. The track is filled up to the dot of the
 * current status. The status list comes from UserStatusHelper once, when the view is constructed.
 * currentStatus starts at the first entry and is replaced through setCurrentUserStatus. onDraw
 * recomputes all positions from the view's current width and height on every pass, and it reuses
 * one shared Rect for text measuring.
 */
package com.velrato.feature_user_status.presentation.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import com.velrato.rep_user.UserStatusHelper
import com.velrato.rep_user.domain.entity.UserStatus

class SubscriptionLevelView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
): View(context, attrs) {

    private fun dpToPx(dp: Int): Float {
        val resources: Resources = context.resources
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return (dp * displayMetrics.density)
    }

    /**
     * The list is fetched once and never refreshed. If it is empty, first() throws
     * NoSuchElementException during construction.
     */
    private val statuses = UserStatusHelper.userDynamicStatusRepository.getStatuses()
    private var currentStatus = statuses.first()

    private val horizontalPadding = dpToPx(8)
    private val innerPadding = dpToPx(4)
    private val trackHeight = dpToPx(16)
    private val dotSize = dpToPx(8)
    private val labelSpacing = dpToPx(8)

    private val textSize = dpToPx(13)

    private val trackPaint = Paint().apply {
        this.color = Color.parseColor("#66FFFFFF")
        this.strokeWidth = dpToPx(1)
        this.style = Paint.Style.FILL_AND_STROKE
    }

    private val progressPaint = Paint().apply {
        this.color = Color.parseColor("#64D2FF")
        this.strokeWidth = dpToPx(1)
        this.style = Paint.Style.FILL_AND_STROKE
    }

    private val inactiveDotPaint = Paint().apply {
        this.color = Color.parseColor("#66FFFFFF")
    }

    private val activeDotPaint = Paint().apply {
        this.color = Color.WHITE
    }

    private val inactiveTextPaint = Paint().apply {
        this.color = Color.parseColor("#66FFFFFF")
        this.textSize = this@SubscriptionLevelView.textSize
    }

    private val activeTextPaint = Paint().apply {
        this.color = Color.WHITE
        this.textSize = this@SubscriptionLevelView.textSize
    }

    private val textBounds = Rect()

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // indexOf uses equality and returns -1 for a status not in the list. In that case no label
        // is drawn white and every dot is drawn inactive.
        val activeIndex = statuses.indexOf(currentStatus)

        val width = width.toFloat()
        // Despite its name, this value is the track's top edge and verticalCenterEnd is its bottom
        // edge. Together they centre a track of height trackHeight in the view.
        val verticalCenter = height / 2f - trackHeight / 2
        val verticalCenterEnd = height / 2f + trackHeight / 2
        val labelY = verticalCenter - labelSpacing

        val innerWidth = width - horizontalPadding * 2f
        val progressPadding = innerWidth - innerPadding * 2f
        // spacing is the distance between neighbouring dot centres. Example at density 1 with
        // width 360 and 5 statuses: innerWidth 344, progressPadding 336, spacing (336 - 8) / 4 =
        // 82. A single status divides by 1 instead of zero, so no position becomes NaN.
        val spacing = (progressPadding - dotSize) / (statuses.size - 1).coerceAtLeast(1)

        canvas.drawRoundRect(
            horizontalPadding,
            verticalCenter,
            width - horizontalPadding,
            verticalCenterEnd,
            trackHeight / 2f,
            trackHeight / 2f,
            trackPaint
        )

        // The fill ends innerPadding past the right edge of the active dot. With the example
        // numbers and index 2: 8 + 8 + 164 + 8 = 188, while that dot's centre is at 180 and its
        // right edge at 184.
        val progressEndX = horizontalPadding + innerPadding * 2f + spacing * activeIndex + dotSize
        canvas.drawRoundRect(
            horizontalPadding,
            verticalCenter,
            progressEndX,
            verticalCenterEnd,
            trackHeight / 2f,
            trackHeight / 2f,
            progressPaint
        )

        statuses.indices.forEach { i ->
            val x =
                (horizontalPadding + innerPadding) + (dotSize / 2f) + spacing * i
            val labelText = statuses[i].name
            val bonusTextValue = statuses[i].discount.toString() + "%"

            val paint = if (i == activeIndex) activeTextPaint else inactiveTextPaint
            paint.getTextBounds(labelText, 0, labelText.length, textBounds)
            val tw = textBounds.width()

            // The first label is shifted right by half a dot and the last label left by half a
            // dot, pulling them inward from the track ends. Middle labels are centred on their
            // dot.
            val labelX = when (i) {
                0 -> x - tw / 2f + dotSize / 2f
                statuses.size - 1 -> x - tw / 2f - dotSize / 2f
                else -> x - tw / 2f
            }

            canvas.drawText(labelText, labelX, labelY, paint)


            // Dots up to and including the active one are drawn white, while only the active label
            // is white.
            val dotPaint = if (i > activeIndex) inactiveDotPaint else activeDotPaint

            val dotY = verticalCenter + trackHeight / 2f
            canvas.drawCircle(
                x,
                dotY,
                dotSize / 2f,
                dotPaint
            )

            // The discount text is measured with the same paint as the name, so the active
            // status's discount is also white.
            paint.getTextBounds(bonusTextValue, 0, bonusTextValue.length, textBounds)
            val btw = textBounds.width()

            val bonusX = when (i) {
                0 -> x - btw / 2f + dotSize / 2f
                statuses.size - 1 -> x - btw / 2f - dotSize / 2f
                else -> x - btw / 2f
            }

            // At density 1 this puts the discount baseline 13 + 12 = 25 px below the track's
            // centre line.
            val bonusTextY = dotY + textSize + (labelSpacing + trackHeight) / 2f
            canvas.drawText(
                bonusTextValue,
                bonusX,
                bonusTextY,
                paint
            )
        }
    }

    fun setCurrentUserStatus(level: UserStatus) {
        // Assigning an equal status is skipped.
        if (currentStatus == level) return
        this.currentStatus = level
        invalidate()
    }

}
