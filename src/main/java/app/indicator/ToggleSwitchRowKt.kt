/*
 * Forwards a switch state and its final checked flag to SwitchDefaults.Indicator. It adds fixed
 * checked and unchecked colors and a fixed thumb size kept in this file.
 */
package app.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphics.ColorUtils
import app.graphics.ColorValue
import app.switches.SwitchDefaults
import app.switches.SwitchState

@Composable
fun ToggleSwitchRow(state: SwitchState, finalChecked: Boolean, sswitchModifier: Modifier?) {
    // The modifier may be null and is passed on unchanged.
    SwitchDefaults.Indicator(
        state,
        finalChecked,
        sswitchModifier,
        checkedColor,
        uncheckedColor,
        thumbSize
    )
}

private val thumbSize = 64f

private val checkedColor = ColorUtils.fromArgb(4294638330)

private val uncheckedColor = ColorValue.Default
