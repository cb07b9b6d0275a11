/*
 * Holds a toolbar menu item's size, icon resource and a flag word. Only the flag word's 0x20 bit
 * is read, and it decides visibility.
 */
package com.synevik.library.utils.views.toolbar.simple

import com.synevik.library.R

internal class HcToolbarMenuItem(
        val size: Int,
        val iconRes: Int,
        flags: Int
) {
    val visible = flags and 0x20 != 0

    companion object {
        /**
         * The default's flags of 60 are 32+16+8+4, so the 0x20 bit is set and the item is visible.
         */
        fun createDefault() = HcToolbarMenuItem(
                size = 140,
                iconRes = R.drawable.ic_arrow_down_small,
                flags = 60
        )
    }
}
