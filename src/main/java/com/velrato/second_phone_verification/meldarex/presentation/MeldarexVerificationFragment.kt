/*
 * Runs the verification flow for a second phone number: it takes the number from the route, loads
 * its requirements, and passes each UI callback to the view model as a view action or call.
 * onViewCreated sets up back handling, logs the show event, stores the number, starts the load and
 * collects results. Content reads the state and shows the screen. It also hosts a PDF picker that
 * opens whenever the state names a requirement waiting for a document. Back and close both call
 * validateItems, and the screen leaves only when the view model emits an event.
 */
package com.velrato.second_phone_verification.meldarex.presentation

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.fragments.GeneratedHiltFragment
import app.fragments.VerificationListener
import app.locale.FlagResources
import app.locale.getNumberTypeLabel
import app.navigation.mapper.toVerificationNumber
import app.navigation.requireRouteFromFragment
import app.swipe.showError
import app.ui.compose5.BrushPalette
import app.ui.theme.ThemedContent
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.ui.widgets.FileUtils
import com.velrato.second_phone_verification.R
import com.velrato.second_phone_verification.meldarex.data.AddressField
import com.velrato.second_phone_verification.meldarex.presentation.ui.VerificationScreen
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the Compose verification screen inside a Hilt-enabled fragment and holds no state of its
 * own besides the back callback.
 */
class MeldarexVerificationFragment : GeneratedHiltFragment() {

    private val viewModel: MeldarexVerificationViewModel by viewModels()

    /**
     * Created once and enabled from the start. It is switched off only when an event arrives, so
     * that the later onBackPressed is not caught again.
     */
    private val backPressedCallback = BackPressedCallback()

    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        // While enabled, back never leaves the screen directly; it asks the view model to
        // validate, and leaving waits for an event.
        override fun handleOnBackPressed() = viewModel.validateItems()
    }

    override fun onViewCreated(view: View) {
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val route = requireRouteFromFragment<SecondPhoneRoute.MeldarexVerification>()
        val verificationNumber = route.number.toVerificationNumber()

        viewModel.analytics.logEvent("kyc_meldarex_show")
        viewModel.dispatch(MeldarexVerificationViewModel.ViewAction.SetVerificationNumber(verificationNumber))
        // Runs on every onViewCreated, so a recreated view starts the load again.
        viewModel.viewModelScope.launch { viewModel.loadRequirement(verificationNumber) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, so
            // results are only handled while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectResults()
            }
        }
    }

    @Composable
    override fun Content() {
        // A null state falls back to a default ViewState, so the screen can render before anything
        // is set.
        val state = viewModel.state.collectAsState().value ?: MeldarexVerificationViewModel.ViewState()
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        val verificationNumber = state.number

        // Until the number arrives, labels use LOCAL and "PL" as defaults.
        val numberType = verificationNumber?.type ?: NumberType.LOCAL
        val countryCode = verificationNumber?.countryCode ?: "PL"

        // Keyed on numberType, so the label is worked out again only when the type changes.
        val verificationTypeText =
            remember(numberType) { getNumberTypeLabel(context, numberType) }
        val countryText = remember(countryCode) {
            FlagResources.getCountryLabel(context, countryCode)
        }

        // The picker offers PDF files only.
        val documentMimeTypes = arrayOf("application/pdf")
        val contentLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { uri ->
            if (uri != null) {
                // Copies the picked document and attaches it to the requirement waiting for it
                scope.launch {
                    // A throw from the copy, the type lookup or a dispatch ends up in onFailure.
                    runCatching {
                        val file = FileUtils.copyToFile(requireContext(), uri)
                        // If the resolver reports no type, the generic binary type is used.
                        val mime = requireContext().contentResolver.getType(uri) ?: "application/octet-stream"
                        // If no requirement is pending any more, the coroutine ends here. The
                        // copied file is then never attached.
                        val requirementId = viewModel.currentState.pendingDocumentForRequirementId
                            ?: return@launch

                        viewModel.dispatch(
                            MeldarexVerificationViewModel.ViewAction.AddDocument(
                                file = file,
                                requirementId = requirementId,
                                mimeType = mime
                            )
                        )
                        // Clearing the pending id lets a later request for the same requirement
                        // change the key of the effect at 196 again, so the picker can reopen.
                        viewModel.dispatch(
                            MeldarexVerificationViewModel.ViewAction.SetPendingDocumentRequirement(
                                null
                            )
                        )
                    }.onFailure {
                        // Logs the failure at debug level.
                        Timber.d(it)
                        // The user is told, so a failed copy does not pass for an attached document.
                        this@MeldarexVerificationFragment.showError(getString(R.string.error_something_went_wrong))
                        // Cleared on failure too, so the same requirement can ask for a document
                        // again.
                        viewModel.dispatch(MeldarexVerificationViewModel.ViewAction.SetPendingDocumentRequirement(null))
                    }
                }
            }
        }

        val listener = object : VerificationListener {
            override fun onClose() {
                viewModel.validateItems()
            }

            override fun onRetry() {
                // Retry does nothing until a number is in the state.
                val number = viewModel.currentState.number ?: return
                viewModel.viewModelScope.launch {
                    viewModel.submitRequirements(number)
                }
            }

            // Selecting a requirement dispatches RemoveDocument for it.
            override fun onRequirementSelected(requirementId: String) {
                viewModel.dispatch(
                    MeldarexVerificationViewModel.ViewAction.RemoveDocument(
                        requirementId
                    )
                )
            }

            // Records the requirement as the pending country requirement before submitting, so
            // onSubmit can see which one was submitted.
            override fun onRequirementSubmitted(requirementId: String) {
                viewModel.dispatch(
                    MeldarexVerificationViewModel.ViewAction.SetPendingCountryRequirement(
                        requirementId
                    )
                )
                // The submit goes through throttleClick, not straight to onSubmit.
                viewModel.throttleClick { viewModel.onSubmit() }
            }

            // Setting this id makes the effect at 196 open the document picker for that
            // requirement.
            override fun onRequirementCleared(requirementId: String) {
                viewModel.dispatch(
                    MeldarexVerificationViewModel.ViewAction.SetPendingDocumentRequirement(
                        requirementId
                    )
                )
            }

            // Each text edit is dispatched as it comes, keyed by requirement id.
            override fun onRequirementChanged(requirementId: String, value: String) {
                viewModel.dispatch(
                    MeldarexVerificationViewModel.ViewAction.UpdateTextual(
                        requirementId,
                        value
                    )
                )
            }

            // Address edits also carry which AddressField changed.
            override fun onAddressFieldChanged(
                requirementId: String,
                field: AddressField,
                value: String
            ) {
                viewModel.dispatch(
                    MeldarexVerificationViewModel.ViewAction.UpdateAddressField(
                        requirementId,
                        field,
                        value
                    )
                )
            }
        }

        // Any event, whatever its value, closes the screen.
        LaunchedEffect(Unit) {
            viewModel.events.collect {
                backPressedCallback.isEnabled = false
                // With the callback off, this back press goes past the callback and can leave the
                // screen.
                requireActivity().onBackPressed()
            }
        }

        LaunchedEffect(Unit) {
            viewModel.errorMessages.collect { message ->
                this@MeldarexVerificationFragment.showError(message)
            }
        }

        // Keyed on the pending id, so the picker opens each time the id changes to a non-null
        // value and not on other recompositions.
        LaunchedEffect(state.pendingDocumentForRequirementId) {
            if (state.pendingDocumentForRequirementId != null) {
                contentLauncher.launch(documentMimeTypes)
            }
        }

        ThemedContent(true) {
            composeScreen(
                state = state,
                listener = listener
            )
        }
    }

    /**
     * Fills the whole screen with the primary brush background, pads for system bars and centers
     * VerificationScreen horizontally, passing state and listener through unchanged.
     */
    @Composable
    fun composeScreen(
        state: MeldarexVerificationViewModel.ViewState,
        listener: VerificationListener
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BrushPalette.primaryBrush)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerificationScreen(
                state = state,
                listener = listener
            )
        }
    }
}
