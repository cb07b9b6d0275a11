/*
 * Shows the app's contact list (AppContactsScreen) from the activity-scoped view model, so its
 * state and its effects (a tapped contact, a cleared search) are shared with the host activity and
 * outlive this view.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.esim.theme.ThemeHost
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ui.AppContactsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppContactsFragment : Hilt_AppContactsFragment() {

    private val viewModel: AppContactsViewModel by activityViewModels()

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            AppContactsScreen(viewModel = viewModel)
        }
    }
}
