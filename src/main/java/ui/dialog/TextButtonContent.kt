package ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.palette.paletteColor

/** Button label drawn in the color resolved from [colorToken]. */
fun textButtonContent(text: String, colorToken: String?): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        color = paletteColor(colorToken),
    )
}
