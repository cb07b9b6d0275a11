/*
 * Shows the phone screen header. Clicks and search edits are sent as actions to a view model
 * shared with the host activity, and every emitted state redraws button visibility, selected icons
 * and the search group. Apart from emptying the search field on clear, the fragment never changes
 * its own views on input: other changes come back through the state observer. A separate event
 * stream triggers the contact permission request.
 */
package com.velrato.feature_second_phone_header

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import com.velrato.feature_second_phone_header.databinding.FragmentHeaderPhoneBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeaderPhoneFragment : Hilt_HeaderPhoneFragment() {

    private val binding by FragmentViewBindingDelegate(FragmentHeaderPhoneBinding::class.java, this)
    /**
     * Activity-scoped, so other fragments of the host activity share this instance and its state.
     */
    private val viewModel: HeaderPhoneViewModel by activityViewModels()

    /**
     * Asks for contacts access; a grant (also an earlier one) is passed on to the view model.
     */
    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) viewModel.dispatch(HeaderPhoneViewModel.Action.AccessGranted)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {

        // Changing layoutParams in place does not lay the view out again by itself, which is why
        // requestLayout is called after the status bar height is set.
        statusBarSpace.layoutParams.height = getStatusBarHeight()
        statusBarSpace.requestLayout()

        backBtn.setOnClickListener { viewModel.dispatch(HeaderPhoneViewModel.Action.BackPressed) }
        historyBtn.setOnClickListener { viewModel.dispatch(HeaderPhoneViewModel.Action.CallsClicked) }
        contactsBtn.setOnClickListener { viewModel.dispatch(HeaderPhoneViewModel.Action.ContactsClicked) }
        clearBtn.setOnClickListener {
            searchEt.text?.clear()
            viewModel.dispatch(HeaderPhoneViewModel.Action.ClearSearchText)
        }
        dialerBtn.setOnClickListener { viewModel.dispatch(HeaderPhoneViewModel.Action.DialerClicked) }

        // Tied to viewLifecycleOwner, so observers stop with the view and are not stacked again
        // when it is recreated.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            backBtn.isInvisible = !state.isBackButtonVisible
            clearBtn.isInvisible = !state.isClearButtonVisible

            historyBtn.setImageResource(if (state.isSelectedCall) R.drawable.ic_history_selected else R.drawable.ic_history)
            dialerBtn.setImageResource(if (state.isSelectedDialer) R.drawable.ic_dialer_selected else R.drawable.ic_dialer)
            contactsBtn.setImageResource(if (state.isSelectedContacts) R.drawable.ic_contacts_selected else R.drawable.ic_contacts)

            searchGr.isVisible = state.isSearchGroupVisible
            historyBtn.isVisible = state.isHistoryVisible
            dialerBtn.isVisible = state.isDialerVisible
            contactsBtn.isVisible = state.isContactsVisible

            // The status bar strip is tinted only when contacts are shown and access is granted;
            // every other state leaves it transparent.
            statusBarSpace.setBackgroundColor(
                requireContext().getColor(
                    if (state.isContactsVisible && state.isAccessGranted) R.color.c_neutral_1_56
                    else R.color.transparent
                )
            )
        }

        viewModel.events.observe(viewLifecycleOwner) {
            when (it.key) {
                HeaderPhoneViewModel.Event.RequestContact -> requestContactPermission()
            }
        }

        initEditText()

        // Clips children to the container's outline.
        containerLayout.setClipToOutline(true)
    }

    private fun requestContactPermission() {
        contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun initEditText() = with(binding) {
        // Every edit, including clearing, sends the full current text, so the view model always
        // holds what the field shows.
        searchEt.addTextChangedListener(afterTextChanged = {
            viewModel.dispatch(HeaderPhoneViewModel.Action.ChangeSearchText(it.toString()))
        })

        searchEt.setOnEditorActionListener { v, _, _ ->
            // Hide the soft keyboard when the search action is pressed
            requireContext().getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(v.windowToken, 0)
            // Returning true marks the editor action as handled.
            true
        }
    }
}
