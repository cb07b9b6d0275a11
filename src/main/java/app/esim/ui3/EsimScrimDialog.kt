/*
 * Fills an EsimScrimDialog with a header holding an image, a title and an HTML description, and a
 * close icon laid over the header's top-right corner. Below them come a divider and a full-width
 * text button. The close icon and the bottom button both call the same onDismiss that is handed to
 * EsimScrimDialog.
 */
package app.esim.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.esim.ui3.EsimScrimDialog

/**
 * Returns whatever EsimScrimDialog returns. Colors and text styles are read from composition
 * locals, so they follow the theme provided above this call.
 */
@Composable
fun showScrimDialog(onDismiss: () -> Unit) = EsimScrimDialog(onDismiss = onDismiss) {
    val colors = EsimColorDefaults.localColors.current
    val typography = Typography.localTextStyles.current
    // Box stacks its children, so the close icon drawn after the column sits on top of it instead
    // of pushing it down.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_scrim_dialog),
                contentDescription = ""
            )
            Text(
                text = stringResource(R.string.esim_iccid_scrim_dialog_title),
                style = typography.semibold22,
                color = colors.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 34.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp)
            )
            // The description is an HTML formatted resource.
            val description = AnnotatedString.fromHtml(stringResource(R.string.esim_iccid_scrim_dialog_desc))
            // remember keyed on description hands back the cached instance while the new value
            // equals the old one, but fromHtml above still runs on every recomposition.
            Text(
                text = remember(description) { description },
                style = typography.regular17,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            )
        }
        // clickable comes before background and padding, so the tappable area includes the 8 by 16
        // dp padding and not just the icon glyph.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "",
            tint = colors.iconSecondary,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable(onClick = onDismiss)
                .background(colors.bgTertiary, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 16.dp)
        )
    }
    HorizontalDivider(
        modifier = Modifier
            .padding(top = 40.dp)
            .height(1.dp),
        color = colors.borderPrimary
    )
    // The horizontal align modifier only exists in a column scope, so this content stacks
    // vertically: header box, divider, then this 64 dp row. clickable precedes height and padding,
    // so the whole row responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onDismiss)
            .height(64.dp)
            .padding(horizontal = 16.dp)
            .align(Alignment.CenterHorizontally),
        contentAlignment = Alignment.Center
    ) {
        // Kotlin's uppercase() with no argument is locale-invariant, so the label is not
        // uppercased by device-locale rules.
        Text(
            text = stringResource(R.string.take_me_back_to_esims).uppercase(),
            color = colors.textPrimary,
            style = typography.bold13,
            textAlign = TextAlign.Center
        )
    }
}
