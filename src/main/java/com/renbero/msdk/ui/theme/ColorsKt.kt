/*
 * Defines fixed ARGB color constants and builds the default light palette from them, with optional
 * overrides for the two brand colors. createColors fills a Colors instance, LocalColors supplies
 * one as the composition-wide default, and pickByTheme chooses between two colors from the current
 * dark-theme selection. The JvmName annotation fixes the Java class name of these top-level
 * declarations as ColorsKt.
 */
@file:JvmName("ColorsKt")

package com.renbero.msdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val BlueLight = Color(0xFF4B007C)
val BlueBright = Color(0xFFCAB2FF)
val Black = Color(0xFF000000)
val GrayLight = Color(0xFFF0F1F3)
val White = Color(0xFFFFFFFF)
val GrayMist = Color(0xFFF8EAEA)
val GrayPale = Color(0xFFC03230)
val GrayCloud = Color(0xFFEBFBEE)
val Green = Color(0xFF00CC24)
val RedSoft = Color(0xFFEBEBEE)
val GrayFrost = Color(0xFFF6F7F9)
val GrayStone = Color(0xFF666666)
val GrayFog = Color(0xFFBCBDBE)
val GrayIce = Color(0xFF000000)
val WhiteSnow = Color(0xFFFFFFFF)
val BlueHaze = Color(0xFFF2F6FA)
val PurpleDeep = Color(0xFF4B007C)
val GraySmoke = Color(0xFFF7F7F7)
val BlackInk = Color(0xFF000000)
val WhiteChalk = Color(0xFFFFFFFF)
val WhitePearl = Color(0xFFFFFFFF)
val BlackJet = Color(0xFF000000)
val WhiteCotton = Color(0xFFFFFFFF)
val BlackOnyx = Color(0xFF000000)
val GraySilver = Color(0xFFEEEEEE)
val GrayCharcoal = Color(0xFF3E3E3E)
/**
 * In the 0xAARRGGBB layout the alpha byte here is 0x0A, so this black is almost fully transparent;
 * the next line is the white counterpart with the same alpha.
 */
val BlackTransparent = Color(0x0A000000)
val WhiteTransparent = Color(0x0AFFFFFF)
val RoseLight = Color(0xFFFFE4E1)
val RedDark = Color(0xFF3B0306)
val RedBright = Color(0xFFCF0022)
val RedLight = Color(0xFFFE5555)
val BlackCoal = Color(0xFF000000)
val GrayWhisper = Color(0xFFF5F5F5)
val GrayGranite = Color(0xFF666666)
val GrayAsh = Color(0xFFBFBFBF)
val PurpleRoyal = Color(0xFF4B007C)
val Lilac = Color(0xFFCAB2FF)
val WhitePure = Color(0xFFFFFFFF)
val BlackSoft = Color(0xFF121212)
val Graphite = Color(0xFF212121)
val Maroon = Color(0xFF4F1B21)
val Crimson = Color(0xFFDB1F35)
val GreenDark = Color(0xFF003B0A)
val GreenBright = Color(0xFF00CC24)
val NavySlate = Color(0xFF3C3F5C)
val NavyDark = Color(0xFF34374D)
val GrayMedium = Color(0xFFA3A3A3)
val SlateGray = Color(0xFF666980)
val WhiteBright = Color(0xFFFFFFFF)
private val NavyNight = Color(0xFF27293D)
val NavyDeep = Color(0xFF323757)

/**
 * A null primary falls back to BlueLight in three slots (primary, onSecondary and link), so one
 * override recolors all three. For example, createColors(Color.Red, null) gives red primary,
 * onSecondary and link, with BlueBright as secondary. isDark is always false and every other slot
 * is fixed.
 */
@Suppress("ComplexCondition")
fun createColors(primary: Color?, secondary: Color?): Colors {
    return Colors(
        isDark = false,
        primary = primary ?: BlueLight,
        secondary = secondary ?: BlueBright,
        background = Black,
        surface = WhitePure,
        onPrimary = GrayLight,
        onSecondary = primary ?: BlueLight,
        onBackground = White,
        onSurface = GrayMist,
        error = GrayPale,
        onError = GrayCloud,
        border = Green,
        hint = GrayFog,
        disabled = RedSoft,
        text = GrayFrost,
        textHint = GrayStone,
        accent = GrayIce,
        link = primary ?: BlueLight,
        divider = WhiteSnow,
        shadow = BlueHaze,
    )
}

/**
 * Reads LocalDarkThemeSelection.current, so it must run during composition and recomposes when
 * that selection changes; true returns dark and false returns light.
 */
@Composable
fun pickByTheme(
    light: Color,
    dark: Color,
): Color = if (LocalDarkThemeSelection.current) dark else light

/**
 * The lambda runs only when no provider supplies Colors above the reader, and it gives the default
 * palette with no overrides. Because the local is static, providing a new instance recomposes the
 * whole provided subtree, while editing fields of the same instance recomposes only the readers of
 * those fields.
 */
val LocalColors = staticCompositionLocalOf<Colors> { createColors(primary = null, secondary = null) }
