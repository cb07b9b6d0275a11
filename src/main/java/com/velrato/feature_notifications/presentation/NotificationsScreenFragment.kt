package com.velrato.feature_notifications.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import com.velrato.feature_notifications.presentation.ui.NotificationsScreen

/**
 * Renders NotificationsScreen with the fragment-scoped view model from viewModels(), which
 * outlives configuration changes. Chats and calls the screen opens go through the view model's
 * navigator.
 */
internal class NotificationsScreenFragment : Hilt_NotificationsScreenFragment() {

    val viewModel: NotificationsScreenViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            NotificationsScreen(
                viewModel,
                onOpenChat = viewModel.navigator::navigateToSecondPhoneMessage,
                onStartCall = viewModel.navigator::navigateToSecondPhoneCall,
                modifier = Modifier
            )
        }
    }

}
