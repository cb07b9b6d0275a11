/*
 * Provides two small composables: a centered column with a value over a label, and a decorative
 * image that fills the available height. Both texts are limited to one line with ellipsis, so long
 * strings are cut off rather than wrapped.
 */
package app.quavavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.LocalAppTypography

@Composable
fun ValueLabel(
    value: String,
    label: String,
    modifier: Modifier
) {
    // The 4.dp horizontal padding is chained after the caller's modifier, so it applies inside
    // whatever size or padding the caller sets.
    Column(
        modifier = modifier.padding(
            horizontal = 4.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            style = LocalAppTypography.current.title,
            color = colorResource(2131100642),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The label appears under the value with a 4.dp gap. It is upper-cased with
        // String.uppercase(), which uses the invariant locale.
        Text(
            modifier = Modifier.padding(
                top = 4.dp
            ),
            text = label.uppercase(),
            style = LocalAppTypography.current.caption,
            color = colorResource(2131100647),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun Icon() {
    // With no content description, accessibility services skip this image. FillHeight scales it to
    // the full height and lets the width follow its aspect ratio.
    Image(
        painter = painterResource(2131231255),
        contentDescription = null,
        modifier = Modifier.fillMaxHeight(),
        contentScale = ContentScale.FillHeight
    )
}
