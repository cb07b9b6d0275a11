/*
 * Declares the contract for input-field colors across seven roles. Each color is obtained during
 * composition as MutableState, so readers recompose when an implementation or a caller sets a new
 * value. Whether a call returns the same state or a fresh one is left to each implementation.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

interface SDKColorInput {
    @Composable
    fun inputBackground(): MutableState<Color> // Input field background color

    @Composable
    fun inputText(): MutableState<Color> // Input text color

    @Composable
    fun inputBorder(): MutableState<Color> // Input border color

    @Composable
    fun inputHint(): MutableState<Color> // Hint/placeholder text color

    @Composable
    fun inputError(): MutableState<Color> // Error color for validation

    @Composable
    fun inputFocus(): MutableState<Color> // Focus color for the input field

    @Composable
    fun inputDisabled(): MutableState<Color> // Disabled input color
}
