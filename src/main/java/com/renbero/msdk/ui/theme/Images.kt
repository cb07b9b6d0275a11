/*
 * Keeps drawable resource IDs for the SDK's icons as Compose state and exposes a default set
 * through LocalImages.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import com.renbero.msdk.ui.R

/**
 * Four IDs come from the constructor. icon, logo, iconClose and iconInfo always start from fixed
 * resources, but they can be reassigned later like the rest.
 */
class Images(iconStart: Int, iconEnd: Int, iconBack: Int, iconAlert: Int) {
    var icon by mutableStateOf(R.drawable.ic_launcher_fonly)
    var iconStart by mutableStateOf(iconStart)
    var iconEnd by mutableStateOf(iconEnd)
    var logo by mutableStateOf(R.drawable.payment_page_logo)
    var iconBack by mutableStateOf(iconBack)
    var iconClose by mutableStateOf(R.drawable.close_red)
    var iconInfo by mutableStateOf(R.drawable.info_outline)
    var iconAlert by mutableStateOf(iconAlert)
}

/**
 * Used only when no provider exists; the four arguments map in order to iconStart, iconEnd,
 * iconBack and iconAlert.
 */
val LocalImages =
    staticCompositionLocalOf<Images> {
        Images(
            R.drawable.place_holder,
            R.drawable.help_outline,
            R.drawable.keyboard_back,
            R.drawable.hint_del,
        )
    }
