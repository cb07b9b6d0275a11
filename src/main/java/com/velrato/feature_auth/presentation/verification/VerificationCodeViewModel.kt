/*
 * Drives the email verification code screen: UI actions update a ConfirmUiState, launch confirm or
 * resend calls in viewModelScope, and emit toast effects or navigation. A six-character code is
 * confirmed automatically, and both Verified and AlreadyVerified lead into completeSignIn.
 * isConfirming serves as the shared busy flag for confirm, resend and sign-in completion. Both
 * rate-limit results and a successful resend restart a single cooldown ticker held in cooldownJob.
 */
package com.velrato.feature_auth.presentation.verification

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.repository.adapters.PhoneListLoader
import app.repository.adapters.PhoneStatusLoader
import app.repository.adapters.RepositoryRefresher
import app.auth.model.ResendResult
import app.auth.model.VerifyResult
import app.auth.verification.ConfirmUiState
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.feature_auth.R
import com.velrato.feature_auth.domain.usecase.CompleteEmailSignInUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.model3.Result2
import app.common.contract.ResourceProvider
import java.util.Locale

/**
 * ViewModel for verification code screen.
 */
class VerificationCodeViewModel(
    private val sendEmailVerificationCodeUseCase: PhoneStatusLoader,
    private val confirmEmailVerificationCodeUseCase: PhoneListLoader,
    private val completeEmailSignInUseCase: CompleteEmailSignInUseCase,
    private val signOutUseCase: RepositoryRefresher,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator
) : MviViewModel<ConfirmUiState, VerificationAction, VerificationEffect>(
    ConfirmUiState()
) {

    /**
     * Holds the running countdown; it is replaced whenever startCooldown gets a positive value and
     * is never set back to null, so it stays non-null after the ticker finishes.
     */
    private var cooldownJob: Job? = null

    override fun onAction(action: VerificationAction) {
        when (action) {
            is VerificationAction.OnScreenCreated -> {
                // Reinitialises only for a new email or when no countdown was ever launched, so
                // repeating the action for the same email leaves the cooldown alone; a first
                // cooldown of zero or less leaves the job null, so it is re-applied.
                if (currentState.email != action.email || cooldownJob == null) {
                    updateState { it.copy(email = action.email, cooldownSeconds = action.cooldownSeconds) }
                    startCooldown(action.cooldownSeconds)
                }
            }
            is VerificationAction.OnCodeChanged -> {
                val code = action.code
                updateState { it.copy(code = code) }

                // Auto-submit when 6 digits entered
                if (code.length == 6 && !currentState.isConfirming) {
                    // Set before launching so another six-character code arriving while this
                    // request runs is not submitted twice.
                    updateState { it.copy(isConfirming = true) }
                    viewModelScope.launch {
                        when (val result = confirmEmailVerificationCodeUseCase(code)) {
                            // On success isConfirming stays true here; completeSignIn clears it
                            // only on its failure paths.
                            VerifyResult.Verified -> completeSignIn()
                            VerifyResult.InvalidOrExpired -> {
                                updateState { it.copy(errorText = resProvider.getString(R.string.common_error), isConfirming = false) }
                            }
                            is VerifyResult.RateLimited -> {
                                // The wait is formatted from retryAfterSeconds.
                                val message = resProvider.getFormattedString(R.string.auth_rate_limit_wait, result.retryAfterSeconds)
                                // cooldownSeconds is set at once so the wait shows before the
                                // ticker's first update; clearing code makes the user re-enter all
                                // six characters.
                                updateState {
                                    it.copy(
                                        errorText = message,
                                        cooldownSeconds = result.retryAfterSeconds,
                                        isConfirming = false,
                                        code = ""
                                    )
                                }
                                startCooldown(result.retryAfterSeconds)
                            }
                            is VerifyResult.Failed -> {
                                updateState { it.copy(isConfirming = false) }
                                // Uses the result's message when present and falls back to the
                                // generic error string when it is null.
                                sendEffect(VerificationEffect.ShowErrorToast(result.message ?: resProvider.getString(R.string.common_error)))
                            }
                            VerifyResult.NetworkError -> {
                                updateState { it.copy(isConfirming = false) }
                                sendEffect(VerificationEffect.ShowErrorToast(resProvider.getString(R.string.auth_network_error)))
                            }
                            VerifyResult.NoSession -> {
                                updateState { it.copy(isConfirming = false) }
                                sendEffect(VerificationEffect.ShowErrorToast(resProvider.getString(R.string.common_error)))
                                navigator.navigateUp()
                            }
                        }
                    }
                }
            }
            VerificationAction.OnResendClick -> {
                // Clicks are ignored unless the state's canResend flag is true.
                if (currentState.canResend) {
                    // isConfirming marks resend as busy, which also blocks auto-submit of a code
                    // until the result arrives; the old error is cleared up front.
                    updateState { it.copy(isConfirming = true, errorText = null) }
                    viewModelScope.launch {
                        // Only the language part of the default locale is passed, for example "en"
                        // for an English-US default.
                        val locale = Locale.getDefault().language
                        when (val result = sendEmailVerificationCodeUseCase(locale)) {
                            is ResendResult.Sent -> {
                                updateState {
                                    it.copy(
                                        isConfirming = false,
                                        code = "",
                                        errorText = null
                                    )
                                }
                                startCooldown(result.cooldownSeconds)
                                sendEffect(VerificationEffect.ShowSuccessToast(resProvider.getString(R.string.auth_code_resent)))
                            }
                            ResendResult.AlreadyVerified -> {
                                updateState { it.copy(isConfirming = false, errorText = null) }
                                // AlreadyVerified skips code entry and goes straight to finishing
                                // sign-in.
                                completeSignIn()
                            }
                            is ResendResult.RateLimited -> {
                                updateState {
                                    it.copy(
                                        errorText = resProvider.getFormattedString(R.string.auth_rate_limit_wait, result.retryAfterSeconds),
                                        cooldownSeconds = result.retryAfterSeconds,
                                        isConfirming = false
                                    )
                                }
                                startCooldown(result.retryAfterSeconds)
                            }
                            is ResendResult.Failed -> {
                                updateState { it.copy(isConfirming = false) }
                                sendEffect(VerificationEffect.ShowErrorToast(result.message ?: resProvider.getString(R.string.common_error)))
                            }
                            ResendResult.NetworkError -> {
                                updateState { it.copy(isConfirming = false) }
                                sendEffect(VerificationEffect.ShowErrorToast(resProvider.getString(R.string.auth_network_error)))
                            }
                            ResendResult.NoSession -> {
                                updateState { it.copy(isConfirming = false) }
                                sendEffect(VerificationEffect.ShowErrorToast(resProvider.getString(R.string.common_error)))
                                navigator.navigateUp()
                            }
                        }
                    }
                }
            }
            VerificationAction.OnBackClick -> {
                // Sign out the pending session before leaving the screen.
                signOutUseCase(Unit)
                // signOutUseCase is invoked directly from onAction, so it cannot suspend;
                // navigateUp runs right after it returns.
                navigator.navigateUp()
            }
        }
    }

    /**
     * Runs inside the caller's coroutine. Success makes the Numbers tab of the main tabs the new
     * root; Failure shows the generic error, signs out and leaves; NetworkFailure only re-enables
     * input and keeps the session.
     */
    private suspend fun completeSignIn() {
        when (completeEmailSignInUseCase(Unit)) {
            is Result2.Success -> navigator.navigate(
                MainTabsRoute(MainTab.Numbers),
                NavMode.NewRoot
            )
            is Result2.Failure -> {
                updateState { it.copy(isConfirming = false) }
                sendEffect(VerificationEffect.ShowErrorToast(resProvider.getString(R.string.common_error)))
                signOutUseCase(Unit)
                navigator.navigateUp()
            }
            Result2.NetworkFailure -> {
                updateState { it.copy(isConfirming = false) }
                sendEffect(VerificationEffect.ShowErrorToast(resProvider.getString(R.string.auth_network_error)))
            }
        }
    }

    /**
     * Public; cancels any running ticker first so only the newest loop keeps counting.
     */
    fun startCooldown(seconds: Int) {
        cooldownJob?.cancel()
        // A zero or negative duration clears the display without launching a job.
        if (seconds <= 0) {
            updateState { it.copy(cooldownSeconds = 0) }
            return
        }
        // The end time is fixed once on the elapsed-since-boot clock, which wall-clock changes do
        // not move; the Long multiply keeps large values from overflowing Int.
        val endAtElapsedMs = SystemClock.elapsedRealtime() + seconds * 1000L
        cooldownJob = viewModelScope.launch {
            while (true) {
                val remainingMs = endAtElapsedMs - SystemClock.elapsedRealtime()
                // Rounds up to whole seconds: 1500 ms left shows 2, 1 ms shows 1, and only 0 or
                // less ends the loop.
                val remaining = ((remainingMs + 999L) / 1000L).toInt()
                if (remaining <= 0) {
                    updateState { it.copy(cooldownSeconds = 0) }
                    break
                }
                updateState { it.copy(cooldownSeconds = remaining) }
                // Each pass recomputes from the deadline, so a late wake-up from delay shortens
                // the next value instead of adding drift.
                delay(1000L)
            }
        }
    }

}
