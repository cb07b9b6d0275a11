/*
 * Drives the sign-in screen by turning each SignInEvent into state updates, one-off SignInEffects,
 * navigation, and calls to the email, Google, Telegram and Binance sign-in use cases. Each sign-in
 * start is guarded by isLoading: it runs only when nothing is loading and sets the flag first, so
 * repeated taps are ignored until a path clears it. Most paths end by clearing isLoading and then
 * showing a toast, closing the screen or opening the numbers tab. Form checks only toggle
 * btnEnabled, while field error markers depend on which fields were focused. Telegram sign-in
 * spans two steps: the first opens the bot link, and the second runs on OnResumed once a valid
 * stored pair exists.
 */
package com.velrato.feature_auth.presentation.signin

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AttributionValue
import app.auth.model.CheckResult
import app.auth.model.ResendResult
import app.auth.model.SessionResult
import app.common.contract.ResourceProvider
import app.model3.OperationState
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.navigation.requireRouteFromSavedState
import app.repository.adapters.PhoneStatusLoader
import app.repository.adapters.PlanDetailLoader
import app.repository.adapters.PlanListLoader
import app.repository.adapters.RepositoryRefresher
import app.repository.adapters.SignInWithEmailParams
import app.signin.SignInUiState
import app.ui3.MviViewModel
import app.user.UserAuthUseCase
import app.util.openNumbersTab
import auth.BinanceAuthUseCase
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.usecase.binance.StartBinanceAuthUseCase
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.NavMode
import com.velrato.feature_auth.R
import com.velrato.feature_auth.domain.LoginType
import com.velrato.feature_auth.domain.telegram.TelegramSignInUseCase
import com.velrato.feature_auth.domain.usecase.BinanceSignInUseCase
import com.velrato.feature_auth.domain.usecase.CompleteEmailSignInUseCase
import com.velrato.feature_auth.domain.usecase.RegisterBackendUserUseCase
import com.velrato.feature_auth.domain.usecase.SignInUseCase
import com.velrato.feature_auth.presentation.signin.SignInContract.Field
import com.velrato.feature_auth.presentation.signin.SignInContract.FieldState
import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Starts from a default SignInUiState, and the route read from saved state supplies isRoot, which
 * decides whether later navigation clears the back stack.
 */
internal class SignInViewModel(
    internal val signInUseCase: SignInUseCase,
    internal val resProvider: ResourceProvider,
    internal val telegramSignInUseCase: TelegramSignInUseCase,
    private val getUserStatusUseCase: UserAuthUseCase,
    internal val startBinanceAuthUseCase: StartBinanceAuthUseCase,
    internal val observeBinanceSignInStatusUseCase: BinanceAuthUseCase,
    internal val binanceSignInUseCase: BinanceSignInUseCase,
    private val analyticsManager: AnalyticsManager,
    internal val signInWithEmailUseCase: PlanListLoader,
    private val signOutUseCase: RepositoryRefresher,
    internal val sendEmailVerificationCodeUseCase: PhoneStatusLoader,
    private val completeEmailSignInUseCase: CompleteEmailSignInUseCase,
    internal val registerBackendUserUseCase: RegisterBackendUserUseCase,
    internal val signInWithGoogleUseCase: PlanDetailLoader,
    internal val navigator: RouteNavigator,
    savedStateHandle: SavedStateHandle,
) : MviViewModel<SignInUiState, SignInEvent, SignInEffect>(SignInUiState()) {

    /**
     * Holds only the Binance run, so only that flow is cancelled when it is started again; the
     * other flows launch coroutines that are not tracked.
     */
    private var job: Job? = null
    /**
     * The isRoot flag of this route is passed on to the sign-up route and to openNumbersTab.
     */
    private val authRoute = savedStateHandle.requireRouteFromSavedState<AuthRoute.SignIn>()
    /**
     * Fields focused at least once, with no duplicates because of the contains check on add; an
     * empty field is marked as an error only if it is in this list.
     */
    private val touchedFields = mutableListOf<SignInContract.Field>()

    /**
     * Every event is handled on the calling thread, and the network work runs in viewModelScope
     * coroutines that read currentState when they execute.
     */
    override fun onAction(action: SignInEvent) {
        when (action) {
            is SignInEvent.OnEmailChanged -> {
                // Editing a field clears its marker and re-runs validation, which only changes
                // btnEnabled.
                updateState { it.copy(email = action.value, emailFieldState = FieldState.None) }
                validateForm()
            }
            is SignInEvent.OnPasswordChanged -> {
                updateState { it.copy(password = action.value, passwordFieldState = FieldState.None) }
                validateForm()
            }
            is SignInEvent.OnFieldFocused -> {
                // A null field is not recorded, and the call below then resets both markers.
                action.field?.let {
                    if (!touchedFields.contains(it)) touchedFields.add(it)
                }
                // Only the focused field can be marked, and the other field is reset to None. For
                // example, focusing Password resets an Email error even while the email is still
                // empty.
                updateFieldErrors(action.field)
            }
            SignInEvent.OnSignInClick -> {
                if (!currentState.isLoading) {
                    analyticsManager.track("login_click", mapOf("type" to AttributionValue.StringValue("email")))

                    sendEffect(SignInEffect.HideKeyboard)
                    // Passing null clears both markers before submitting, so no error marker is
                    // shown during the request.
                    updateFieldErrors(null)
                    updateState { it.copy(isLoading = true) }
                    viewModelScope.launch {
                        signIn()
                    }
                }
            }
            // Replace mode swaps this screen for sign-up and keeps the same isRoot flag.
            SignInEvent.OnSignUpClick -> navigator.navigate(
                AuthRoute.SignUp(isRoot = authRoute.isRoot),
                NavMode.Replace,
            )

            SignInEvent.OnForgotPasswordClick -> navigator.navigate(
                AuthRoute.ForgotPassword(),
            )
            // Back goes to the same destination as a successful Telegram or email sign-in.
            SignInEvent.OnBackClick -> navigateNext()
            SignInEvent.OnResumed -> {
                // Checked on every resume: an authorized user closes the screen; otherwise a valid
                // stored Telegram pair starts the exchange automatically, unless a run is already
                // loading.
                if (getUserStatusUseCase.authRepository.isAuthorized()) {
                    sendEffect(SignInEffect.Close)
                } else if (telegramSignInUseCase.hasValidPair() && !currentState.isLoading) {
                    updateState { it.copy(isLoading = true) }
                    viewModelScope.launch {
                        performTelegramSignIn()
                    }
                }
            }
            SignInEvent.OnTelegramClick -> {
                if (!currentState.isLoading) {
                    analyticsManager.track("login_click", mapOf("type" to AttributionValue.StringValue("telegram")))
                    updateState { it.copy(isLoading = true) }
                    viewModelScope.launch {
                        performTelegramSignIn()
                    }
                }
            }
            SignInEvent.OnBinanceClick -> {
                if (!currentState.isLoading) {
                    updateState { it.copy(isLoading = true) }
                    // Cancelling the previous run is safe for the flag, because its
                    // CancellationException handler rethrows without touching isLoading, which
                    // this new run has already set.
                    job?.cancel()
                    job = viewModelScope.launch {
                        performBinanceSignIn()
                    }
                }
            }
            // Reported by the screen when it cannot open the Binance authorization; loading is
            // cleared and the generic toast is shown.
            SignInEvent.OnBinanceAuthLaunchFailed -> {
                updateState { it.copy(isLoading = false) }
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
            }
            SignInEvent.OnGoogleClick -> {
                if (!currentState.isLoading) {
                    analyticsManager.track("login_click", mapOf("type" to AttributionValue.StringValue("google")))
                    // Invoked with Unit before loading is set and StartGoogleSignIn is sent; its
                    // result is not used.
                    signOutUseCase(Unit)
                    updateState { it.copy(isLoading = true) }
                    sendEffect(SignInEffect.StartGoogleSignIn)
                }
            }
            is SignInEvent.OnGoogleCredential -> {
                // There is no isLoading guard here because OnGoogleClick already set the flag; a
                // null token only clears it and shows no toast.
                val idToken = action.googleIdToken
                if (idToken == null) {
                    updateState { it.copy(isLoading = false) }
                    return
                }
                viewModelScope.launch {
                    performGoogleSignIn(idToken)
                }
            }
            SignInEvent.OnResendVerificationClick -> {
                if (!currentState.isLoading) {
                    updateState { it.copy(isLoading = true) }
                    viewModelScope.launch {
                        onResendVerificationClick()
                    }
                }
            }
            SignInEvent.OnDismissUnverifiedDialog -> {
                updateState { it.copy(showUnverifiedDialog = false) }
            }
        }
    }

    /**
     * At most one field gets FieldState.Error: the one named, and only if it was touched and its
     * text is empty. Every other field becomes None, and with null both do.
     */
    private fun updateFieldErrors(field: Field?) {
        updateState { currentState ->
            currentState.copy(
                emailFieldState = if (field == Field.Email && touchedFields.contains(Field.Email) && currentState.email.isEmpty()) FieldState.Error else FieldState.None,
                passwordFieldState = if (field == Field.Password && touchedFields.contains(Field.Password) && currentState.password.isEmpty()) FieldState.Error else FieldState.None
            )
        }
    }

    /**
     * The LoginType's value is sent as the analytics type attribute.
     */
    internal fun logLoginSuccess(type: LoginType) {
        analyticsManager.track("login_success", mapOf("type" to AttributionValue.StringValue(type.value)))
    }

    private suspend fun performBinanceSignIn() {
        try {
            // The sign-in is marked as started and the screen opens the Binance authorization; the
            // redirect's code (or error) arrives through the status flow and the code is exchanged for
            // the session. An error status fails like a failed exchange.
            startBinanceAuthUseCase(Unit)
            sendEffect(SignInEffect.StartBinanceAuth)
            // first suspends until the flow emits a state that is not InProgress, so any terminal
            // state, successful or not, ends the wait.
            val status = observeBinanceSignInStatusUseCase(Unit).first { it !is OperationState.InProgress }
            val result = if (status is OperationState.Success) binanceSignInUseCase(status.code) else null
            if (result is Result2.Success) {
                logLoginSuccess(LoginType.Binance)
                updateState { it.copy(isLoading = false) }
                // Binance success closes the screen with an effect, whereas Telegram and email
                // success call navigateNext.
                sendEffect(SignInEffect.Close)
            } else {
                updateState { it.copy(isLoading = false) }
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
            }
        } catch (e: CancellationException) {
            // A cancelled run shows no toast and leaves loading to the run that replaced it, so
            // cancellation is not reported as a failure.
            throw e
        } catch (e: Exception) {
            updateState { it.copy(isLoading = false) }
            sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
        }
    }

    private suspend fun performTelegramSignIn() {
        // Without a stored session a new one is fetched and the bot's deep link launched; the
        // session is exchanged for the sign-in when the screen resumes with it (OnResumed).
        if (!telegramSignInUseCase.hasValidPair()) {
            // A link is built only when saving the session succeeds and the stored session's
            // second element is non-null; that element is appended to TELEGRAM_BOT_LINK, and any
            // other outcome leaves the link null.
            val deepLinkUrl = if (telegramSignInUseCase.getAndSaveSession() is OperationResult.ResultSuccess)
                telegramSignInUseCase.telegramSignInRepository.telegramSession?.second?.let { TELEGRAM_BOT_LINK + it } else null
            // Loading is cleared before the link opens, so the screen is idle while the user is
            // away; the exchange starts later from OnResumed.
            updateState { it.copy(isLoading = false) }
            if (deepLinkUrl == null) {
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
            } else {
                sendEffect(SignInEffect.OpenTelegramLink(deepLinkUrl))
            }
            return
        }

        try {
            val result = telegramSignInUseCase.auth()
            if (result is OperationResult.ResultSuccess) {
                logLoginSuccess(LoginType.Telegram)
                updateState { it.copy(isLoading = false) }
                navigateNext()
            } else {
                updateState { it.copy(isLoading = false) }
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
            }
        } catch (e: CancellationException) {
            updateState { it.copy(isLoading = false) }
        } catch (e: Exception) {
            updateState { it.copy(isLoading = false) }
            sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
        }
    }

    /**
     * When isRoot is true the back stack is cleared, so back cannot return to sign-in.
     */
    internal fun navigateNext() {
        navigator.openNumbersTab(clearBackStack = authRoute.isRoot)
    }

    private fun validateForm() {
        // The button needs both checks to pass. Only length is checked for the password, so
        // "abc12" keeps the button disabled and "abc123" enables it once the email matches.
        val isEmailValid = currentState.email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(currentState.email).matches()
        val isPasswordValid = currentState.password.length >= 6
        updateState { it.copy(btnEnabled = isEmailValid && isPasswordValid) }
    }

    private suspend fun signIn() {
        // A Success splits on isEmailVerified, a Failure maps to the generic toast, and
        // NetworkError maps to the no-connection toast.
        when (val result = signInWithEmailUseCase(SignInWithEmailParams(currentState.email, currentState.password))) {
            // Correct credentials with an unverified email stop at the unverified-email dialog;
            // a verified one completes the sign-in on the backend.
            is CheckResult.Success -> {
                if (result.isEmailVerified) completeSignIn()
                else updateState { it.copy(isLoading = false, showUnverifiedDialog = true) }
            }
            is CheckResult.Failure -> {
                showError(null)
            }
            CheckResult.NetworkError -> {
                showError(resProvider.getString(R.string.auth_error_no_connection))
            }
        }
    }

    private suspend fun performGoogleSignIn(idToken: String) {
        when (val result = signInWithGoogleUseCase(idToken)) {
            is SessionResult.Success -> {
                // Loading is cleared and the unverified dialog hidden before the backend step, so
                // that step runs without the loading flag set.
                updateState { it.copy(isLoading = false, showUnverifiedDialog = false) }

                // The Google identity is then signed in on the backend (SignInViewModelSignIn.kt),
                // which logs the Google login and navigates on success.
                val user = result.user
                signIn(user.email, user.idToken, user.firstName, user.lastName)
            }
            is SessionResult.Failure -> {
                showError(null)
            }
            SessionResult.NetworkError -> {
                showError(resProvider.getString(R.string.auth_error_no_connection))
            }
        }
    }

    /**
     * The result picks the outcome: Sent clears loading and shows the resent message,
     * AlreadyVerified goes on to completeSignIn, and every other case clears loading and shows an
     * error toast.
     */
    private suspend fun performResendVerification() {
        // The code goes to the signed-in account's email, in the default locale's language.
        when (sendEmailVerificationCodeUseCase(Locale.getDefault().language)) {
            is ResendResult.Sent -> {
                updateState { it.copy(isLoading = false) }
                // The screen shows every toast effect the same way.
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_sign_up_verification_resent)))
            }
            // Already verified: sign-in completes directly.
            ResendResult.AlreadyVerified -> completeSignIn()
            is ResendResult.RateLimited, is ResendResult.Failed, ResendResult.NoSession -> {
                // Rate limiting, failure and a missing session all share the same resend-error
                // text.
                updateState { it.copy(isLoading = false) }
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_sign_up_resend_error)))
            }
            ResendResult.NetworkError -> {
                updateState { it.copy(isLoading = false) }
                sendEffect(
                    SignInEffect.ShowErrorToast(
                        resProvider.getString(R.string.auth_error_no_connection)
                    )
                )
            }
        }
    }

    /**
     * Reached from signIn when the email is verified and from the AlreadyVerified resend case,
     * both of which leave isLoading set until this call clears it. Success logs an Email login
     * before navigating, and both failure kinds go through showError.
     */
    internal suspend fun completeSignIn() {
        when (completeEmailSignInUseCase(Unit)) {
            is Result2.Success -> {
                logLoginSuccess(LoginType.Email)
                updateState { it.copy(isLoading = false) }
                navigateNext()
            }
            is Result2.Failure -> {
                showError(null)
            }
            Result2.NetworkFailure -> {
                showError(resProvider.getString(R.string.auth_error_no_connection))
            }
        }
    }

    /**
     * The state keeps no error text, so messages reach the user only as a toast. A null text
     * falls back to the generic error string.
     */
    internal fun showError(text: String?) {
        // Clearing loading here means the failure branches that call showError need no separate
        // reset.
        updateState { it.copy(isLoading = false) }
        sendEffect(SignInEffect.ShowErrorToast(text ?: resProvider.getString(R.string.auth_error_generic)))
    }
}

/** The sign-in bot's deep link; the session id is its start parameter (as SignInViewModelOnTelegramClick.kt opens it). */
private const val TELEGRAM_BOT_LINK = "https://t.me/example_auth_bot?start="
