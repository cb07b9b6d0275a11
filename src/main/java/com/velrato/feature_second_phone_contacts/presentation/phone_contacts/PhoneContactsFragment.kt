/*
 * Lists phone contacts (PhoneContactsScreen) from a view model shared with the activity. The
 * screen's allow-access popup ends in a permission request, and a grant starts a fresh load.
 * A tapped contact is an effect of the shared view model, for its host to handle.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.ui.PhoneContactsScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhoneContactsFragment : Hilt_PhoneContactsFragment() {

    /**
     * Being scoped to the activity, the view model outlives this fragment's view and keeps its
     * state when it is recreated.
     */
    private val viewModel by activityViewModels<PhoneContactsViewModel>()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, because a single permission is requested. An empty
        // result array, as from a cancelled request, is ignored.
        if (requestCode == REQUEST_CODE_READ_CONTACTS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The view model reloads in its own scope, with its error handler, cancelling an
            // earlier load, so the load keeps running even after this view is destroyed.
            viewModel.handleAction(PhoneContactsAction.OnPermissionChecked(true))
        }
    }

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The allow-access popup's answer arrives here and turns into the request below.
                launch { viewModel.collectResults() }
                viewModel.effects.collect { effect ->
                    if (effect == PhoneContactsActions.RequestContactsPermission) {
                        requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CODE_READ_CONTACTS)
                    }
                }
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            PhoneContactsScreen(viewModel = viewModel)
        }
    }

    companion object {
        private const val REQUEST_CODE_READ_CONTACTS = 1000
    }
}
