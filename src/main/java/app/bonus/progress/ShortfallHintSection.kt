/*
 * Renders a compact hint card that shows an image, a title and a line naming the bonus threshold,
 * and it takes only the preformatted threshold string. Unlike the progress card, it reads colours
 * and typography from the LocalAppColors and LocalAppTypography composition locals. Its background
 * comes from a colour resource.
 */
package app.bonus.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Threshold hint card: an image next to the title and a line that names
 * the bonus threshold.
 */
@Composable
fun renderThresholdHint(
    formattedThreshold: String,
    modifier: Modifier = Modifier,
) {
    // The clip precedes the background so the resource colour is cut to the rounded shape. The
    // small vertical padding leaves the 56dp image to set most of the row height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(2131100643))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131231618),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // The title uses the same string resource id as the progress card title.
            Text(
                text = stringResource(2131886173),
                style = LocalAppTypography.current.titleStyle,
                color = LocalAppColors.current.primaryText,
            )
            // The threshold fills the single format argument of this resource.
            Text(
                text = stringResource(2131886168, formattedThreshold),
                style = LocalAppTypography.current.bodyStyle,
                color = LocalAppColors.current.primaryText,
                modifier = Modifier.padding(top = 2.dp),
            )
        }
    }
}
