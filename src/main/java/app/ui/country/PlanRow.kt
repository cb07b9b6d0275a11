/*
 * Draws one region plan row with an icon on the left, the title and country text stacked in the
 * middle, and the price on the right. The row sits on a rounded, tappable secondary background.
 * The middle column takes whatever width is left, so long title or country text is cut to one line
 * with an ellipsis instead of pushing the price off the row. Colors come from
 * EsimColorDefaults.current and text styles from Typography.localTextStyles.current.
 */
package app.ui.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.constants2.RegionRowUi
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import androidx.compose.material3.Text

val planRowShape = RoundedCornerShape(12.dp)
/**
 * The icon box is 38 dp wide by 28 dp tall. ContentScale.Fit scales the image to fit inside that
 * box without cropping it.
 */
val iconWidth = 38f
val iconHeight = 28f

@Composable
fun PlanRow(
    row: RegionRowUi,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Order of the modifiers matters here. The outer 2 dp vertical padding stays outside the clip
    // and click area. The background and ripple follow planRowShape. The final 16 dp padding is
    // inside the tappable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(planRowShape)
            .background(EsimColorDefaults.current.bgSecondary)
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left thumbnail
        Image(
            painter = painterResource(row.bundleImageRes),
            contentDescription = null,
            modifier = Modifier.size(width = iconWidth.dp, height = iconHeight.dp),
            contentScale = ContentScale.Fit
        )


        // weight(1f) gives this column the width left over after the icon and price have taken
        // their natural widths.
        Column(
            modifier = Modifier
                .padding(start = 8.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = row.bundleTitle,
                style = Typography.localTextStyles.current.regular16,
                color = EsimColorDefaults.current.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = row.countriesText,
                modifier = Modifier.padding(top = 4.dp),
                style = Typography.localTextStyles.current.medium12,
                color = EsimColorDefaults.current.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The price is limited to one line but has no ellipsis. Because the middle column is
        // weighted, the price is measured before it and keeps its full width.
        Text(
            text = row.fromPriceText,
            style = Typography.localTextStyles.current.regular13,
            color = EsimColorDefaults.current.textSecondary,
            maxLines = 1,
        )
    }
}
