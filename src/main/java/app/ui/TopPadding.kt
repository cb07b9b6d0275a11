package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The least top padding a screen keeps above its top bar once the status bar is covered by the
 * bar's own offset (app.settings.topContentPadding): none, so the bar may sit right under it.
 */
fun minimumTopPadding(): Dp = 0.dp
