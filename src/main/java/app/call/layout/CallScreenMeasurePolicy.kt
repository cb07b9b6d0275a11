/*
 * Measures the call screen's children, found by their layoutId tags, and stacks them top to
 * bottom: avatar, name, chronometer, then either the controls or the digits and keyboard, then the
 * action buttons. Only name and chronometer must be present, and each other tag is optional and
 * counts as zero height when absent. The placeables and computed y positions all go to
 * CallLayoutPlacer, which does the placing.
 */
package app.call.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import com.velrato.feature_second_phone_call.calls.presentation.ui.actionButtonSize
import com.velrato.feature_second_phone_call.calls.presentation.ui.chronometerTop
import com.velrato.feature_second_phone_call.calls.presentation.ui.contentPadding
import com.velrato.feature_second_phone_call.calls.presentation.ui.dialPadSpacing
import com.velrato.feature_second_phone_call.calls.presentation.ui.bottomPadding
import com.velrato.feature_second_phone_call.calls.presentation.ui.startPadding
import com.velrato.feature_second_phone_call.calls.presentation.ui.keypadHeight
import com.velrato.feature_second_phone_call.calls.presentation.ui.largePadding
import com.velrato.feature_second_phone_call.calls.presentation.ui.mediumPadding
import com.velrato.feature_second_phone_call.calls.presentation.ui.sideButtonSize
import com.velrato.feature_second_phone_call.calls.presentation.ui.smallSpacing
import com.velrato.feature_second_phone_call.calls.presentation.ui.lineSpacing
import com.velrato.feature_second_phone_call.calls.presentation.ui.textSpacing

class CallScreenMeasurePolicy(
    private val sideInset: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val w = constraints.maxWidth
        // Minimum width and height are zero and height is unbounded, so children measured with
        // this take their natural size up to the screen width.
        val relaxed = Constraints(maxWidth = w)
        
        // Screen width minus startPadding on both sides, clamped at zero. For example, w 1080 with
        // startPadding 48px gives 984.
        val availableW = (w - startPadding.roundToPx() * 2).coerceAtLeast(0)
        
        // Measure nodes
        val avatar = findMeasurableByTag("avatar", measurables)?.measure(relaxed)
        // measureByTag forces the name to exactly availableW, and requireNotNull throws
        // IllegalArgumentException when no child is tagged "name".
        val name = requireNotNull(measureByTag("name", availableW, measurables))
        // The chronometer is required too, and a missing one throws at this point.
        val chronometer = requireNotNull(findMeasurableByTag("chronometer", measurables)?.measure(relaxed))
        
        // Status is measured at a fixed width
        val statusW = (w - contentPadding.roundToPx()).coerceAtLeast(0)
        val status = measureByTag("status", statusW, measurables)
        
        val controls = findMeasurableByTag("controls", measurables)?.measure(relaxed)
        // The digits row is held to the smaller of the screen width and keypadHeight in pixels.
        // For example, w 1080 and keypadHeight 300px give 300.
        val digits = measureByTag("digits", w.coerceAtMost(keypadHeight.roundToPx()), measurables)
        val keyboard = measureByTag("keyboard", w, measurables)
        
        val hide = findMeasurableByTag("hide", measurables)?.measure(relaxed)
        val hangUp = findMeasurableByTag("hangUp", measurables)?.measure(relaxed)
        val answer = findMeasurableByTag("answer", measurables)?.measure(relaxed)
        val cancel = findMeasurableByTag("cancel", measurables)?.measure(relaxed)
        
        // Layout Metrics
        val hasAvatar = avatar != null
        // The avatar's presence decides which button size is subtracted from sideInset below.
        val actionBtnH = (if (hasAvatar) sideButtonSize else actionButtonSize).roundToPx()
        
        // Start y is the larger of largePadding and sideInset minus actionBtnH. For example,
        // sideInset 200, actionBtnH 56 and largePadding 24 give 144.
        var curY = maxOf(largePadding.roundToPx(), (sideInset - actionBtnH))
        // This is the avatar's top, passed to the placer.
        val contentY = curY + sideButtonSize.roundToPx()
        
        // With an avatar, curY moves to the avatar's bottom. Without one, it keeps the start value
        // from above rather than contentY.
        if (avatar != null) curY = avatar.height + contentY
        val nameY = curY + actionButtonSize.roundToPx()
        val chronoY = nameY + name.height + mediumPadding.roundToPx()
        val chronoBottom = chronoY + chronometer.height
        val controlsY = chronoBottom + dialPadSpacing.roundToPx()
        // Digits are offset from the chronometer's bottom, not from the controls, so controls and
        // digits start from the same base line.
        val digitsY = chronoBottom + bottomPadding.roundToPx()
        val keyboardY = digitsY + (digits?.height ?: 0) + smallSpacing.roundToPx()
        // Without a keyboard the content ends below the controls
        val contentBottom = if (keyboard != null) {
            keyboardY + keyboard.height
        } else {
            // chronometerTop is added as a trailing gap after the controls.
            controlsY + (controls?.height ?: 0) + chronometerTop.roundToPx()
        }
        
        // The extra textSpacing gap applies only when a hangUp button exists.
        val middleButtonsY = if (hangUp != null) contentBottom + textSpacing.roundToPx() else contentBottom
        val buttonOffset = lineSpacing.roundToPx()
        
        // Absent buttons are dropped, and the tallest remaining one sets the height of the button
        // row.
        val heights = listOfNotNull(hangUp, answer, cancel, hide).map { it.height }
        val totalH = middleButtonsY + (heights.maxOrNull() ?: 0)
        
        // The height is raised to constraints.minHeight when the content is shorter.
        val finalH = maxOf(totalH, contentBottom, constraints.minHeight)
        return layout(
            w,
            finalH,
            placementBlock = CallLayoutPlacer(
                avatar, w, contentY,
                name, nameY,
                chronometer, chronoY,
                status,
                controls, controlsY,
                digits, digitsY,
                keyboard, keyboardY,
                hangUp, middleButtonsY,
                answer, buttonOffset,
                cancel,
                hide
            )
        )
    }

    companion object {
        /**
         * Returns the first child with a matching layoutId, so a duplicate tag is ignored, and
         * returns null when none matches.
         */
        fun findMeasurableByTag(tag: String, measurables: List<Measurable>): Measurable? {
            return measurables.firstOrNull { it.layoutId == tag }
        }
        fun measureByTag(tag: String, availableW: Int, measurables: List<Measurable>): Placeable? {
            val measurable = findMeasurableByTag(tag, measurables) ?: return null
            // Width is fixed exactly to availableW while height is left unbounded.
            return measurable.measure(Constraints(minWidth = availableW, maxWidth = availableW))
        }
    }
}
