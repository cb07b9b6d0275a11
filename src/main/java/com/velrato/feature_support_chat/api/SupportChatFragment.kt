/*
 * Hosts the support chat screen: when its content first enters composition, it sends the route's
 * thread id and the device's primary language to the view model, then draws the themed chat screen
 * bound to that view model.
 */
package com.velrato.feature_support_chat.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction
import com.velrato.feature_support_chat.internal.presentation.SupportChatViewModel
import com.velrato.feature_support_chat.internal.presentation.ui.SupportChatScreen
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SupportChatRoute
import supportchat.SupportChatBaseFragment
import app.esim.theme.ThemeHost

class SupportChatFragment : SupportChatBaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    private val viewModel: SupportChatViewModel by viewModels()

    /** The thread the route names, or null. */
    private val chatSource by lazy { requireRouteFromFragment<SupportChatRoute.SupportChat>().threadId }

    @Composable
    override fun ComposeContent() {
        // Keyed on Unit, this runs when the effect enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.onAction(
                SupportChatAction.OnArgsReceived(
                    threadId = chatSource,
                    locale = resources.configuration.locales[0].language
                )
            )
        }
        // The web view creation callback is left empty here.
        ThemeHost.ThemedContent(true) { SupportChatScreen(viewModel, onWebViewCreated = {}) }

    }

}
