package alignment

import androidx.compose.ui.Alignment

/**
 * Vertical alignment for a row that holds an icon beside text that may wrap: the item is put at
 * the top of the row, level with the text's first line rather than centred on all its lines.
 */
class FirstLineAlignment : Alignment.Vertical {
    override fun align(size: Int, space: Int): Int = 0
}
