/*
 * Draws a dismissible promotional card in Compose. A rounded Box holds a cropped background image,
 * a Column with the title, description and a red full-width bonus button, and a small circular
 * close button in the top-right corner. The card surface and the bonus button both call onClick,
 * while the close button calls onCloseClick. Text styles come from LocalTextStyles, so the
 * function must run inside a composition that provides it.
 */
package app.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.LocalTextStyles

val cardCornerRadius = 20.dp
val smallSpacing = 8.dp
val verticalSpacing = 10.dp
val iconGap = smallSpacing
val textGap = 14.dp
val badgeSpacing = 3.dp
val iconSize = 36.dp
val titleColor = Color(0xFF000000)
/**
 * Alpha 0x99 is 153 of 255, so descriptions render as roughly 60% opaque black over the background
 * image.
 */
val descriptionColor = Color(0x99000000)
val bonusTextColor = Color(0xFFEDF0FA)
val buttonColor = Color(0xFFE5352C)
/**
 * Alpha 0x0D is 13 of 255, about 5% black, which gives the close button a faint circular backdrop.
 */
val bonusBackground = Color(0x0D000000)
val iconTint = Color(0xFF292D32)

@Composable
fun PromoCard(
    title: String,
    description: String,
    bonusText: String,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier)
{
    // Clipping comes before clickable so the press ripple follows the 20dp rounded corners rather
    // than the square bounds.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cardCornerRadius))
            .clickable(
                onClick = onClick,
            ),
    ) {
        // matchParentSize sizes the image to the Box after the Column has been measured, so the
        // picture never decides the card height. Crop fills that area and trims any overflow.
        Image(
            painter = painterResource(id = R.drawable.popup_frame_1),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .matchParentSize(),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                    ),
            ) {
                // weight(1f) gives the title all the Row width left after the spacer, so long
                // titles wrap instead of pushing into the corner.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = title,
                    color = titleColor,
                    style = LocalTextStyles.current.titleStyle,
                )
                // Reserves 36dp on the right so the title stays clear of the close button. The
                // description below uses the same width as its end padding.
                Spacer(
                    modifier = Modifier
                        .width(iconSize)
                )
            }
            Text(
                text = description,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 4.dp,
                        end = iconSize,
                    ),
                color = descriptionColor,
                style = LocalTextStyles.current.descriptionStyle,
            )
            // Modifier order matters here. The first padding acts as an outer margin, then clip,
            // background and clickable cover only the inset area, and the last 10dp padding sits
            // inside the red fill around the text.
            Text(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = smallSpacing,
                        end = 16.dp,
                        bottom = textGap,
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(size = smallSpacing))
                    .background(buttonColor)
                    .clickable(
                        onClick = onClick,
                    )
                    .padding(verticalSpacing),
                text = bonusText,
                color = bonusTextColor,
                style = LocalTextStyles.current.bonusStyle,
                textAlign = TextAlign.Center,
            )
        }
        // Drawn after the Column so it lies on top in the top-right corner, inset 8dp from both
        // edges.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = iconGap,
                    end = iconGap,
                )
                .clip(CircleShape)
                .background(bonusBackground)
                .clickable(
                    onClick = onCloseClick,
                )
                .padding(badgeSpacing),
            contentAlignment = Alignment.Center,
        ) {
            // The 14dp icon plus 3dp of padding on each side makes the circular button 20dp
            // across.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(textGap),
                tint = iconTint,
            )
        }
    }
}
