/*
 * Draws a 44 dp square clickable icon button and picks one of two rendering paths from the enabled
 * flag. When enabled, the icon is loaded with rememberDrawable and drawn fitted inside an inner
 * box, over a resource drawn behind the outer box. When disabled, the box is clipped to a rounded
 * shape, filled with the secondary background colour, and shows the icon through an Image. Both
 * paths wire onClick through singleClickable and mark the box with the Button role.
 */
package app.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors
import uikit.singleClickable
import app.ui.compose5.drawDrawableFitted
import app.ui.compose5.drawResourceBehind
import app.ui.compose5.rememberDrawable

private val actionIconSize = 44.dp
/**
 * The corner radius also serves as the icon's inner padding in both branches.
 */
private val cornerRadius     = 12.dp
private val iconShape    = RoundedCornerShape(cornerRadius)

@Composable
fun ActionIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {

    // Both branches use the same icon resource id; only the enabled branch draws its background
    // from a separate resource instead of a solid colour.
    if (enabled) {
        val clearIconRes = rememberDrawable(2131231184)
        Box(
            modifier = modifier
                .size(actionIconSize)
                .singleClickable(onClick = onClick)
                .drawResourceBehind(2131231066)
                .semantics { role = Role.Button }
        ) {
            // Horizontal padding equal to the 12 dp corner radius leaves an area 20 dp wide and 44
            // dp tall for the fitted icon.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = cornerRadius)
                    .drawDrawableFitted(clearIconRes, true),
            )
        }
    } else {
        // Clip comes before background, so the rectangular fill is cut to the 12 dp rounded
        // corners of iconShape.
        Box(
            modifier = modifier
                .size(actionIconSize)
                .singleClickable(onClick = onClick)
                .clip(iconShape)
                .background(color = AppColors.backgroundSecondary, shape = RectangleShape)
                .semantics { role = Role.Button },
            contentAlignment = Alignment.Center
        ) {
            // Padding of 12 dp on every side leaves a 20 by 20 dp box, and the image is scaled
            // with Fit to keep its aspect ratio.
            Image(
                painter = painterResource(2131231184),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(cornerRadius),
                contentScale = ContentScale.Fit
            )
        }
    }
}
