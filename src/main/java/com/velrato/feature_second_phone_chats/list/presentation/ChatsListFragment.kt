/*
 * Hosts the chats list Compose screen. On creation it reads the phone argument and passes it to
 * the view model as an event. Its content draws the screen inside the theme and shows error
 * effects as short toasts.
 */
package com.velrato.feature_second_phone_chats.list.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.esim.theme.ThemeHost
import com.velrato.core.navigation.args.SecondPhoneArgs
import com.velrato.feature_second_phone_chats.list.presentation.ui.ChatsListScreen
import app.navigation.mapper.toSecondPhone

@AndroidEntryPoint
class ChatsListFragment : Hilt_ChatsListFragment() {
    private val viewModel: ChatsListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the parcelable under this key are missing, no OnArgsReceived event
        // is sent.
        arguments?.let { args ->
            BundleCompat.getParcelable(
                args,
                "ARG_PHONE_NUMBER",
                SecondPhoneArgs::class.java
            )?.let {
                // This runs on every onCreate, including after recreation, while viewModels()
                // keeps the same view model, so the view model can get this event more than once.
                viewModel.onAction(ChatsListEvent.OnArgsReceived(it.toSecondPhone()))
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            // The screen's effects follow LocalLifecycleOwner, the view's lifecycle owner in a ComposeView.
            ChatsListScreen(
                viewModel = viewModel,
                onShowError = { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
