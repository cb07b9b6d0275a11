/*
 * Draws one fixed-height, rounded, clickable dialling-code row. The shell gets the shape, colour
 * and click handler, and NumberRowContent gets the index, name, price colour and code.
 */
package app.country

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The Int argument is a percentage, so corners scale with the smaller side of the row.
 */
val rowShape = RoundedCornerShape(12)

val rowHeight = 56.dp

@Composable
fun CountryCodeRow(
    countryIso: String,
    phoneCode: String,
    name: String,
    index: Int,
    backgroundColor: Color,
    priceColor: Color,
    onClick: (countryIso: String) -> Unit
) {
    // The click lambda captures countryIso, so the caller learns which row was tapped.
    RowShell(
        shape = rowShape,
        backgroundColor = backgroundColor,
        onClick = { onClick(countryIso) },
        height = rowHeight,
        content = {
            NumberRowContent(index, name, priceColor, phoneCode)
        }
    )
}
