/*
 * Draws a tappable price banner from a BestPriceBannerUiState. A stretched background image fills
 * a fixed-height box, and an inset card centred in it shows the amount and region/duration on the
 * left and the price on the right. A small label badge sits over the card's top-right corner. The
 * caller supplies the state, the click handler and the outer modifier, and the card's clickable
 * modifier sends taps to onClick.
 */
package app.quavavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.LocalTypography
import app.esim.ui.R

/**
 * Used as the outer box's height, so the banner is always 140dp tall whatever its width.
 */
private val cardWidth = 140.dp
private val cardShape = RoundedCornerShape(20.dp)
private val labelShape = RoundedCornerShape(8.dp)

@Composable
fun BestPriceBannerContent(
    state: BestPriceBannerUiState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(cardWidth),
        contentAlignment = Alignment.Center,
    ) {
        // FillBounds stretches the artwork to the box's exact size and ignores its aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_upper_cloud_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {},
            contentScale = ContentScale.FillBounds,
        )

        // Inset 20dp on each side and 80dp tall; the card fills these bounds and the badge is
        // aligned within them too.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
                .height(80.dp)
        ) {
            // Modifier order matters here. Clipping first keeps both gradient layers inside the
            // rounded shape, and the vertical gradient fades a top tint over the horizontal one.
            // Clickable sits outside the padding so the whole card responds, and padding comes
            // last so it only insets the content. The horizontal gradient ends at 270dp, converted
            // to pixels for the current density, so on wider cards the remaining area keeps the
            // end colour.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(cardShape)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color(0xFF0379A0), Color(0xFF101324)),
                            endX = with(LocalDensity.current) { 270.dp.toPx() },
                        )
                    )
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color(0xFF212D3C), Color.Transparent),
                        )
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.gray_3),
                        shape = cardShape,
                    )
                    .clickable(onClick = onClick)
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives this column all the width left after the price, so the amount and
                // region text ellipsize while the price keeps its full width.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = state.amount,
                        modifier = Modifier.padding(end = 8.dp),
                        color = colorResource(R.color.white),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.medium22,
                    )
                    Text(
                        text = state.regionAndDuration,
                        color = colorResource(R.color.white),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.regular12,
                    )
                }
                Text(
                    text = state.price,
                    color = colorResource(R.color.white),
                    maxLines = 1,
                    style = LocalTypography.current.medium14,
                )
            }

            // Declared after the card so it draws on top of it, and the -14dp offset lifts it over
            // the card's top edge at the right corner. The background is clipped to the 8dp shape
            // before the 2dp border is drawn around it.
            Text(
                text = state.label,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-14).dp)
                    .clip(labelShape)
                    .background(color = colorResource(R.color.re_green))
                    .border(
                        width = 2.dp,
                        color = colorResource(R.color.label_border),
                        shape = labelShape,
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = colorResource(R.color.white),
                style = LocalTypography.current.medium10,
            )
        }
    }
}
