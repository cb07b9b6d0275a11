/*
 * Shows the user's identity requirements as a list of input fields, then creates the end user and
 * advances the verification flow. Field edits go through AdapterFieldInputListener into the
 * fragment's view model, and each new state's rows are submitted to UserInfoAdapter. Tapping the
 * button asks the view model to send the typed values; the view model shows a failure as a popup
 * itself. The created end user's sid moves the activity-scoped process to its next step, and the
 * loading flags switch the button between loading and enabled.
 */
package com.velrato.feature_verification.verification_process.create_user

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_verification.EdgeItemDecoration
import com.velrato.feature_verification.databinding.FragmentVerificationCreateUserBinding
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.create_address.processRouteNumber
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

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
        UserInfoAdapter(layoutInflater, AdapterFieldInputListener(this@VerificationCreateUserFragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate so it fires once per fragment creation, not again when the view alone
        // is rebuilt.
        viewModel.analyticsManager.logEvent("kyc_identify_name_show")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both view models keep only the first number they get, so a recreated view sends it
        // again harmlessly.
        processRouteNumber()?.let { number ->
            viewModel.onAction(Action.OnArgsReceived(number))
            processViewModel.handleAction(VerificationProcessAction.OnArgsReceived(number))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect {
                        userInfoAdapter.submitList(it.requirements)
                    }
                }
                launch {
                    viewModel.effects.collect {
                        when (it) {
                            is Effect.EndUserCreated -> processViewModel.handleAction(VerificationProcessAction.OnEndUserCreated(it.sid))
                        }
                    }
                }
                // Loading while this screen's request or the process's own request runs; the
                // button also waits until every field is filled.
                launch {
                    combine(viewModel.state, processViewModel.state) { userState, processState ->
                        userState.isContinueEnabled to (userState.isLoading || processState.isLoading)
                    }.collect { (isContinueEnabled, isLoading) ->
                        binding.textView.isEnabled = isContinueEnabled && !isLoading
                        binding.loaderView.isVisible = isLoading
                    }
                }
            }
        }

        binding.textView.setOnClickListener { viewModel.onAction(Action.OnContinueClick) }

        val layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = userInfoAdapter

        val itemDecoration = EdgeItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)

    }
}
