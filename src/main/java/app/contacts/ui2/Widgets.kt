package app.contacts.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.drawDrawable
import uikit.nonScaled
import uikit.rememberDrawable

/** The side padding of the contact details' content column. */
val contentHorizontalPadding: Dp = 20.dp

private val ActionButtonHeight = 56.dp
private val ActionButtonShape = RoundedCornerShape(12.dp)
private val AvatarSize = 80.dp

/**
 * A full-width text button of the contact details (add, block, unblock): [text] centred in [color]
 * on the card background; taps reach [onClick] only while [enabled].
 */
@Composable
fun actionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    color: Color = LocalAppColors.current.accent,
    enabled: Boolean = true,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ActionButtonHeight)
            .clip(ActionButtonShape)
            .background(LocalAppColors.current.cardBackground)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            maxLines = 1,
            style = LocalAppTypography.current.button.copy(textAlign = TextAlign.Center).nonScaled(LocalDensity.current),
        )
    }
}

/**
 * The contact's avatar: the empty-avatar drawable while [visible] (no initials), else the initials
 * drawn on the avatar background (the drawables the chat list's avatars use).
 */
@Composable
fun InitialsAvatar(initials: String, visible: Boolean, modifier: Modifier) {
    val drawable = rememberDrawable(if (visible) 2131231111 else 2131231121)
    Box(
        modifier = drawDrawable(modifier.size(AvatarSize), drawable),
        contentAlignment = Alignment.Center,
    ) {
        if (!visible) {
            Text(
                text = initials,
                color = LocalAppColors.current.primary,
                style = LocalAppTypography.current.title.nonScaled(LocalDensity.current),
            )
        }
    }
}
