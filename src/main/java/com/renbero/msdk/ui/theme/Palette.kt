/*
 * The fixed palette that the dark theme and the component color defaults pick from. The values are
 * plain stand-ins chosen by name: dark shades for dark surfaces, light shades for light ones, and
 * distinct hues for accents, errors and success.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.ui.graphics.Color

val colorBlack = Color(0xFF000000)
val colorBlackPure = Color(0xFF000000)
val colorBlackSoft = Color(0xFF121212)
val colorBlackAlt = Color(0xFF212121)
val colorBlackHigh = Color(0xFF3E3E3E)
val colorBlackNavy = Color(0xFF27293D)
val colorSurfaceDark = Color(0xFF1E1E1E)
val colorWhitePure = Color(0xFFFFFFFF)
val colorWhiteSoft = Color(0xFFF5F5F5)
val colorWhiteAlt = Color(0xFFEEEEEE)
val colorWhiteHigh = Color(0xFFE0E0E0)
val colorWhiteCream = Color(0xFFFFFDF5)
val colorBlueRoyal = Color(0xFF3D5AFE)
val colorBlueBright2 = Color(0xFF82B1FF)
val colorBlueSky = Color(0xFF87CEEB)
val colorBlueIndigo = Color(0xFF3F51B5)
val colorBlueSlate = Color(0xFF3C3F5C)
val colorTealDark = Color(0xFF00695C)
val colorTealMid = Color(0xFF26A69A)
val colorTealLight = Color(0xFFB2DFDB)
val colorGrayBlue = Color(0xFF666980)
val colorGrayStone = Color(0xFF666666)
val colorGrayCharcoal = Color(0xFF3E3E3E)
val colorGrayMid = Color(0xFFA3A3A3)
val colorGrayAsh = Color(0xFFBFBFBF)
val colorGraySilver = Color(0xFFEEEEEE)
val colorGrayRose = Color(0xFFF8EAEA)
val colorOnError = Color(0xFFFFFFFF)
val colorRedBright = Color(0xFFCF0022)
val colorRedPink = Color(0xFFFE5555)
val colorGreenLime = Color(0xFF00CC24)
val colorGreenMint = Color(0xFFEBFBEE)
val colorOrangeSoft = Color(0xFFFFB74D)
val colorPurpleSoft = Color(0xFFCAB2FF)
val colorTransparentDark = Color(0x0A000000)
val colorTransparentLight = Color(0x0AFFFFFF)
