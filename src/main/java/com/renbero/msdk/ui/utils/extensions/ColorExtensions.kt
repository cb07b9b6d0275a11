/*
 * Returns the theme's primary color whenever debitCardRena is non-null. Otherwise it returns the
 * secondary color in a dark theme and primary in a light one.
 */
package com.renbero.msdk.ui.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.renbero.msdk.ui.theme.SDKTheme

@Composable
fun themeColor(debitCardRena: String?): Color =
    if (debitCardRena != null) SDKTheme.colors.primary
    else if (SDKTheme.colors.isDark) SDKTheme.colors.secondary
    else SDKTheme.colors.primary
