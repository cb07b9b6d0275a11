/*
 * Holds the theme's twenty-one text styles, each as observable Compose state. The constructor
 * takes them by position, so callers such as SDKTheme must pass them in exactly the declared
 * order. A swap still compiles, since every parameter is a TextStyle.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle

class Typography(
    s12Light: TextStyle,
    s12Normal: TextStyle,
    s14Light: TextStyle,
    s14Normal: TextStyle,
    s14Medium: TextStyle,
    s14SemiBold: TextStyle,
    s14Bold: TextStyle,
    s15Normal: TextStyle,
    s15Medium: TextStyle,
    s16Normal: TextStyle,
    s16SemiBold: TextStyle,
    s16Bold: TextStyle,
    s18Normal: TextStyle,
    s18SemiBold: TextStyle,
    s18Bold: TextStyle,
    s20SemiBold: TextStyle,
    s22Bold: TextStyle,
    s24Bold: TextStyle,
    s28Bold: TextStyle,
    s36Medium: TextStyle,
    s36Bold: TextStyle
) {
    /**
     * Each property is backed by mutableStateOf, so assigning a new style recomposes the
     * composables that read it without replacing the Typography instance.
     */
    var s12Light by mutableStateOf(s12Light)
    var s12Normal by mutableStateOf(s12Normal)

    var s14Light by mutableStateOf(s14Light)
    var s14Normal by mutableStateOf(s14Normal)
    var s14Medium by mutableStateOf(s14Medium)
    var s14SemiBold by mutableStateOf(s14SemiBold)
    var s14Bold by mutableStateOf(s14Bold)

    var s15Normal by mutableStateOf(s15Normal)
    var s15Medium by mutableStateOf(s15Medium)

    var s16Normal by mutableStateOf(s16Normal)
    var s16SemiBold by mutableStateOf(s16SemiBold)
    var s16Bold by mutableStateOf(s16Bold)

    /**
     * These are declared in a different order from the constructor, which lists s18Normal first.
     * Each property is initialised from the parameter of the same name, so this order has no
     * effect.
     */
    var s18SemiBold by mutableStateOf(s18SemiBold)
    var s18Bold by mutableStateOf(s18Bold)
    var s18Normal by mutableStateOf(s18Normal)

    var s20SemiBold by mutableStateOf(s20SemiBold)

    var s22Bold by mutableStateOf(s22Bold)

    var s24Bold by mutableStateOf(s24Bold)

    var s28Bold by mutableStateOf(s28Bold)

    var s36Medium by mutableStateOf(s36Medium)
    var s36Bold by mutableStateOf(s36Bold)
}
