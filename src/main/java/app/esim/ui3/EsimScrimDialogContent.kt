/*
 * Builds the body of a caution dialog as ColumnScope content: a caution picture, a centered title,
 * a subtitle filled with the country name and code, and a ContactRow given onRetry. A divider and
 * a full-width OK row follow. An arrow icon overlays the header's top-end corner; it and the OK
 * row both call onConfirm, so they act the same. Colors and text styles come from the theme's
 * composition locals.
 */
package app.esim.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import kotlin.jvm.functions.Function3
import java.util.Locale

/**
 * Implementing the composable function type lets an instance be passed directly wherever
 * column-scoped composable content is expected. The callbacks and strings are fixed at
 * construction.
 */
class EsimScrimDialogContent(
    private val onConfirm: () -> Unit,
    private val onRetry: () -> Unit,
    private val countryName: String,
    private val countryCode: String
): @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        val colors =  EsimColorDefaults.localColors.current
        val textStyles =  Typography.localTextStyles.current

        // with(scope) brings ColumnScope into reach, so the OK row's
        // align(Alignment.CenterHorizontally) resolves against the caller's column. The Box below
        // supplies the BoxScope used by the icon's TopEnd alignment.
        with(scope) {
            // A Box rather than a Column, so the icon can lie on top of the header's corner
            // instead of taking a row of its own.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 12.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.pic_esim_page_caution),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 10.dp)
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 26.dp)
                            .padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.esim_page_settings_outdated_limit_title),
                            color = colors.textPrimary,
                            style = textStyles.semibold22,
                            textAlign = TextAlign.Center
                        )
                        // countryName and countryCode are passed as the first and second format
                        // arguments, in that order, to fill the resource's placeholders.
                        Text(
                            text = stringResource(id = R.string.esim_page_settings_outdated_limit_subtitle, countryName, countryCode),
                            color = colors.textSecondary,
                            style = textStyles.regular17,
                            textAlign = TextAlign.Center
                        )
                    }

                    // This is the only use of onRetry; ContactRow receives it together with 0.dp.
                    ContactRow(0.dp, onRetry)
                }

                // Clickable is applied before background and padding, so the tap area covers the
                // whole padded rounded background, not only the glyph.
                Icon(
                    painter = painterResource(id = R.drawable.ic_down_arrow),
                    contentDescription = "",
                    tint = colors.iconPrimary,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(onClick = onConfirm)
                        .background(colors.bgPrimary, RoundedCornerShape(12.dp))
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                )
            }

            // The divider sits outside the Box, directly in the caller's column, 40dp below the
            // header.
            Divider(
                Modifier
                    .padding(top = 40.dp)
                    .height(1.dp),
                color = colors.borderPrimary
            )

            // Clickable precedes height and padding, so the entire full-width, 64dp-tall row
            // responds to taps, not just the text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onConfirm)
                    .height(64.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                // Locale.ROOT keeps the uppercasing independent of the device locale, so letters
                // such as i do not turn into locale-specific capitals.
                Text(
                    text = stringResource(id = R.string.ok).uppercase(Locale.ROOT),
                    color = colors.textPrimary,
                    style = textStyles.bold13,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
