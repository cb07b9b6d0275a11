/*
 * Builds title rows from a fixed-size rounded icon tile followed by a title, with either a
 * description below it or a caller-supplied trailing slot, plus a two-line caption text. The tile
 * and icon dimensions come from the top-level constants, and every title uses the theme's title
 * style.
 */
package plan.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.Typography

/**
 * Width and height in dp of the icon tile drawn by DrawIcon, giving a 30 by 38 tile.
 */
const val smallSize = 30F
const val largeSize = 38F
val cardShape = RoundedCornerShape(8.dp)

/**
 * Used as the dp size of the icon inside the tile, so a 14 dp icon sits centered in the 30 by 38
 * tile.
 */
const val spacing = 14F

@Composable
fun TitleWithDescription(
    size: Int,
    title: String,
    description: String,
    modifier: Modifier? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        DrawIcon(size = size)

        // weight(1f) gives the text column all width left after the icon, and the 8 dp start
        // padding separates it from the tile.
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, fill = false),
                    color = colorResource(id = R.color.color_text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.current.title
                )
            }

            Text(
                text = description,
                modifier = Modifier.padding(top = 4.dp),
                color = colorResource(id = R.color.color_text_secondary),
                style = Typography.current.subtitle
            )
        }
    }
}

@Composable
fun DrawIcon(
    size: Int,
    modifier: Modifier? = null
) {
    // The size argument is passed straight through as the drawable resource id of the icon.
    val painter = painterResource(id = size)
    Box(
        modifier = Modifier
            .size(smallSize.dp, largeSize.dp)
            .background(colorResource(id = R.color.color_icon_background), cardShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(spacing.dp),
            tint = colorResource(id = R.color.color_text_primary)
        )
    }
}

@Composable
fun TitleWithTrailing(
    size: Int,
    title: String,
    modifier: Modifier? = null,
    trailing: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DrawIcon(size = size)

        // weight(1f) gives the title the space between the icon and the trailing content, wrapping
        // to two lines before ellipsizing.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, end = 4.dp),
            color = colorResource(id = R.color.color_white),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.current.title
        )

        // trailing runs in this RowScope, so it can use row weight and alignment and always sits
        // after the title.
        trailing()
    }
}

@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.color_text_primary)
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = Typography.current.title
    )
}
