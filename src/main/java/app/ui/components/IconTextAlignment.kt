package app.ui.components

import androidx.compose.ui.Alignment

/** Vertical alignment of an icon beside a one-line label: each child centred in the row's height. */
class IconTextAlignment : Alignment.Vertical {
    override fun align(size: Int, space: Int): Int = Alignment.CenterVertically.align(size, space)
}
