package app.ui.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.nonScaled

/** A section's title: the text of [titleRes] in the title style and the primary text colour, not scaled with the font size. */
@Composable
fun SectionTitle(titleRes: Int, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(titleRes),
        modifier = modifier,
        color = LocalAppColors.current.primary,
        style = LocalAppTypography.current.title.nonScaled(LocalDensity.current),
    )
}
