/*
 * Defines the single EsimColors palette for the Compose theme and the CompositionLocal that
 * carries it.
 */
package com.velrato.core.ui_compose.styles

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object AppColors {
  /**
   * The arguments are positional, so their order must match the EsimColors constructor.
   */
  val colors: EsimColors =
    EsimColors(
      amrMistBlue, dark1100, dark1000, amrShadowBlue, ColorBlue50,
      error, ColorRed2, greenLightsuccess, dark1100, dark600,
      dark400, ColorBlue50, neutralNeutral900, error, amrMistBlue,
      dark1000, amrShadowBlue, neutralNeutral900, errorLittle, ColorRed2,
      softGlass, error, amrFrostWhite, greenLightsuccess, ColorBlue75,
      ColorBlue50, white5, ColorWhite, amrMistBlue, dark1000,
      mediumWhite, neutralNeutral900, error, ColorBlue50, dark400,
      mediumWhite, errorLittle, ColorRed2, softGlass, Color(0xFF0A84FF),
    )

  val LocalAppColors = staticCompositionLocalOf<EsimColors> { colors }
  val lightColors = colors
  /**
   * Dark and light both point to one palette, so the dark flag has no visible effect.
   */
  val darkColors = lightColors
}
