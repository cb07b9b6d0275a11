package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost
import contactdetails.BaseComposeFragment
import contactdetails.ContactDetailsActionCollector
import kotlinx.coroutines.launch

/**
 * Every UI callback funnels into one ViewModel entry point as a ContactDetailsAction, so screen
 * logic stays out of the fragment.
 */
class ContactDetailsFragment : BaseComposeFragment() {
    private val viewModel by viewModels<ContactDetailsViewModel>()

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including returns from other screens, so the ViewModel can
        // refresh details edited elsewhere.
        viewModel.onAction(ContactDetailsAction.OnResume)
    }

    override fun onViewCreated(view: View) {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed instead
        // of outliving it.
        viewLifecycleOwner.lifecycleScope.launch {
            // This suspends while the fragment is below STARTED and restarts collection each time
            // it starts again, so results are only handled while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigator.contactDetailsResults().collect(ContactDetailsActionCollector(viewModel))
            }
        }
    }

    @Composable
    override fun renderContent() {
        ThemeHost.ThemedContent(true) {
            ContactDetailsContent(
                vm = viewModel,
                onBack = { viewModel.onAction(ContactDetailsAction.OnBackClick) },
                onEditClick = { viewModel.onAction(ContactDetailsAction.OnEditClick) },
                onAddToExistingClick = { viewModel.onAction(ContactDetailsAction.OnAddToExistingClick) },
                onCreateContactClick = { viewModel.onAction(ContactDetailsAction.OnCreateContactClick) },
                onCallClick = { viewModel.onAction(ContactDetailsAction.OnCallClick) },
                onTextClick = { viewModel.onAction(ContactDetailsAction.OnTextClick) },
                onBlockClick = { viewModel.onAction(ContactDetailsAction.OnBlockClick) },
                onBlockAllNumbersClick = { viewModel.onAction(ContactDetailsAction.OnBlockAllNumbersClick) },
                onUnblockClick = { viewModel.onAction(ContactDetailsAction.OnUnblockClick) },
                onChooseBlockNumberClick = { viewModel.onAction(ContactDetailsAction.OnChooseBlockNumberClick) },
                onNumberChosen = { action, phone, phoneId ->
                    viewModel.onAction(ContactDetailsAction.OnNumberChosen(action, phone, phoneId))
                },
                onExistingContactChosen = {
                    viewModel.onAction(ContactDetailsAction.OnExistingContactChosen(it))
                }
            )
        }
    }
}
