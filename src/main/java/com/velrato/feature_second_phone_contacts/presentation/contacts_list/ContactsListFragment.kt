/*
 * Hosts the contacts list in a Compose fragment. It creates three fragment-scoped view models and
 * wires them into ContactsListScreen inside a themed container. It also feeds them platform facts
 * the composables cannot get themselves. On creation it logs a show event with the current
 * READ_CONTACTS grant and passes the parsed navigation args to the list view model. Each resume
 * reports the grant again to the phone-contacts model. Permission results and search-text results
 * from child fragments go to listener objects built with this fragment.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.analytics2.AttributionValue
import app.contacts.bridge.PermissionResultListener
import app.contacts.bridge.SearchTextResultListener
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.args.SecondPhoneArgs
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsAction
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.locale.KeyboardUtils
import app.navigation.mapper.toSecondPhone
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ui.ContactsListScreen
import androidx.compose.ui.Modifier
import app.esim.theme.ThemeHost

@AndroidEntryPoint
class ContactsListFragment : Hilt_ContactsListFragment() {

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            ContactsListScreen(
                viewModel = searchViewModel,
                appContactsViewModel = appContactsViewModel,
                phoneContactsViewModel = phoneContactsViewModel,
                onClearSearch = { clearSearch() },
                onRequestContactsPermission = { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) },
                modifier = Modifier,
            )
        }
    }

    /**
     * Injected by Hilt before onCreate runs, which is why onCreate can log through it right after
     * super.onCreate.
     */
    @Inject lateinit var analyticsManager: AnalyticsManager

    private val searchViewModel: ContactsListViewModel by viewModels()
    /**
     * Each model obtained by viewModels() is scoped to this fragment, so the screen, clearSearch
     * and onResume all work on the same instances.
     */
    internal val appContactsViewModel: AppContactsViewModel by viewModels()
    internal val phoneContactsViewModel: PhoneContactsViewModel by viewModels()

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultListener(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, or no SecondPhoneArgs parcelable under ARG_USER_NUMBER,
        // nothing is logged and the view model receives no args.
        arguments?.let { bundle ->
            val args = BundleCompat.getParcelable(bundle, "ARG_USER_NUMBER", SecondPhoneArgs::class.java)
            if (args != null) {
                val entry = args.toSecondPhone()
                // has_permissions is sent as the string "true" or "false".
                analyticsManager.logEvent(
                    "number_contact_list_show",
                    mapOf(
                        "has_permissions" to AttributionValue.StringValue(
                            (requireContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED).toString()
                        )
                    ),
                )
                // onCreate runs again after a configuration change while the view model survives,
                // so the same model can receive OnArgsReceived more than once.
                searchViewModel.onAction(ContactsListAction.OnArgsReceived(entry))
            }
        }
    }

    /** The list's "clear search" empties the search text of both contact tabs. */
    private fun clearSearch() {
        appContactsViewModel.onAction(ContactsAction.OnSearchTextChange(""))
        phoneContactsViewModel.handleAction(PhoneContactsAction.OnSearchTextChange(""))
    }

    override fun onStart() {
        super.onStart()
        // Hides the soft keyboard every time the fragment starts, including when it becomes
        // visible again after another screen.
        requireActivity().let { KeyboardUtils.hideKeyboard(it) }
    }

    override fun onResume() {
        super.onResume()
        // The grant is checked on every resume because it can change in system settings or through
        // the permission dialog while the fragment is paused.
        phoneContactsViewModel.handleAction(
            PhoneContactsAction.OnPermissionChecked(
                requireContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on childFragmentManager, so only results that child fragments set under this
        // key arrive here. Tied to viewLifecycleOwner, the listener is removed when the view is
        // destroyed and added again in the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "second_phone_search_text", viewLifecycleOwner,
            SearchTextResultListener(this)
        )
        // ADJUST_NOTHING stops the window from resizing or panning for the keyboard, which is why
        // the screens add IME padding themselves. The setting applies to the host activity's
        // window.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
