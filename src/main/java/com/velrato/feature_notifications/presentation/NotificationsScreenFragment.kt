package com.velrato.feature_notifications.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import javax.inject.Inject
import app.notifications3.NotificationsFragmentBase
import notificationsui.NotificationsViewModelFactory
import app.esim.theme.ThemeHost

/**
 * Renders NotificationsScreen with the fragment-scoped view model from viewModels(), which
 * outlives configuration changes.
 */
internal class NotificationsScreenFragment : NotificationsFragmentBase() {

    val viewModel: NotificationsScreenViewModel by viewModels()

    @Inject
    lateinit var viewModelFactory: NotificationsViewModelFactory

    @Composable
    override fun content() {
        ThemeHost(true) {
            NotificationsScreen(viewModel)
        }
    }

}
