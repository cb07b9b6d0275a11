/*
 * Shows the notification permission screen as a full-size column with the shared primary gradient,
 * 20dp side padding and horizontally centred children. The content of the screen sits in a lazy
 * list inside that column.
 */
package com.velrato.feature_notifications.notification_permission.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.feature_notifications.notification_permission.NotificationPermissionScreenEvents
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel

@Composable
fun NotificationPermissionUi(
    viewState: NotificationPermissionViewModel.ViewState,
    screenEvents: NotificationPermissionScreenEvents
) {
    // The background comes before padding, so the gradient covers the whole screen and the padding
    // only insets the children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UiCommon.primaryGradient)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn {
        }
    }
}
