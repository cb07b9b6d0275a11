/*
 * Measures the unlock screen's children, looked up by name, and positions them upward from a
 * bottom limit. The mode-dependent bottom block, either the selection items with the login title
 * or a centered change control, fixes contentBottom, the lowest y the upper area may use. The PIN
 * header, dots and keyboard, or the fingerprint block, are then fitted above that line. Each
 * placed child is collected as a placeable-x-y triple and handed to PlacementsLambda together with
 * the divider.
 */
package app.ui.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import com.velrato.feature_security.presentation.unlock.SecurityUnlockContract
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Lays out the unlock screen from the bottom up: mode items, the PIN pad and the biometric prompt. */
internal class UnlockMeasurePolicy(
    private val bottomInset: Int,
    private val mode: SecurityUnlockContract.UnlockMode,
    private val hasPinPad: Boolean,
    private val horizontalPadding: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        // This is the bottom edge for the lowest child: a height of 2000 with 48 px padding and a
        // 60 px inset gives 1892.
        val bottomLimit = maxHeight - (ScreenPadding.roundToPx() + bottomInset)
        // The divider is measured at full width but kept out of placements, because the placement
        // block puts it at contentBottom.
        val divider = findByLabel("divider", measurables).measure(Constraints.fixedWidth(maxWidth))
        val textWidth = maxWidth - TinySpacing.roundToPx()
        val textConstraints = Constraints.fixedWidth(max(textWidth, 0))
        val placements = ArrayList<Triple<Placeable, Int, Int>>()
        // Lowest y that the upper part of the screen may use
        val contentBottom = if (mode == SecurityUnlockContract.UnlockMode.SelectType) {
            val itemConstraints = Constraints.fixedWidth(max(maxWidth - ItemHorizontalPadding.roundToPx() * 2, 0))
            val itemX = ItemHorizontalPadding.roundToPx()
            val passkey = measurables.firstOrNull { it.layoutId == "biometricItem" }?.measure(itemConstraints)
            // When the biometric item exists, it rests on bottomLimit and the PIN item stacks
            // above it. Otherwise the PIN item stacks directly on bottomLimit.
            val pinYTop = if (passkey != null) {
                val passkeyY = bottomLimit - passkey.height
                placements.add(Triple(passkey, itemX, passkeyY))
                passkeyY
            } else {
                bottomLimit
            }
            val pinItem = findByLabel("pinItem", measurables).measure(itemConstraints)
            val keyBottom = pinYTop - KeySpacingSmall.roundToPx() - pinItem.height
            placements.add(Triple(pinItem, itemX, keyBottom))
            // The upper area ends a section gap above the PIN item, and never lower than a title
            // gap above bottomLimit.
            val bottom = min(keyBottom - SectionSpacing.roundToPx(), bottomLimit - TitleTopSpacing.roundToPx())
            val loginX = HeaderSpacing.roundToPx()
            val loginW = max(maxWidth - loginX - MicroSpacing.roundToPx(), 0)
            val loginLay = findByLabel("loginTitle", measurables).measure(Constraints.fixedWidth(loginW))
            placements.add(Triple(loginLay, loginX, bottom - CardSpacing.roundToPx() - loginLay.height))
            bottom
        } else {
            val changeLay = findByLabel("change", measurables).measure(Constraints())
            val changeY = bottomLimit - changeLay.height
            placements.add(Triple(changeLay, centerOffset(maxWidth, changeLay.width), changeY))
            // The same rule applies here: take the smaller y of a section gap above bottomLimit
            // and a title gap above the change control.
            min(bottomLimit - SectionSpacing.roundToPx(), changeY - TitleTopSpacing.roundToPx())
        }
        if (hasPinPad) {
            val lockLay = findByLabel("lock", measurables).measure(Constraints())
            val titleLay = findByLabel("pinTitle", measurables).measure(textConstraints)
            val dotsLay = findByLabel("dots", measurables).measure(Constraints())
            val dotsSpacing = DotRowGap.roundToPx()
            val minKeyboardHeight = ScreenWidth.roundToPx()
            val headerHeight = (HairlineSpacing.roundToPx() + lockLay.height + titleLay.height).toFloat()
            val dotsHeight = (dotsSpacing * 2 + dotsLay.height).toFloat()
            val available = (contentBottom - dotsSpacing).toFloat()
            val parts = 3f
            var keyboardHeight = minKeyboardHeight.toFloat()
            // Keyboard top and height, recomputed when the keyboard would fall below its minimum height
            var keyboardTop = ((dotsHeight + available - keyboardHeight) * parts + headerHeight) / 4.0f
            // When the room left under the header, the gaps and the dots is below the minimum
            // keyboard height, the top becomes 3·dots + header and the keyboard gets the rest, at
            // least 0. With the numbers above, 1000 − (370 + 40) = 590 is not below 400, so the
            // first split stands.
            if (available - ((2 * keyboardTop + headerHeight) / 3.0f + dotsHeight) < keyboardHeight) {
                keyboardTop = parts * dotsHeight + headerHeight
                keyboardHeight = max(available - keyboardTop, 0.0f)
            }
            // The space between the header and the keyboard top is split into thirds. With top 505
            // and header 100, the gap is 135, so the title ends at 370 and the lock starts at y
            // 135, or at horizontalPadding if that is larger.
            val gap = (keyboardTop - headerHeight) / 3.0f
            val titleY = (keyboardTop - gap - titleLay.height).roundToInt()
            val lockY = max(gap.roundToInt(), horizontalPadding)
            placements.add(Triple(lockLay, centerOffset(maxWidth, lockLay.width), lockY))
            placements.add(Triple(titleLay, 0, titleY))
            // The optional timer goes a fixed spacing below the title bottom.
            val timer = measurables.firstOrNull { it.layoutId == "timer" }
            if (timer != null) {
                val timerLay = timer.measure(textConstraints)
                val titleBottom = titleY + titleLay.height
                placements.add(Triple(timerLay, 0, TimerTopSpacing.roundToPx() + titleBottom))
            }
            placements.add(Triple(dotsLay, centerOffset(maxWidth, dotsLay.width), titleY + titleLay.height + dotsSpacing))
            // Keyboard width is capped at MaxContentWidth and the keyboard is centered
            // horizontally, using the fitted height.
            val keyboardWidth = min(MaxContentWidth.roundToPx(), maxWidth)
            val keyboard = findByLabel("keyboard", measurables)
                .measure(Constraints.fixed(keyboardWidth, keyboardHeight.roundToInt()))
            placements.add(Triple(keyboard, centerOffset(maxWidth, keyboardWidth), keyboardTop.roundToInt()))
        }
        if (mode == SecurityUnlockContract.UnlockMode.Biometric) {
            val fingerprint = findByLabel("fingerprint", measurables).measure(Constraints())
            // The fingerprint is centered between 0 and contentBottom, with its y never below
            // horizontalPadding. The title and description then stack beneath it with fixed
            // spacings.
            val fingerprintY = max(((contentBottom - fingerprint.height) / 2.0f).roundToInt(), horizontalPadding)
            placements.add(Triple(fingerprint, centerOffset(maxWidth, fingerprint.width), fingerprintY))
            val titleLay = findByLabel("biometricTitle", measurables).measure(textConstraints)
            val fingerprintBottom = fingerprintY + fingerprint.height
            val titleY = ButtonSpacing.roundToPx() + fingerprintBottom
            placements.add(Triple(titleLay, 0, titleY))
            val descriptionLay = findByLabel("biometricDescription", measurables).measure(textConstraints)
            val titleBottom = titleY + titleLay.height
            placements.add(Triple(descriptionLay, 0, BiometricDescriptionSpacing.roundToPx() + titleBottom))
        }
        // contentBottom doubles as the divider's y, so the divider marks the boundary between the
        // upper content and the bottom block.
        return layout(maxWidth, maxHeight, placementBlock = PlacementsLambda(divider, contentBottom, placements))
    }
}
