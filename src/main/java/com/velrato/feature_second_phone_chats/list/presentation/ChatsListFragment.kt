package com.velrato.feature_second_phone_chats.list.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import common.BaseFragment
import app.esim.theme.ThemeHost
import com.velrato.core.navigation.args.SecondPhoneArgs
import com.velrato.feature_second_phone_chats.list.presentation.ui.ChatsListScreen
import app.navigation.mapper.toSecondPhone

class ChatsListFragment : BaseFragment() {
    private val viewModel: ChatsListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs again when the fragment is recreated, so the view model, which survives recreation,
        // receives OnArgsReceived again. Missing arguments or no parcelable send nothing.
        arguments?.let { args ->
            BundleCompat.getParcelable(
                args,
                "ARG_PHONE_NUMBER",
                SecondPhoneArgs::class.java
            )?.let {
                viewModel.onAction(ChatsListEvent.OnArgsReceived(it.toSecondPhone()))
            }
        }
    }

    @Composable
    override fun Content() {
        ThemeHost.ThemedContent(true) {
            // Uses viewLifecycleOwner, so the screen follows the view's lifecycle rather than the
            // fragment's.
            ChatsListScreen(
                viewModel = viewModel,
                lifecycleOwner = viewLifecycleOwner
            )
        }
    }
}
