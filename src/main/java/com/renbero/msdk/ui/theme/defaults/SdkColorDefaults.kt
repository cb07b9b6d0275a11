/*
 * Builds the SDK's default button and input color sets from the current theme, each color chosen
 * by pickByTheme from a pair of palette or LocalColors values. Both builders are composables:
 * they read LocalColors.current and resolve every color when called, then return an anonymous
 * object. Each of that object's accessors wraps one captured color in a remembered MutableState.
 * Because the state is remembered without keys, an accessor's starting color is fixed at its first
 * composition at that call site. A later theme change does not replace it, although callers can
 * still write to the returned state.
 */
package com.renbero.msdk.ui.theme.defaults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.renbero.msdk.ui.theme.LocalColors
import com.renbero.msdk.ui.theme.SDKColorButton
import com.renbero.msdk.ui.theme.SDKColorInput
import com.renbero.msdk.ui.theme.colorBlackAlt
import com.renbero.msdk.ui.theme.colorBlackHigh
import com.renbero.msdk.ui.theme.colorBlackPure
import com.renbero.msdk.ui.theme.colorBlackSoft
import com.renbero.msdk.ui.theme.colorBlueIndigo
import com.renbero.msdk.ui.theme.colorBlueSlate
import com.renbero.msdk.ui.theme.colorGrayAsh
import com.renbero.msdk.ui.theme.colorGraySilver
import com.renbero.msdk.ui.theme.colorGreenLime
import com.renbero.msdk.ui.theme.colorGreenMint
import com.renbero.msdk.ui.theme.colorOrangeSoft
import com.renbero.msdk.ui.theme.colorPurpleSoft
import com.renbero.msdk.ui.theme.colorRedPink
import com.renbero.msdk.ui.theme.colorTransparentDark
import com.renbero.msdk.ui.theme.colorTransparentLight
import com.renbero.msdk.ui.theme.colorWhiteAlt
import com.renbero.msdk.ui.theme.colorWhiteHigh
import com.renbero.msdk.ui.theme.colorWhiteSoft
import com.renbero.msdk.ui.theme.pickByTheme

internal object SdkColorDefaults {

    /**
     * The text color defaults to the theme-dependent choice between LocalColors secondary and
     * primary; passing text replaces only that one color, and every other color still comes from
     * the fixed palette.
     */
    @Composable
    fun buttonColor(
        text: Color = pickByTheme(LocalColors.current.secondary, LocalColors.current.primary)
    ): SDKColorButton {
        val buttonBackground = pickByTheme(colorBlackSoft, colorWhiteSoft)
        val buttonBorder = pickByTheme(colorWhiteAlt, colorBlackAlt)
        val buttonText = text
        // Takes the LocalColors pair in the opposite order from the default text color.
        val buttonFocus =
            pickByTheme(LocalColors.current.primary, LocalColors.current.secondary)
        val buttonDisabled = pickByTheme(colorWhiteHigh, colorBlackHigh)
        // Each accessor is a separate remember call, so a caller must invoke the accessors in a
        // stable order within a composable for their states to persist across recompositions.
        return object : SDKColorButton {

            @Composable
            override fun buttonBackground(): MutableState<Color> = remember { mutableStateOf(buttonFocus) }

            @Composable
            override fun buttonText(): MutableState<Color> = remember { mutableStateOf(buttonText) }

            @Composable
            override fun buttonBorder(): MutableState<Color> = remember { mutableStateOf(buttonBackground) }

            @Composable
            override fun buttonDisabled(): MutableState<Color> = remember { mutableStateOf(buttonBorder) }
        }
    }

    @Composable
    fun inputColor(): SDKColorInput {
        val inputFocus = pickByTheme(colorGraySilver, colorBlueSlate)
        val inputErrorUnused = pickByTheme(colorRedPink, colorGreenMint)
        // The background is the theme's LocalColors color at 30 percent alpha; copy keeps the red,
        // green and blue channels and changes only the alpha.
        val inputBackground =
            pickByTheme(
                LocalColors.current.secondary.copy(alpha = 0.3f),
                LocalColors.current.primary.copy(alpha = 0.3f)
            )
        val inputError = pickByTheme(colorTransparentDark, colorTransparentLight)
        val inputBorder =
            pickByTheme(LocalColors.current.primary, LocalColors.current.secondary)
        val inputHint = pickByTheme(colorPurpleSoft, colorOrangeSoft)
        val inputDisabled = pickByTheme(colorBlackPure, colorGreenLime)
        val inputText = pickByTheme(colorGrayAsh, colorBlueIndigo)
        return object : SDKColorInput {

            @Composable
            override fun inputBackground(): MutableState<Color> = remember { mutableStateOf(inputBackground) }

            @Composable
            override fun inputText(): MutableState<Color> = remember { mutableStateOf(inputText) }

            @Composable
            override fun inputBorder(): MutableState<Color> = remember { mutableStateOf(inputBorder) }

            @Composable
            override fun inputHint(): MutableState<Color> = remember { mutableStateOf(inputHint) }

            @Composable
            override fun inputError(): MutableState<Color> = remember { mutableStateOf(inputError) }

            @Composable
            override fun inputFocus(): MutableState<Color> = remember { mutableStateOf(inputFocus) }

            @Composable
            override fun inputDisabled(): MutableState<Color> = remember { mutableStateOf(inputDisabled) }
        }
    }
}
