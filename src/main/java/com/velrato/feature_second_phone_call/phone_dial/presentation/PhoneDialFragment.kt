/*
 * Hosts the phone dial screen in a fragment whose Compose content is drawn by PhoneDialScreen and
 * backed by PhoneDialViewModel. Input flows one way into the view model: launch arguments are
 * mapped and sent once per onCreate, and a resume action is sent on every onResume. While the view
 * is at least started, the view model also collects navigation results.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.phonedial.HiltFragmentBase
import com.velrato.core.navigation.args.SecondPhoneArgs
import kotlinx.coroutines.launch
import app.navigation.mapper.toSecondPhone
import app.esim.theme.ThemeHost.ThemedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.velrato.feature_second_phone_call.phone_dial.presentation.ui.PhoneDialScreen

class PhoneDialFragment: HiltFragmentBase() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration changes
     * and receives OnArgsReceived again when onCreate reruns.
     */
    private val viewModel: PhoneDialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments or no entry under this key, no OnArgsReceived action is sent.
        arguments?.getParcelable<SecondPhoneArgs>("ARG_USER_NUMBER")?.let {
            val sp = it.toSecondPhone()
            viewModel.handleAction(PhoneDialAction.OnArgsReceived(sp))
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returning from another screen, not only the first
        // display.
        viewModel.handleAction(PhoneDialAction.OnResume)
    }

    @Composable
    override fun content() {
        ThemedContent(true) {
            PhoneDialScreen(viewModel, Modifier.fillMaxSize())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied to the activity's window, so while the keyboard is open the whole activity
        // neither resizes nor pans.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on re-entry,
            // so collectResults is called again each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects the "phone_dial_country_code" navigation result
                viewModel.collectResults()
            }
        }
    }
}
