/*
 * Hosts the chat details screen in a Hilt-injected fragment whose view model receives the route's
 * phone and contact arguments once per creation. While the view is at least STARTED it keeps
 * running the view model's collectResults, and the Compose content renders ChatDetailsScreen with
 * an image opener and a toast callback.
 */
package com.velrato.feature_second_phone_chats.details.presentation

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost.ThemedContent
import app.locale.KeyboardUtils
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatDetailsFragment: Hilt_ChatDetailsFragment() {

    private val viewModel by viewModels<ChatDetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireRouteFromFragment() as SecondPhoneRoute.ChatDetails).let {
            viewModel.handleAction(ChatDetailsAction.OnArgsReceived(it.userPhone, it.friendPhone, it.contactId))
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment leaves the foreground.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on STOP and restarted on START, so results are gathered only
            // while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectResults()
            }
        }

        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    @Composable
    override fun ComposeContent() = ThemedContent(true) {
        ChatDetailsScreen(viewModel, ImageViewerOpener(this), {
            Toast.makeText(requireContext(), "ChatDetails: $it", Toast.LENGTH_SHORT).show()
        }, null)
    }
}
