/*
 * Defines the single EsimColors palette for the Compose theme and the CompositionLocal that
 * carries it.
 */
package com.velrato.core.ui_compose.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimColors

object AppColors {
  /**
   * The app's one palette (app.esim.theme's EsimColors, built from the same base colours as Palette.kt).
   */
  val colors: EsimColors = EsimColorDefaults.defaultColors

  val LocalAppColors = staticCompositionLocalOf<EsimColors> { colors }

  /** The palette in effect here (LocalAppColors' value), as the screens read it: AppColors.current.textPrimary. */
  val current: EsimColors
    @Composable @ReadOnlyComposable get() = LocalAppColors.current
  val lightColors = colors
  /**
   * Dark and light both point to one palette, so the dark flag has no visible effect.
   */
  val darkColors = lightColors
}
