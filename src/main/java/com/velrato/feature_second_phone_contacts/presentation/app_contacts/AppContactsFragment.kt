/*
 * Shows the contact list for the active phone. The view model's contacts feed a ContactsAdapter,
 * and the header view model's active phone name fills the title. Both view models are
 * activity-scoped, so their state and the events set here (a tapped contact, a title tap) are
 * shared with the host activity and outlive this view.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_second_phone_contacts.R
import com.velrato.feature_second_phone_contacts.databinding.FragmentAppContactsBinding
import com.velrato.feature_second_phone_contacts.presentation.common.ContactsAdapter
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppContactsFragment : Hilt_AppContactsFragment() {

    private val binding: FragmentAppContactsBinding by FragmentViewBindingDelegate(FragmentAppContactsBinding::class.java, this)

    private val viewModel: AppContactsViewModel by activityViewModels()
    private val headerViewModel: HeaderPhoneViewModel by activityViewModels()
    /**
     * This is lazy because requireContext only works once the fragment is attached, and its first
     * use is in onViewCreated. A tapped contact is posted to contactEvent rather than handled
     * here.
     */
    private val contactsAdapter: ContactsAdapter by lazy {
        ContactsAdapter(
            context = requireContext(),
            callback = {
                viewModel.contactEvent.value = it
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contactsList.layoutManager = LinearLayoutManager(requireContext())

        binding.contactsList.adapter = contactsAdapter
        // With no item animator, each newly submitted filtered list replaces the rows without
        // change animations.
        binding.contactsList.itemAnimator = null

        viewModel.stateLiveData.observe(viewLifecycleOwner, ::onViewState)
        headerViewModel.stateLiveData.observe(viewLifecycleOwner, ::onHeaderState)

        binding.title.setOnClickListener { viewModel.dismissEvent.value = Unit }
    }

    private fun onViewState(viewState: AppContactsViewModel.ViewState?) {
        if (viewState == null) return

        contactsAdapter.submitList(viewState.contacts)
    }

    private fun onHeaderState(viewState: HeaderPhoneViewModel.ViewState?) {
        if (viewState == null) return

        val activePhone = viewState.activePhone
        // While the header is loading, or has no active phone, the title keeps its previous text.
        if (!viewState.isLoading && activePhone != null) {
            binding.title.text = getString(R.string.contacts_title, activePhone.name)
        }
    }

}
