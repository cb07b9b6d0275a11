/*
 * Hosts the contact search Compose screen and wires it to three view models and a contacts
 * permission request. Each start checks READ_CONTACTS and passes the result to the phone contacts
 * view model. A runtime request, started from the screen, reports its answer through the same
 * action. Once the view exists, selection and close events from the search view model are observed
 * and handed back to it.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import androidx.compose.ui.Modifier
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ui.ContactsSearchScreen
import dagger.hilt.android.AndroidEntryPoint
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils

@AndroidEntryPoint
class ContactsSearchFragment : Hilt_ContactsSearchFragment() {

    private val searchViewModel: ContactsSearchViewModel by viewModels()
    private val appContactsViewModel: AppContactsViewModel by viewModels()
    private val phoneContactsViewModel: PhoneContactsViewModel by viewModels()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        phoneContactsViewModel.handleAction(PhoneContactsAction.OnPermissionChecked(granted))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen never leaves a keyboard open from the
        // previous one.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            ContactsSearchScreen(
                viewModel = searchViewModel,
                appContactsViewModel = appContactsViewModel,
                phoneContactsViewModel = phoneContactsViewModel,
                onRequestContactsPermission = { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) },
                modifier = Modifier,
            )
        }
    }

    override fun onViewCreated(view: View) {
        // This changes the host activity's window, so it also applies to other screens in that
        // activity. With it, the layout neither resizes nor pans when the keyboard opens.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // A contact picked on either tab goes back to the screen that opened the search.
        searchViewModel.contactSelectedEvent.observe(viewLifecycleOwner, searchViewModel::returnContact)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not subscribe twice.
        searchViewModel.closeSearchEvent.observe(viewLifecycleOwner) { searchViewModel.closeSearch() }
    }

    override fun onStart() {
        super.onStart()
        // This check repeats on every start, so a permission granted in system settings while away
        // is picked up on return.
        val hasPermission = requireContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED
        phoneContactsViewModel.handleAction(PhoneContactsAction.OnPermissionChecked(hasPermission))
    }
}
