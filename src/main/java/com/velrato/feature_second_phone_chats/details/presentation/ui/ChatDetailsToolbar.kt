/*
 * Draws the chat's top bar from UiState and two callbacks. A spacer of topInset height comes
 * first, then TopBar with the back button, the friend name cut to one line with an ellipsis, and
 * the info action. onBack and onInfo are passed through to the buttons as they are.
 */
package com.velrato.feature_second_phone_chats.details.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.hilt.fragment.UiState
import components.BackIconButton
import components.TopBar
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The chat's top bar below the status bar: back, the friend's name, and the contact-info button
 * (only for an existing chat; a new message has no friend yet).
 */
@Composable
internal fun ChatDetailsToolbar(
    uiState: UiState,
    topInset: Dp,
    onBack: () -> Unit,
    onInfo: () -> Unit,
) {
    Column {
        // The height comes from the caller; with zero the bar starts at the top edge.
        Spacer(Modifier.height(topInset))
        // For a new message, actions is null, so TopBar gets no action slot at all.
        TopBar(
            navigationIcon = { BackIconButton(onBack) },
            actions = if (uiState.isNewMessage) null else {
                {
                    IconButton(onClick = onInfo) {
                        // With a null content description, accessibility services have no label
                        // for this button.
                        Icon(Icons.Outlined.Info, contentDescription = null, tint = LocalAppColors.current.iconPrimary)
                    }
                }
            },
            title = {
                Text(
                    text = uiState.friendName,
                    style = LocalAppTypography.current.title,
                    color = LocalAppColors.current.primaryText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
        )
    }
}
