/*
 * Stacks three layers in one Box: a cropped background image at the bottom, the caller's content
 * in the middle, and, when showBorder is true, a thin highlight strip across the top edge.
 * Children draw in declaration order, so the image never covers the content and the strip sits
 * above both.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.strongOverlay

@Composable
fun TopRoundedBorderBox(
    modifier: Modifier,
    showBorder: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        Image(
            contentDescription = null,
            painter = painterResource(R.drawable.bg_content_background),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth()
        )
        content()
        if (showBorder) {
            // The strip is inset 1dp on the sides and top, clipped to 25dp top corners and 24dp
            // tall. It fades from strongOverlay to transparent along linearGradient's default
            // diagonal, which gives a soft rounded rim.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(1.dp, 1.dp, 1.dp, 0.dp)
                    .clip(RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp))
                    .height(24.dp)
                    .background(brush = Brush.linearGradient(listOf(strongOverlay, Color.Transparent)))
                    .align(Alignment.TopCenter)
            )
        }
    }
}
