/*
 * Collects an address over five input fields and hands control back to the shared verification
 * flow once the view model reports success. Each field's edits go to their own validator in the
 * fragment-scoped view model. That view model's state then puts an error message on the same
 * field. The next button submits, success events ask the activity-scoped
 * VerificationProcessViewModel for the following screen, and error events show a toast.
 */
package com.velrato.feature_verification.verification_process.create_address

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velrato.feature_verification.databinding.FragmentVerificationCreateAddressBinding
import com.velrato.feature_verification.verification_process.BaseIdentificationState
import com.velrato.feature_verification.verification_process.VerificationProcessState
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationCreateAddressFragment : Fragment() {

    private val binding by FragmentViewBindingDelegate(FragmentVerificationCreateAddressBinding::class.java, this)

    /**
     * viewModel lives only as long as this fragment, while activityViewModel is the instance
     * shared through the hosting activity, which links this step to the rest of the verification
     * flow.
     */
    private val viewModel by viewModels<VerificationCreateAddressViewModel>()
    private val activityViewModel by activityViewModels<VerificationProcessViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and do
        // not pile up when onViewCreated runs again.
        viewModel.state.observe(viewLifecycleOwner, ::onStateChange)
        viewModel.successEvent.observe(viewLifecycleOwner, ::onSuccessEvent)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::onErrorEvent)

        activityViewModel.state.observe(viewLifecycleOwner, ::onActivityStateChange)

        // Submitting passes only the text of fieldItemFirst to onNext, and the other fields reach
        // the view model only through their validators.
        binding.textView.setOnClickListener {
            viewModel.onNext(binding.fieldItemFirst.text)
        }

        binding.imageView.setOnClickListener { findNavController().popBackStack() }

        // Each validator gets the field itself along with its new text, and a failure comes back
        // through state as the matching Error case.
        binding.fieldItemFifth.setTextChangedListener {
            viewModel.validateCount(it, binding.fieldItemFifth)
        }

        binding.fieldItemFourth.setTextChangedListener {
            viewModel.validateStreet(it, binding.fieldItemFourth)
        }

        binding.fieldItemThird.setTextChangedListener {
            viewModel.validateHouseNum(it, binding.fieldItemThird)
        }

        binding.fieldItemSecond.setTextChangedListener {
            viewModel.validateAddress(it, binding.fieldItemSecond)
        }

        binding.fieldItemFirst.setTextChangedListener {
            viewModel.validateCityByAddress(it, binding.fieldItemFirst)
        }
    }

    private fun onStateChange(state: VerificationCreateAddressState) {
        // Each error state targets exactly the field whose validator is wired above, so
        // ErrorStreet, for example, lands on fieldItemFourth, the field passed to validateStreet.
        when (state) {
            is VerificationCreateAddressState.Loading -> {
                // Block the next button while a request is running
                binding.textView.isEnabled = !state.isLoading
            }
            is VerificationCreateAddressState.ErrorCity -> {
                binding.fieldItemFirst.error = state.errorMessage
            }
            is VerificationCreateAddressState.ErrorLine -> {
                binding.fieldItemSecond.error = state.errorMessage
            }
            is VerificationCreateAddressState.ErrorHouse -> {
                binding.fieldItemThird.error = state.errorMessage
            }
            is VerificationCreateAddressState.ErrorStreet -> {
                binding.fieldItemFourth.error = state.errorMessage
            }
            is VerificationCreateAddressState.ErrorCount -> {
                binding.fieldItemFifth.error = state.errorMessage
            }
        }
    }

    private fun onSuccessEvent(state: VerificationCreateAddressSuccessEvent) {
        when(state) {
            is VerificationCreateAddressSuccessEvent.SuccessCreate -> {
                // The activity-scoped view model decides which screen follows, so this fragment
                // never navigates forward itself.
                activityViewModel.identifyNextScreen()
            }
        }
    }

    private fun onErrorEvent(state: VerificationCreateAddressErrorEvent) {
        when(state) {
            is VerificationCreateAddressErrorEvent.ShowError -> Toast.makeText(requireContext(), state.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onActivityStateChange(state: VerificationProcessState) {
        when (state) {
            is VerificationProcessState.ShowScreen -> {
                // Only a ShowScreen state carrying a BaseIdentificationState prefills the fields,
                // and any other state leaves them untouched. Null values become empty text.
                if (state.screen is BaseIdentificationState) {
                    (state.screen as BaseIdentificationState).apply {
                        binding.fieldItemFirst.setText(identFirstName ?: "")
                        binding.fieldItemSecond.setText(identLastName ?: "")
                        binding.fieldItemThird.setText(identCountry ?: "")
                        binding.fieldItemFourth.setText(identCity ?: "")
                        binding.fieldItemFifth.setText(identNumber ?: "")
                    }
                }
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
