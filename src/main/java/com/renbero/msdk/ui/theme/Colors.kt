/*
 * Holds the full palette of named theme colors as Compose snapshot state, so a composable that
 * reads any property recomposes when that property is later reassigned. Each constructor argument
 * only seeds the state of the property with the same name, and the class keeps no other copy of
 * it.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Every property is a mutable var, so one shared instance can be edited in place and every holder
 * of it sees the change.
 */
class Colors(
    isDark: Boolean,
    primary: Color,
    secondary: Color,
    background: Color,
    surface: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    error: Color,
    onError: Color,
    border: Color,
    hint: Color,
    disabled: Color,
    text: Color,
    textHint: Color,
    accent: Color,
    link: Color,
    divider: Color,
    shadow: Color,
) {
    /**
     * isDark is stored as plain state, and no color in this class is derived from it.
     */
    var isDark: Boolean by mutableStateOf(isDark)

    var primary: Color by mutableStateOf(primary)

    var secondary: Color by mutableStateOf(secondary)

    var background: Color by mutableStateOf(background)

    var surface: Color by mutableStateOf(surface)

    var onPrimary: Color by mutableStateOf(onPrimary)

    var onSecondary: Color by mutableStateOf(onSecondary)

    var onBackground: Color by mutableStateOf(onBackground)

    var onSurface: Color by mutableStateOf(onSurface)

    var error: Color by mutableStateOf(error)

    var onError: Color by mutableStateOf(onError)

    var border: Color by mutableStateOf(border)

    var disabled: Color by mutableStateOf(disabled)

    var text: Color by mutableStateOf(text)

    var textHint: Color by mutableStateOf(textHint)

    var hint: Color by mutableStateOf(hint)

    var accent: Color by mutableStateOf(accent)

    var link: Color by mutableStateOf(link)

    var divider: Color by mutableStateOf(divider)

    var shadow: Color by mutableStateOf(shadow)
}
