/*
 * Shared sizes, a shape and stateless composables for the country summary UI: a tappable
 * full-width card, a small icon-and-text info row, a price label and a round icon. Text color and
 * text styles come from the theme's current values at composition, so these must run inside that
 * theme. None of the composables holds state; callers pass colors, callbacks and content.
 */
package app.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.format.PriceFormatter
import java.util.Locale

object SummaryViews {

    /**
     * Used as the vertical outer gap around each card, not as a stroke width.
     */
    val borderWidth = 2.dp
    val cardPadding = 12.dp
    /**
     * A shape, not a padding: the Int form rounds each corner at 6 percent of the smaller side,
     * and it clips InfoRow.
     */
    val defaultPadding = RoundedCornerShape(6)

    // Full-width clickable row card; border, when given, fixes the card's height.
    @Composable
    fun ClickableCard(
        shape: Shape,
        containerColor: Color,
        onClick: () -> Unit,
        border: Dp? = null,
        content: @Composable RowScope.() -> Unit
    ) {
        // Order matters: the outer padding comes before clip and background, so the 2dp gap stays
        // uncolored. The height comes before clip, so border = 48.dp gives a 48dp card in a 52dp
        // slot. Clickable comes before the inner padding, so taps and the ripple cover the whole
        // clipped card.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = borderWidth)
                .then(if (border != null) Modifier.height(border) else Modifier)
                .clip(shape)
                .background(containerColor)
                .clickable(role = Role.Button, onClick = onClick)
                .padding(cardPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Runs in RowScope, so callers can use weight and align on their children.
            content()
        }
    }

    @Composable
    fun InfoRow(containerColor: Color, modifier: Modifier) {
        // The caller's modifier comes before clip and background, so size and placement given by
        // the caller lie outside the rounded, colored area.
        Row(
            modifier = modifier
                .clip(defaultPadding)
                .background(containerColor)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(2131231698),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            // Longer text is cut off after two lines.
            Text(
                text = stringResource(2131886650),
                modifier = Modifier.padding(start = 4.dp),
                color = EsimColorDefaults.localColors.current.text,
                maxLines = 2,
                style = Typography.localTextStyles.current.regular11
            )
        }
    }

    // modifier and appear are not applied; the label always uses its own layout.
    @Composable
    fun PriceLabel(v: Double, color: Color, modifier: Modifier, appear: Boolean) {
        Column(
            modifier = Modifier.padding(start = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // Locale.ROOT makes the uppercasing independent of the device language.
            Text(
                text = stringResource(2131886632).uppercase(Locale.ROOT),
                color = color,
                style = Typography.localTextStyles.current.regular11
            )
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131231673),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
                // The formatted price is inserted as the format argument of the string resource.
                Text(
                    text = stringResource(2131886716, PriceFormatter.format(v)),
                    modifier = Modifier.padding(start = 2.dp),
                    color = EsimColorDefaults.localColors.current.text,
                    style = Typography.localTextStyles.current.label
                )
            }
        }
    }

    @Composable
    fun SizedIcon(iconRes: Int, size: Dp) {
        // Crop fills the square size box before the circle clip, so a non-square image shows as a
        // full circle of diameter size, with its edges cut off.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(size).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
