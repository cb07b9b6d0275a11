/*
 * Runs a multi-step verification flow built from four view models: a process view model whose
 * state drives the pager content, and one view model each for user creation, address creation and
 * document validation. When the number argument arrives, all four view models receive it. Each
 * view model's effect flow is then collected while the screen is resumed. Step results go to the
 * process view model as actions, and platform requests go to the host callbacks. Each pager page
 * shows one step and tells that step's view model when it becomes the visible page.
 */
package com.velrato.feature_verification.verification_process.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.verification.ui2.VerificationStepScreen
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessEffect
import com.velrato.feature_verification.verification_process.VerificationProcessContract.Step
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.create_address.CreateAddressAction
import com.velrato.feature_verification.verification_process.create_address.CreateAddressEffect
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressViewModel
import com.velrato.feature_verification.verification_process.create_user.Action
import com.velrato.feature_verification.verification_process.create_user.Effect
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel
import com.velrato.feature_verification.verification_process.validation.VerificationAction
import com.velrato.feature_verification.verification_process.validation.VerificationEffect
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import com.velrato.feature_verification.verification_process.validation.ui.ValidationContent
import kotlinx.coroutines.flow.Flow
import verification.ui.AddressFormUi

/**
 * Each collector lambda names its second parameter `state`, meaning the resumed flag. That name
 * shadows the screen state read below, which is why the warning is suppressed.
 */
@Suppress("NAME_SHADOWING")
@Composable
internal fun VerificationProcessScreen(
    viewModel: VerificationProcessViewModel,
    createUserViewModel: VerificationCreateUserViewModel,
    createAddressViewModel: VerificationCreateAddressViewModel,
    validationViewModel: VerificationValidationViewModel,
    number: VerificationNumber,
    onShowToast: (String) -> Unit,
    onOpenCamera: () -> Unit,
    onOpenGallery: () -> Unit,
    modifier: Modifier?,
    topInset: Int
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current
    // The collectors start once and keep running, so they read these wrappers to call the latest
    // callbacks without restarting collection.
    val currentOnShowToast by rememberUpdatedState(onShowToast)
    val currentOnOpenCamera by rememberUpdatedState(onOpenCamera)
    val currentOnOpenGallery by rememberUpdatedState(onOpenGallery)

    // Keyed on `number`, so this runs again with a new number. The process view model receives the
    // argument first, then the three step view models in order.
    LaunchedEffect(number) {
        viewModel.handleAction(VerificationProcessAction.OnArgsReceived(number))
        createUserViewModel.handleAction(Action.OnArgsReceived(number))
        createAddressViewModel.handleAction(CreateAddressAction.OnArgsReceived(number))
        validationViewModel.handleAction(VerificationAction.OnArgsReceived(number))
    }
    // An effect that arrives while the flag is false is ignored here and not delivered again.
    CollectSideEffects(owner, viewModel.effects) { stage, state ->
        when (stage) {
            is VerificationProcessEffect.ShowToast -> if (state) { currentOnShowToast(stage.message) }
            // The toast is shown, then the view model closes the screen.
            is VerificationProcessEffect.CloseWithToast -> if (state) {
                currentOnShowToast(stage.message)
                // This is sent only after the toast callback returns, so the toast is requested
                // before the view model acts on the close.
                viewModel.handleAction(VerificationProcessAction.OnCloseToastShown)
            }
        }
    }
    CollectSideEffects(owner, createUserViewModel.effects) { stage, state ->
        when (stage) {
            // The created end user's sid finishes the identity stage.
            is Effect.EndUserCreated -> if (state) {
                viewModel.handleAction(VerificationProcessAction.OnEndUserCreated(stage.sid))
            }
        }
    }
    CollectSideEffects(owner, createAddressViewModel.effects) { stage, state ->
        when (stage) {
            is CreateAddressEffect.AddressCreated -> {
                if (state) {
                    // The validation view model gets the address sid from the address stage before
                    // the process advances, so it already holds it when its step becomes active.
                    validationViewModel.handleAction(VerificationAction.OnAddressSidReceived(stage.sid))
                    viewModel.handleAction(VerificationProcessAction.OnAddressCreated(stage.sid))
                }
            }
        }
    }
    // The `when` covers three validation effects: two object effects that open the camera or the
    // gallery, and `DocumentsCreated`, which carries sids.
    CollectSideEffects(owner, validationViewModel.effects) { stage, state ->
        when (stage) {
            VerificationEffect.OpenCamera ->
                if (state) {
                    currentOnOpenCamera()
                }

            VerificationEffect.OpenGallery ->
                if (state) {
                    currentOnOpenGallery()
                }

            is VerificationEffect.DocumentsCreated ->
                if (state) {
                    // The sids of the created documents go to the process view model, which
                    // completes the step chain after identity and address.
                    viewModel.handleAction(VerificationProcessAction.OnDocumentsCreated(stage.sids))
                }
        }
    }

    // A null `modifier` falls back to the empty `Modifier`. The page lambda maps a pager index to
    // a step's composable.
    VerificationProcessContent(
        state,
        viewModel::handleAction,
        { pagerState, page ->
            // The page index is the step's ordinal; the page is active while the pager shows it.
            StepPage(Step.entries[page], pagerState.currentPage == page, createUserViewModel, createAddressViewModel, validationViewModel)
        },
        modifier ?: Modifier,
        topInset,
    )
}

/** Collects [flow] while [lifecycleOwner] is resumed and tells [onCollected] whether it still is on delivery. */
@Composable
fun <T> CollectSideEffects(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<T>,
    onCollected: (T, Boolean) -> Unit
) {
    // The collector below outlives recompositions, so it calls the latest `onCollected` through
    // this wrapper.
    val currentOnCollected by rememberUpdatedState(onCollected)
    // Collection restarts only when the owner or the flow instance changes, not when the callback
    // changes.
    LaunchedEffect(lifecycleOwner, flow) {
        // Collection is cancelled when the lifecycle drops below RESUMED and starts again on the
        // next resume.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect {
                // The flag is computed again for each item. The collector runs only while resumed,
                // so the flag is normally true, and a false value makes the callers skip the
                // effect.
                currentOnCollected(it, lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            }
        }
    }
}

@Composable
internal fun StepPage(
    step: Step,
    isActive: Boolean,
    createUserViewModel: VerificationCreateUserViewModel,
    createAddressViewModel: VerificationCreateAddressViewModel,
    validationViewModel: VerificationValidationViewModel
) {
    // The `when` covers all three steps, and each branch follows the same pattern: collect that
    // view model's state, signal activation, render.
    when (step) {
        Step.IdentityVerification -> {
            val state by createUserViewModel.state.collectAsStateWithLifecycle()
            // Keyed on `isActive`, so `OnScreenShown` is sent on first composition if the page
            // starts visible, and each time the page turns visible again. For example, a swipe
            // from page 0 to page 1 relaunches both effects, but only page 1 sends the action.
            LaunchedEffect(isActive) {
                if (isActive) {
                    createUserViewModel.handleAction(Action.OnScreenShown)
                }
            }
            VerificationStepScreen(state, createUserViewModel::handleAction)
        }
        Step.AddressConfirmation -> {
            val state by createAddressViewModel.state.collectAsStateWithLifecycle()
            // Same activation rule as the identity page, applied to the address view model.
            LaunchedEffect(isActive) {
                if (isActive) {
                    createAddressViewModel.handleAction(CreateAddressAction.OnScreenShown)
                }
            }
            AddressFormUi.CreateAddressPage(state, createAddressViewModel::handleAction)
        }
        Step.DocumentsValidation -> {
            val state by validationViewModel.state.collectAsStateWithLifecycle()
            // Same activation rule, applied to the validation view model. This step is last in
            // `Step` order.
            LaunchedEffect(isActive) {
                if (isActive) {
                    validationViewModel.handleAction(VerificationAction.OnScreenShown)
                }
            }
            ValidationContent(state, validationViewModel::handleAction)
        }
    }
}
