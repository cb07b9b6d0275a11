/*
 * Renders the bonus progress card from a BonusProgressUiState whose amounts arrive already
 * formatted, so this code only clamps the progress fraction, animates toward it and chooses which
 * string resources to show. When a new state arrives, the progress animation moves from the value
 * on screen to the new target instead of jumping. The two spacing values declared here set the
 * size of the dot between the amount line and the shortfall line and the gap around it.
 */
package app.bonus.progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import theme.AppTheme

/**
 * Used here as the diameter of the dot separator in the bottom row.
 */
val smallSpacingDp: Dp = 4.dp
/**
 * Used here as the horizontal padding on each side of the dot separator.
 */
val mediumSpacingDp: Dp = 8.dp

/**
 * Bonus progress card: an icon with the title and a subtitle that depends on
 * [BonusProgressUiState.qualifies], an animated progress bar driven by
 * [BonusProgressUiState.progress] (clamped to 0..1), and a row with the
 * current/threshold amounts, a dot separator and the uppercased shortfall line.
 */
@Composable
fun renderBonusProgress(
    state: BonusProgressUiState,
    modifier: Modifier = Modifier,
) {

    // Clamping keeps the bar in range when the state holds an out-of-range fraction: 1.4 becomes
    // 1.0 and -0.2 becomes 0.0.
    val currentProgress = state.progress.coerceIn(0f, 1f)
    // The animated state remembers the last shown value across recompositions and animates from it
    // to each new clamped target with the default spec. The label only names the animation for
    // tooling.
    val animatedProgress = animateFloatAsState(
        targetValue = currentProgress,
        label = "bonus-progress",
    )
    val formattedThreshold = state.formattedThreshold

    // The clip comes before the background so the card colour follows the rounded corners. The
    // padding comes last so it insets the content inside the coloured area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.cardBackground)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Icon(
                painter = painterResource(2131231620),
                contentDescription = null,
                tint = AppTheme.colors.iconTint,
                modifier = Modifier.size(24.dp),
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = stringResource(2131886173),
                    style = AppTheme.typography.titleStyle,
                    color = AppTheme.colors.primaryText,
                )
                Text(
                    text = if (state.qualifies) {
                        stringResource(2131886176)
                    } else {
                        // The formatted threshold fills the format argument of the resource, so
                        // the not-yet-qualified subtitle names the threshold amount.
                        stringResource(2131886175, formattedThreshold)
                    },
                    style = AppTheme.typography.bodyStyle,
                    color = AppTheme.colors.secondaryText,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }

        // Passing a lambda lets the indicator read animatedProgress.value itself, so animation
        // frames redraw the bar without recomposing the whole card. The butt cap, zero gap and
        // empty stop indicator draw a single plain fill, and the outer clip rounds the ends of the
        // bar.
        LinearProgressIndicator(
            progress = { animatedProgress.value },
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(6.dp)
                .clip(RoundedCornerShape(3.dp)),
            color = AppTheme.colors.progressIndicator,
            trackColor = AppTheme.colors.progressTrack,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )

        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131886178, state.formattedCurrent, formattedThreshold),
                style = AppTheme.typography.captionStyle,
                color = AppTheme.colors.captionText,
            )

            // An empty Box drawn as the dot. Because the padding comes before the size, the 8dp on
            // each side is added around the 4dp circle rather than taken out of it, so the Box
            // takes 20dp of width.
            Box(
                modifier = Modifier
                    .padding(horizontal = mediumSpacingDp)
                    .size(smallSpacingDp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.separator),
            )

            // Falls back to a generic label when no shortfall is known.
            val shortfallText = state.formattedShortfall
                ?.let { stringResource(2131886177, it) }
                ?.uppercase(Locale.ROOT)
                ?: stringResource(2131886179).uppercase(Locale.ROOT)

            // Both branches of shortfallText are uppercased with Locale.ROOT, so the casing does
            // not change with the device language.
            Text(
                text = shortfallText,
                style = AppTheme.typography.captionStyle,
                color = AppTheme.colors.captionText,
            )
        }
    }
}
