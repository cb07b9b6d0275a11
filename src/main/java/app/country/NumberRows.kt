/*
 * Provides shared size constants and two composables for the available-number screen.
 * AvailableNumberRow draws one rounded, clickable pill showing the dial code, followed by the
 * masked number in a smaller, dimmer style. It reports the row's countryCode to onClick unless the
 * row is loading. RowTitle stacks a caption and the country name, both aligned to the end edge.
 */
package app.country

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

val pillWidth = 86.dp
val iconSize = 20.dp
/**
 * iconPadding reuses iconSize, so both are 20 dp.
 */
val iconPadding = iconSize
val rowHeight = 24.dp
val rowSpacing = 12.dp

@Composable
fun AvailableNumberRow(
    row: AvailableNumberRowUiState,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pill's corners use iconSize, 20 dp, as their radius.
    val shape = RoundedCornerShape(iconSize)
    // While the row is loading, clicks are disabled but the pill is still drawn.
    val enabled = !row.isLoading

    val colors = EsimColorDefaults.localColors.current
    val typography = Typography.localTextStyles.current
    // The styled text is rebuilt only when the dial code, masked number, colors or typography
    // change.
    val displayPhoneNumber =
        remember(row.dialCode, row.maskedNumber, colors, typography) {
            buildAnnotatedString {
                withStyle(
                    typography.regular22.toSpanStyle().copy(color = colors.textPrimary),
                ) {
                    append(row.dialCode)
                }
                // Example: dialCode "+44" with an empty maskedNumber gives just "+44", with no
                // trailing space.
                if (row.maskedNumber.isNotEmpty()) {
                    append(" ")
                    withStyle(
                        typography.medium16.toSpanStyle().copy(color = colors.textDisabled),
                    ) {
                        append(row.maskedNumber)
                    }
                }
            }
        }

    Surface(
        modifier =
            modifier
                .fillMaxWidth()
                .widthIn(min = pillWidth)
                .clip(shape)
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                }
                .clickable(
                    enabled = enabled,
                    onClick = { onClick(row.countryCode) },
                ),
        shape = shape,
        color = colors.bgPrimary,
    ) {
        Box(
            modifier = Modifier.padding(all = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // medium16 is only the base style, and the spans above override it for each part.
                Text(
                    text = displayPhoneNumber,
                    style = typography.medium16,
                )
            }
        }
    }
}

@Composable
fun RowTitle(
    availableNumberCountry: String,
    modifier: Modifier = Modifier,
) {
    // Both lines are aligned to the end edge, and the country name is kept to one line.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = stringResource(id = R.string.available_number_country),
            style = Typography.localTextStyles.current.caption,
            color = EsimColorDefaults.localColors.current.textSecondary,
            textAlign = TextAlign.End,
        )
        Text(
            text = availableNumberCountry,
            style = Typography.localTextStyles.current.headline,
            color = EsimColorDefaults.localColors.current.textPrimary,
            maxLines = 1,
            textAlign = TextAlign.End,
        )
    }
}
