/*
 * Declares the contract for supplying button colors. Each color comes from a composable call that
 * returns writable state, so the caller can both read the implementer's value and replace it.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

interface SDKColorButton {
    @Composable
    fun buttonBackground(): MutableState<Color> // Button background color

    @Composable
    fun buttonText(): MutableState<Color> // Button text color

    @Composable
    fun buttonBorder(): MutableState<Color> // Button border color

    @Composable
    fun buttonDisabled(): MutableState<Color> // Disabled button color
}
