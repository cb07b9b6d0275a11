/*
 * Shows a string resource in upper case as a sheet title, in the given color, with 16 dp above it
 * and 6 dp below.
 */
package app.country

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.esim.theme.Typography

@Composable
internal fun UpperCaseText(
    @StringRes titleRes: Int,
    textColor: Color,
) {
    Text(
        text =
            stringResource(titleRes).uppercase(Locale.ROOT),
        modifier =
            Modifier.padding(
                top = 16.dp,
                bottom = 6.dp,
            ),
        color = textColor,
        style = Typography.localTextStyles.current.sheetTitle,
    )
}
