/*
 * Builds the SDK's CheckboxColors from two fixed theme colors and the current theme's accent. Box
 * colors are reused unchanged for enabled and disabled checked and unchecked states; only
 * Indeterminate gets a dimmed disabled color.
 */
package com.renbero.msdk.ui.views.common.checkbox

import androidx.compose.material.CheckboxColors
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.theme.colorBlueSky
import com.renbero.msdk.ui.theme.colorGrayRose

/**
 * Checkbox colors built from the SDK theme colors.
 */
object SDKCheckboxDefaults {
    @Composable
    fun colors(): CheckboxColors {
        val checkedBoxColor = colorBlueSky
        val uncheckedBoxColor = colorGrayRose
        val colors = SDKTheme.colors
        val uncheckedCheckmarkColor = colors.accent
        val disabledCheckboxColor = colorBlueSky.copy(alpha = ContentAlpha.disabled)
        // A fully transparent copy of the accent is passed as the unchecked checkmark color, so no
        // mark is visible when Off.
        val disabledIndeterminateColor = uncheckedCheckmarkColor.copy(alpha = 0f)
        // The instance is rebuilt only when a key color changes, for example when the accent changes
        // with the theme.
        return remember(checkedBoxColor, uncheckedBoxColor, uncheckedCheckmarkColor, uncheckedBoxColor, disabledCheckboxColor) {
            SDKCheckboxColorsImpl(
                checkedCheckmarkColor = uncheckedCheckmarkColor,
                uncheckedCheckmarkColor = disabledIndeterminateColor,
                checkedBoxColor = checkedBoxColor,
                uncheckedBoxColor = uncheckedBoxColor,
                disabledCheckedBoxColor = checkedBoxColor,
                disabledUncheckedBoxColor = uncheckedBoxColor,
                disabledIndeterminateBoxColor = disabledCheckboxColor,
                checkedBorderColor = checkedBoxColor,
                uncheckedBorderColor = uncheckedBoxColor,
                disabledBorderColor = uncheckedBoxColor,
                disabledIndeterminateBorderColor = disabledCheckboxColor,
            )
        }
    }
}
