/*
 * Returns a RowScope content lambda that draws a 28 dp SizedIcon for index, then a single-line
 * label in the primary text color that is cut off with an ellipsis, then a price text in
 * priceColor.
 */
package app.country

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

internal fun NumberRowContent(
    index: Int,
    label: String,
    priceColor: Color,
    countryCode: String,
): @Composable RowScope.() -> Unit =
    {
        SizedIcon(index, 28.dp)
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            color = EsimColorDefaults.LocalColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.localTextStyles.current.rowSubtitle,
        )
        val priceFill =
            Modifier.padding(start = 4.dp).weight(1f)
        Text(
            text = stringResource(2131886691, countryCode),
            modifier = priceFill,
            color = priceColor,
            maxLines = 1,
            style = Typography.localTextStyles.current.rowSubtitle,
        )
    }
