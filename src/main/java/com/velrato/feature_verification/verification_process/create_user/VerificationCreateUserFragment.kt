/*
 * Shows the user's identity requirements as a list of input fields, then saves the typed values
 * and advances the verification flow. Field edits go through AdapterFieldInputListener into the
 * fragment's view model, and each new state is submitted to UserInfoAdapter. Tapping the button
 * sends the inputs map for saving. A true success event moves the activity-scoped process to its
 * next step, and the process loading flag switches the button between loading and enabled.
 */
package com.velrato.feature_verification.verification_process.create_user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_verification.EdgeItemDecoration
import com.velrato.feature_verification.databinding.FragmentVerificationCreateUserBinding
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class VerificationCreateUserFragment :
    Hilt_VerificationCreateUserFragment() {

    private val binding by FragmentViewBindingDelegate(FragmentVerificationCreateUserBinding::class.java, this)
    val viewModel by viewModels<VerificationCreateUserViewModel>()
    private val processViewModel by activityViewModels<VerificationProcessViewModel>()

    /**
     * Created lazily once per fragment instance, so the same adapter and listener are reused if
     * only the view is recreated.
     */
    private val userInfoAdapter: UserInfoAdapter by lazy {
        UserInfoAdapter(AdapterFieldInputListener(this@VerificationCreateUserFragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate so it fires once per fragment creation, not again when the view alone
        // is rebuilt.
        viewModel.analyticsManager.logEvent("kyc_identify_name_show")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner) {
            userInfoAdapter.submitList(it.requirements)
        }
        viewModel.successEvent.observe(viewLifecycleOwner) {
            // A false value is ignored, and only a true success advances the flow.
            if (it) {
                processViewModel.nextStep()
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            requireActivity().showErrorMessage(it)
        }
        processViewModel.state.observe(viewLifecycleOwner) { processState ->
            if (processState.isLoading) {
                binding.textView.loadingMode()
            } else {
                binding.textView.enable()
            }

        }

        binding.textView.setOnClickListener { viewModel.dispatch(
            VerificationCreateUserViewModel.Action.SaveRequirements(
                (viewModel.state.value as VerificationCreateUserViewModel.ViewState).inputsMap
        )) }

        val layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = userInfoAdapter

        val itemDecoration = EdgeItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)

    }
}
