/*
 * Gives composables one access point to the current colors, typography, shapes and images, each
 * read from its composition local. The getters are read-only composables, so they only read values
 * and must be called during composition.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.renbero.msdk.ui.R

object SDKTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current
    val images: Images
        @Composable
        @ReadOnlyComposable
        get() = LocalImages.current
}

/*
 * Builds the palette, typography and icon set for the payment UI from a dark-mode flag and
 * optional brand colors. It then exposes them to everything composed inside content through
 * composition locals. Dark mode picks fixed values here, while light mode delegates to
 * createColors and buildTypography. Composables read these choices from the Local* values, so they
 * see them only inside this function's content block.
 */
/**
 * Defaults to false, so code composed outside SDKTheme reads light mode. Because it is a static
 * composition local, a new provided value recomposes the whole provided subtree rather than only
 * the readers.
 */
val LocalDarkThemeSelection = staticCompositionLocalOf { false }

@Composable
fun SDKTheme(
    isDark: Boolean = false,
    primary: Color? = null,
    secondary: Color? = null,
    content: @Composable () -> Unit
) {
    // In dark mode a supplied secondary also drives onSecondary and link, and a null secondary
    // makes all three fall back to colorBlueBright2. For example, secondary = Color.Red gives red
    // secondary, onSecondary and link.
    val colors = if (isDark) {
        Colors(
            isDark = true,
            primary = primary ?: colorBlueRoyal,
            secondary = secondary ?: colorBlueBright2,
            background = colorWhitePure,
            surface = colorBlack,
            onPrimary = colorTealDark,
            onSecondary = secondary ?: colorBlueBright2,
            onBackground = colorTealMid,
            onSurface = colorTealLight,
            error = colorGrayBlue,
            onError = colorOnError,
            border = colorBlackNavy,
            disabled = colorRedBright,
            text = colorGrayStone,
            textHint = colorGrayCharcoal,
            hint = colorGrayMid,
            accent = colorWhiteCream,
            link = secondary ?: colorBlueBright2,
            divider = colorGrayMid,
            shadow = colorSurfaceDark,
        )
    } else {
        // The light branch passes the nullable overrides on unchanged.
        createColors(primary, secondary)
    }
    val typography = if (isDark) {
        Typography(
            captionSecondary, captionMediumSecondary,
            bodySmallSecondary, bodySmallMediumSecondary, bodySmallSemiBoldSecondary,
            bodySmallBoldSecondary, bodySmallExtraBoldSecondary,
            bodyMediumSecondary, bodyMediumSemiBoldSecondary, bodySecondary, bodyBoldSecondary,
            bodyExtraBoldSecondary, subtitleMediumSecondary, subtitleSecondary, subtitleLightSecondary, titleSecondary,
            headlineSecondary, headlineLargeSecondary,
            displaySecondary, displayBoldSecondary, displayLightSecondary,
        )
    } else {
        buildTypography()
    }
    // Images takes its four drawables by position, so both branches must keep the same argument
    // order.
    val images = if (isDark) {
        Images(
            R.drawable.ic_back_white,
            R.drawable.ic_check_white,
            R.drawable.ic_cvc_hint_white,
            R.drawable.ic_wallet_blue
        )
    } else {
        Images(
            R.drawable.ic_back,
            R.drawable.ic_check,
            R.drawable.ic_cvc_hint,
            R.drawable.ic_wallet_grey
        )
    }
    // LocalDimensions is provided again with its current value, so dimensions pass through from
    // the enclosing composition unchanged.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalDarkThemeSelection provides isDark,
        LocalDimensions provides LocalDimensions.current,
        LocalTypography provides typography,
        LocalShapes provides SDKTheme.shapes,
        LocalImages provides images
    ) {
        content()
    }
}
