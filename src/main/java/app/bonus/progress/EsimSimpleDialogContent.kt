/*
 * Lays out a dialog body as children of the caller's column: a header box, a divider and a
 * full-width action row. The header centres a bonus image, a title and a description in a column,
 * and overlays a close button at its top end. The close button calls onSecondaryClick, and the
 * bottom row calls onPrimaryClick while showing label in upper case. Colours and text styles are
 * read from currentEsimColors and currentEsimTokens wherever they are used.
 */
package app.bonus.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.esim.theme.currentEsimColors
import app.esim.theme.currentEsimTokens

/**
 * As a ColumnScope extension, this can only be called inside a Column, such as the content slot
 * ConfirmDialog passes. The header, divider and action row therefore stack vertically in the
 * caller's column.
 */
@Composable
internal fun ColumnScope.EsimSimpleDialogContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    label: String,
) {
    // A Box lets the close button overlap the centred column. The button is drawn after the
    // column, so it sits on top and receives taps in that corner.
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_bonus),
                contentDescription = null,
                modifier = Modifier
                    .size(269.dp, 160.dp),
            )
            // Fixed widths keep the title (279dp) and the description (313dp) inside the 353dp
            // width that ConfirmDialog sets, so long strings wrap instead of running edge to edge.
            Text(
                text = stringResource(R.string.dialog_esim_simple_title),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .width(279.dp),
                color = currentEsimColors().run { textPrimary },
                textAlign = TextAlign.Center,
                style = currentEsimTokens().run { bodyStyle },
            )
            Text(
                text = stringResource(R.string.dialog_esim_simple_description),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(313.dp),
                color = currentEsimColors().run { textMuted },
                textAlign = TextAlign.Center,
                style = currentEsimTokens().run { captionStyle },
            )
        }
        // Close button in the top end corner
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = CloseButtonTopPadding, end = CloseButtonEndPadding)
                .size(32.dp, 44.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(currentEsimColors().buttonBackground)
                .clickable(onClick = onSecondaryClick),
            contentAlignment = Alignment.Center,
        ) {
            // The 16dp icon is centred in a 32x44 box. The box's modifier order is padding, size,
            // clip, background, clickable, so the padding stays outside the tap target and the
            // background and ripple follow the 12dp rounded shape.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = currentEsimColors().iconPrimary,
            )
        }
    }

    // The divider separates the header from the action row and sits 40dp below the header box.
    HorizontalDivider(
        modifier = Modifier.padding(top = 40.dp),
        thickness = 0.dp,
        color = currentEsimColors().run { borderSecondary },
    )
    // clickable comes before padding, so the whole row, including the 25dp top and 24dp bottom
    // padding, is the tap target for onPrimaryClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onPrimaryClick)
            .padding(top = 25.dp, bottom = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // uppercase() uses the invariant locale, so a label "ok" shows as "OK" whatever the device
        // language.
        Text(
            text = label.uppercase(),
            color = currentEsimColors().textPrimary,
            style = currentEsimTokens().uppercaseBold13,
        )
    }
}
