/*
 * Draws an empty list's placeholder column: a picture above a centred line of text, both in the
 * middle of the given space, coloured and styled from the theme's composition locals.
 */
package placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import uikit.DrawableImage

/** An empty list's placeholder: the [iconRes] picture over [text], centred in the space. */
@Composable
fun EmptyState(iconRes: Int, text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its own size or padding applies before the fill and
    // the 32 dp side margins.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DrawableImage(iconRes)
        Text(
            text = text,
            color = EsimColorDefaults.localColors.current.textSecondary,
            style = Typography.localTextStyles.current.body,
            textAlign = TextAlign.Center,
        )
    }
}
