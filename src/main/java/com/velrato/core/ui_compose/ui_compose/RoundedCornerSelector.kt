/*
 * Draws a dashed selector image that switches between a selected and an unselected drawable and
 * tint. It is clickable only when the caller passes a non-null onClick.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors

@Composable
fun SelectorIcon(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Both the drawable and the tint (below) follow the selected flag, so the two always change
    // together.
    val drawableRes = if (selected) R.drawable.bg_dash_selected else R.drawable.bg_dash_unselected

    Image(
        painter = painterResource(drawableRes),
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = onClick != null, onClick = remember(onClick) { { onClick?.invoke() } }),
        colorFilter = ColorFilter.tint(
            if (selected) AppColors.LocalAppColors.current.selectedIconTint
            else AppColors.LocalAppColors.current.unselectedIconTint
        )
    )
}
