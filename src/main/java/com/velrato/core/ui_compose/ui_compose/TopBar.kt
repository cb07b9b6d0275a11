/*
 * Compose top bar with a single row that holds only a back icon button.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.velrato.core.ui_compose.styles.AppColors

/**
 * A plain top bar holding only the back button (the same arrow as [TopBarWithSearch]'s), which
 * calls [onBackClick].
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // The row fills the width and centres its child vertically, so a taller modifier keeps the
    // arrow centred.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            // The tint from AppColors.current.iconPrimary recolours the vector arrow to match the
            // theme.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icon_arrow_back),
                contentDescription = null,
                tint = AppColors.current.iconPrimary
            )
        }
    }
}
