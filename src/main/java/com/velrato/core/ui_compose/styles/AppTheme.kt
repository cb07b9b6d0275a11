/*
 * Wraps Compose content so it reads the palette and text styles through CompositionLocals,
 * choosing the palette from the dark flag.
 */
package com.velrato.core.ui_compose.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.esim.theme.EsimColors

@Composable
fun AppTheme(
  dark: Boolean,
  content: @Composable () -> Unit,
) {
  val appColors: EsimColors = when {
    dark -> AppColors.darkColors
    else -> AppColors.lightColors
  }
  // A new TextStylesSfProDisplay is built on every call; as a data class it stays equal across
  // recompositions.
  CompositionLocalProvider(
    AppColors.LocalAppColors provides appColors,
    EsimTextStyles.LocalTextStyles provides EsimTextStyles.TextStylesSfProDisplay(),
    content = { content() },
  )
}
