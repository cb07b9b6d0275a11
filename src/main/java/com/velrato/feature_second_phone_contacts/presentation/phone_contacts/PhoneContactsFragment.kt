/*
 * Lists phone contacts from a view model shared with the activity, filling the adapter and an
 * empty-state label from its state. Tapping a contact opens the edit screen with that contact and
 * no number. Tapping the empty-state text or the title asks for the contacts permission, and a
 * grant starts a fresh load. Header data from a second shared view model is passed to the adapter
 * as it changes.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_second_phone_contacts.databinding.FragmentPhoneContactsBinding
import com.velrato.feature_second_phone_contacts.presentation.common.ContactsAdapter
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhoneContactsFragment : Fragment() {

    private val binding by FragmentViewBindingDelegate(FragmentPhoneContactsBinding::class.java, this)

    /**
     * Being scoped to the activity, both view models outlive this fragment's view and keep their
     * state when it is recreated.
     */
    private val viewModel by activityViewModels<PhoneContactsViewModel>()
    private val headerViewModel by activityViewModels<HeaderPhoneViewModel>()

    /**
     * Built lazily because requireContext needs an attached fragment, so the first read happens in
     * onViewCreated.
     */
    private val contactsAdapter: ContactsAdapter by lazy {
        ContactsAdapter(requireContext()) {
            // The number argument is always null when a contact is opened from this list.
            findNavController().navigate(PhoneContactsFragmentDirections.openEditContact(it, null))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, because a single permission is requested. An empty
        // result array, as from a cancelled request, is ignored.
        if (requestCode == REQUEST_CODE_READ_CONTACTS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Launched in the view model's scope, so the load keeps running even after this view
            // is destroyed.
            viewModel.viewModelScope.launch { viewModel.loadContacts() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contactsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = contactsAdapter
            // With no item animator, list updates appear without change animations.
            itemAnimator = null
        }

        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            contactsAdapter.submitList(viewState.contacts)
            // The empty text follows the filtered list, so it also shows when a search matches
            // nothing.
            binding.emptyText.isVisible = viewState.contacts.isEmpty()
        }

        headerViewModel.state.observe(viewLifecycleOwner) {
            contactsAdapter.header = it.header
        }

        binding.emptyStateText.setOnClickListener { requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CODE_READ_CONTACTS) }
        binding.titleText.setOnClickListener { requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CODE_READ_CONTACTS) }
    }

    companion object {
        private const val REQUEST_CODE_READ_CONTACTS = 1000
    }
}
