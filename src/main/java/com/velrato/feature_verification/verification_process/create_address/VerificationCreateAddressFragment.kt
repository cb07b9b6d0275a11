/*
 * Collects an address over five input fields and hands control back to the shared verification
 * flow once the view model reports the address created. Each field's edits go to the
 * fragment-scoped view model as a field change, in the form's order (customer name, address,
 * city, region, postal code). The next button submits and is enabled once every field is filled;
 * the view model shows a failure as a popup itself. The created address's sid goes to the
 * activity-scoped VerificationProcessViewModel, which picks the following step.
 */
package com.velrato.feature_verification.verification_process.create_address

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.verification.ui.AddressUiState
import com.velrato.feature_verification.databinding.FragmentVerificationCreateAddressBinding
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerificationCreateAddressFragment : Hilt_VerificationCreateAddressFragment() {

    private val binding by FragmentViewBindingDelegate(FragmentVerificationCreateAddressBinding::class.java, this)

    /**
     * viewModel lives only as long as this fragment, while activityViewModel is the instance
     * shared through the hosting activity, which links this step to the rest of the verification
     * flow.
     */
    private val viewModel by viewModels<VerificationCreateAddressViewModel>()
    private val activityViewModel by activityViewModels<VerificationProcessViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both view models keep only the first number they get, so a recreated view sends it
        // again harmlessly.
        processRouteNumber()?.let { number ->
            viewModel.handleAction(CreateAddressAction.OnArgsReceived(number))
            activityViewModel.handleAction(VerificationProcessAction.OnArgsReceived(number))
        }

        // Collectors are tied to the view lifecycle, so they stop when the view is destroyed and
        // do not pile up when onViewCreated runs again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::onStateChange) }
                launch { viewModel.effects.collect(::onSuccessEvent) }
            }
        }

        // The view model sends the fields as they stand in its state.
        binding.textView.setOnClickListener {
            viewModel.handleAction(CreateAddressAction.OnContinueClick)
        }

        binding.imageView.setOnClickListener { findNavController().popBackStack() }

        // Each field reports its whole text after every edit under its place in the form.
        binding.fieldItemFifth.textChangedListener = {
            viewModel.handleAction(CreateAddressAction.OnFieldChange(AddressField.PostalCode, it))
        }

        binding.fieldItemFourth.textChangedListener = {
            viewModel.handleAction(CreateAddressAction.OnFieldChange(AddressField.Region, it))
        }

        binding.fieldItemThird.textChangedListener = {
            viewModel.handleAction(CreateAddressAction.OnFieldChange(AddressField.City, it))
        }

        binding.fieldItemSecond.textChangedListener = {
            viewModel.handleAction(CreateAddressAction.OnFieldChange(AddressField.Address, it))
        }

        binding.fieldItemFirst.textChangedListener = {
            viewModel.handleAction(CreateAddressAction.OnFieldChange(AddressField.CustomerName, it))
        }
    }

    private fun onStateChange(state: AddressUiState) {
        // Block the next button while a request is running or a field is still empty
        binding.textView.isEnabled = state.isContinueEnabled && !state.isLoading
        binding.loaderView.isVisible = state.isLoading
    }

    private fun onSuccessEvent(effect: CreateAddressEffect) {
        when (effect) {
            is CreateAddressEffect.AddressCreated -> {
                // The activity-scoped view model decides which screen follows, so this fragment
                // never navigates forward itself.
                activityViewModel.handleAction(VerificationProcessAction.OnAddressCreated(effect.sid))
            }
        }
    }

    /**
     * Logging in onCreate rather than onViewCreated records the show event once per fragment
     * instance, not again each time its view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.analyticsManager.logEvent("kyc_identify_address_show")
    }

}
