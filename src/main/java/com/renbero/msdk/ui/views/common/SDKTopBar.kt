/*
 * The top bar of the SDK's sheets: an optional back arrow, the title, and an optional close
 * button, in the theme's text color and icons.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.theme.SDKTheme

/**
 * Both callbacks are optional. The back arrow shows only when onBack is given, while the close
 * button shows by default; with onClose left at its default, tapping it does nothing.
 */
@Composable
fun SDKTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    showClose: Boolean = true,
    onClose: () -> Unit = {},
    onBack: (() -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onBack drops the arrow and its spacer together, so the title starts at the left
        // edge with no gap.
        onBack?.let {
            IconButton(onClick = it, modifier = Modifier.size(24.dp).testTag("BACK_BUTTON")) {
                Icon(
                    painter = painterResource(SDKTheme.images.iconBack),
                    contentDescription = null,
                    tint = SDKTheme.colors.text
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) gives the title all the width the buttons leave, which pushes the close
        // button to the right edge. A null title shows as empty text, and a long one ends in an
        // ellipsis after two lines.
        Text(
            modifier = Modifier.weight(1f).testTag("TOP_BAR_TITLE_TEXT"),
            text = title ?: "",
            style = SDKTheme.typography.s18SemiBold,
            color = SDKTheme.colors.text,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // With showClose false the spacer goes too, so the title reaches the end of the row.
        if (showClose) {
            Spacer(modifier = Modifier.width(12.dp))
            IconButton(onClick = onClose, modifier = Modifier.size(24.dp).testTag("CLOSE_BUTTON")) {
                Icon(
                    painter = painterResource(SDKTheme.images.iconClose),
                    contentDescription = null,
                    tint = SDKTheme.colors.text
                )
            }
        }
    }
}
