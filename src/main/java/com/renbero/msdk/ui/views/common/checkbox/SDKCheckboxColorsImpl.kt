/*
 * Maps a checkbox's enabled flag and toggle state to box, border and checkmark colors, using
 * eleven colors fixed at construction. Each method first picks a target color with a when on the
 * state, then wraps it in a State. When enabled, that State animates toward the target. When
 * disabled, it is a plain remembered State, so the color jumps straight to its value.
 */
package com.renbero.msdk.ui.views.common.checkbox

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

/**
 * Checkbox colors for the SDK; color changes are animated while the checkbox is enabled.
 */
@Stable
internal class SDKCheckboxColorsImpl(
    private val checkedCheckmarkColor: Color,
    private val uncheckedCheckmarkColor: Color,
    private val checkedBoxColor: Color,
    private val uncheckedBoxColor: Color,
    private val disabledCheckedBoxColor: Color,
    private val disabledUncheckedBoxColor: Color,
    private val disabledIndeterminateBoxColor: Color,
    private val checkedBorderColor: Color,
    private val uncheckedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val disabledIndeterminateBorderColor: Color,
) : CheckboxColors {

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        // While enabled, Indeterminate shares the checked color; it gets its own color only when
        // disabled.
        val target = when {
            enabled -> when (state) {
                ToggleableState.Off -> uncheckedBoxColor
                ToggleableState.On -> checkedBoxColor
                ToggleableState.Indeterminate -> checkedBoxColor
            }
            else -> when (state) {
                ToggleableState.Off -> disabledUncheckedBoxColor
                ToggleableState.On -> disabledCheckedBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
            }
        }
        // Moving to Off fades over 100 ms, and moving to On or Indeterminate over 50 ms, so the
        // box fills faster than it empties.
        return if (enabled) {
            animateColorAsState(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = if (state == ToggleableState.Off) 100 else 50,
                ),
            )
        } else {
            // rememberUpdatedState keeps one State object across recompositions and only updates
            // its value, so there is no animation.
            rememberUpdatedState(target)
        }
    }

    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> {
        // The interface passes no enabled flag here, so the checkmark animates even on a disabled
        // checkbox; Indeterminate uses the checked color.
        val target = when (state) {
            ToggleableState.Off -> uncheckedCheckmarkColor
            else -> checkedCheckmarkColor
        }
        return animateColorAsState(
            targetValue = target,
            animationSpec = tween(
                durationMillis = if (state == ToggleableState.Off) 100 else 50,
            ),
        )
    }

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = when {
            enabled -> when (state) {
                ToggleableState.Off -> uncheckedBorderColor
                ToggleableState.On -> checkedBorderColor
                ToggleableState.Indeterminate -> checkedBorderColor
            }
            else -> when (state) {
                ToggleableState.Off -> disabledBorderColor
                // When disabled, On and Off share one border color and only Indeterminate differs.
                ToggleableState.On -> disabledBorderColor
                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
            }
        }
        // Uses the same 100/50 ms timing as boxColor, so the border and fill change together.
        return if (enabled) {
            animateColorAsState(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = if (state == ToggleableState.Off) 100 else 50,
                ),
            )
        } else {
            rememberUpdatedState(target)
        }
    }
}
