/*
 * Draws a row of circular pager dots, one per page. The dot at selectedIndex gets activeColor and
 * the rest get inactiveColor. Each dot animates its color over animationDuration milliseconds
 * whenever selectedIndex changes, so the highlight fades from the old dot to the new one.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.mediumWhite
import com.velrato.core.ui_compose.styles.paleBlue

@Composable
fun CustomPagerIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    dotSize: Dp = 8.dp,
    spacing: Dp = 8.dp,
    activeColor: Color = paleBlue,
    inactiveColor: Color = mediumWhite,
    animationDuration: Int = 300
) {
    // spacedBy puts exactly spacing between neighbouring dots and none at the outer edges. The row
    // is count times dotSize plus (count - 1) times spacing wide, plus half a dotSize once the
    // selected dot has grown, so 3 dots at 8dp with the default spacing give 44dp.
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws nothing. An index outside 0 until count leaves every dot
        // inactive.
        repeat(count) { index ->
            //  Animate dot width (expands when selected)
            val dotWidth by animateDpAsState(
                targetValue = if (index == selectedIndex) dotSize * 1.5f else dotSize,
                animationSpec = tween(durationMillis = animationDuration)
            )

            //  Animate dot color
            val dotColor by animateColorAsState(
                targetValue = if (index == selectedIndex) activeColor else inactiveColor,
                animationSpec = tween(durationMillis = animationDuration)
            )

            Box(
                modifier = Modifier
                    .size(width = dotWidth, height = dotSize)
                    .clip(CircleShape)
                    .background(dotColor)
            )
        }
    }
}
