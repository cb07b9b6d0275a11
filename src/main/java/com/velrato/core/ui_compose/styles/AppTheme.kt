/*
 * Wraps Compose content so it reads the palette and text styles through CompositionLocals,
 * choosing the palette from the dark flag.
 */
package com.velrato.core.ui_compose.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.esim.theme.EsimColors
import app.esim.theme.Typography

@Composable
fun AppTheme(
  dark: Boolean,
  content: @Composable () -> Unit,
) {
  val appColors: EsimColors = when {
    dark -> AppColors.darkColors
    else -> AppColors.lightColors
  }
  // A new TextStyles is built on every call (the styles TextStylesSfProDisplay also holds, under
  // the names the screens read).
  CompositionLocalProvider(
    AppColors.LocalAppColors provides appColors,
    EsimTextStyles.LocalTextStyles provides Typography.TextStyles(),
    content = { content() },
  )
}
