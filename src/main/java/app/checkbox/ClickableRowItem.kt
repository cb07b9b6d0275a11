/*
 * Draws a rounded, tappable row with a circle icon, a fixed label and a trash icon tinted with the
 * theme's secondary icon colour. The whole row is a single click target: a tap anywhere, including
 * on the trash icon, calls click, because neither icon has a handler of its own. The caller's
 * modifier is applied first, so its size and placement sit outside the clip and the click area,
 * while the inner padding sits inside them.
 */
package app.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

@Composable
fun showClickableRow(modifier: Modifier, click: () -> Unit) {

    // The interaction source is remembered so the same instance survives recomposition and a press
    // in progress keeps its ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colorResource(R.color.rippleColor)),
                onClick = { click() }
            )
            .then(Modifier.padding(vertical = 8.dp, horizontal = 12.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Khoanh tròn checkbox
        Image(
            painter = painterResource(R.drawable.ic_checkbox_circle),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )

        // weight(1f) lets the label fill the space between the two 20dp icons, which keeps the
        // trash icon pinned to the end of the row.
        Text(
            text = stringResource(R.string.use_last_page_2),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 4.dp),
            color = EsimColorDefaults.localColors.current.textPrimary,
            style = Typography.localTextStyles.current.medium16
        )

        // Delete icon
        Image(
            painter = painterResource(R.drawable.ic_trash_xmark_fill),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(
                EsimColorDefaults.localColors.current.iconSecondary,
                BlendMode.SrcIn
            )
        )
    }
}
