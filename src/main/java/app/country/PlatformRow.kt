/*
 * Draws one tappable row for a platform, with a circular icon and a single-line name on a
 * caller-chosen background color. PlatformRow reports only the code string on click, not the name.
 * Sizes and the shape come from the private PlatformRowDefaults.
 */
package app.country

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
internal fun PlatformRow(
    code: String,
    name: String,
    @DrawableRes iconRes: Int,
    color: Color,
    onClick: (String) -> Unit
) {
    // textPadding is applied outside the clip as vertical spacing between rows. contentPadding is
    // applied after clickable, so the whole padded card responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = PlatformRowDefaults.textPadding)
            .clip(PlatformRowDefaults.cornerShape)
            .background(color = color)
            .clickable(role = Role.Button) {
                onClick(code)
            }
            .padding(PlatformRowDefaults.contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is cropped to a circle and marked decorative with a null description.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(PlatformRowDefaults.iconSize)
                .clip(CircleShape)
        )
        // The weight lets the name fill the rest of the row and ellipsize when it is long.
        Text(
            text = name,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.bodyMedium,
        )
    }
}

/**
 * This uses the same 20% rounded shape as NumberRowShape, so both row kinds look alike.
 */
private object PlatformRowDefaults {
    val cornerShape = RoundedCornerShape(20)
    val contentPadding = 16.dp
    val textPadding = 2.dp
    val iconSize = 32.dp
}
