/*
 * Hosts the contact details Compose screen in a fragment and wires three entry points to the view
 * model: each resume sends OnResume, navigator results are collected once the view is created, and
 * the screen is drawn inside the app theme.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost
import contactdetails.ContactDetailsActionCollector
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ui.ContactDetailsScreen
import kotlinx.coroutines.launch

/**
 * Every UI callback funnels into one ViewModel entry point as a ContactDetailsAction, so screen
 * logic stays out of the fragment; the view model's errors show as toasts.
 */
class ContactDetailsFragment : Hilt_ContactDetailsFragment() {
    private val viewModel by viewModels<ContactDetailsViewModel>()

    override fun onResume() {
        super.onResume()
        viewModel.onAction(ContactDetailsAction.OnResume)
    }

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on
            // return, so no result is handled while the view is stopped, and the scope ends with
            // the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigator.contactDetailsResults().collect(ContactDetailsActionCollector(viewModel))
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            ContactDetailsScreen(
                viewModel = viewModel,
                onShowError = { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
