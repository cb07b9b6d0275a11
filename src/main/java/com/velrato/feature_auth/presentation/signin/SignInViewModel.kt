package com.velrato.feature_auth.presentation.signin

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AttributionValue
import app.common.contract.ResourceProvider
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.navigation.requireRouteFromSavedState
import app.repository.adapters.PhoneStatusLoader
import app.repository.adapters.PlanDetailLoader
import app.repository.adapters.PlanListLoader
import app.repository.adapters.RepositoryRefresher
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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

    private var job: Job? = null
    /**
     * The route is read once at construction. Its isRoot flag is forwarded both when this screen
     * is replaced by sign-up and when leaving for the numbers tab.
     */
    private val authRoute = savedStateHandle.requireRouteFromSavedState<AuthRoute.SignIn>()
    /**
     * A field is added on its first focus and never removed. An empty-field error can therefore
     * only appear for a field the user has focused at least once.
     */
    private val touchedFields = mutableListOf<SignInContract.Field>()

    override fun onAction(action: SignInEvent) {
        when (action) {
            is SignInEvent.OnEmailChanged -> {
                // Editing a field clears its error at once and revalidates, so the button follows
                // the latest value.
                updateState { it.copy(email = action.email, emailError = false) }
                validateForm()
            }
            is SignInEvent.OnPasswordChanged -> {
                updateState { it.copy(password = action.password, passwordError = false) }
                validateForm()
            }
            is SignInEvent.OnFieldFocused -> {
                action.field?.let {
                    if (!touchedFields.contains(it)) touchedFields.add(it)
                }
                updateFieldErrors(action.field)
            }
            SignInEvent.OnSignInClick -> {
                // The isLoading guard keeps a repeated tap from starting a second sign-in in
                // parallel.
                if (!state.isLoading) {
                    analyticsManager.track("login_click", mapOf("type" to AttributionValue.StringValue("email")))

                    sendEffect(SignInEffect.HideKeyboard)
                    updateFieldErrors(null)
                    updateState { it.copy(isLoading = true, error = null) }
                    viewModelScope.launch {
                        signIn()
                    }
                }
            }
            // Replace mode swaps this screen for sign-up instead of stacking it.
            SignInEvent.OnSignUpClick -> navigator.navigate(
                route = AuthRoute.SignUp(isRoot = authRoute.isRoot),
                mode = NavMode.Replace,
            )

            SignInEvent.OnForgotPasswordClick -> navigator.navigate(
                route = AuthRoute.ForgotPassword(),
            )
            SignInEvent.OnBackClick -> navigateNext()
            SignInEvent.OnResumed -> {
                // An already authorized user closes the screen on resume. Otherwise, Telegram
                // sign-in starts by itself when it is available and nothing is loading.
                if (getUserStatusUseCase.authRepository.isAuthorized()) {
                    sendEffect(SignInEffect.Close)
                } else if (telegramSignInUseCase.hasValidPair() && !state.isLoading) {
                    updateState { it.copy(isLoading = true, error = null) }
                    viewModelScope.launch {
                        performTelegramSignIn()
                    }
                }
            }
            SignInEvent.OnTelegramClick -> {
                if (!state.isLoading) {
                    analyticsManager.track("login_click", mapOf("type" to AttributionValue.StringValue("telegram")))
                    updateState { it.copy(isLoading = true) }
                    viewModelScope.launch {
                        performTelegramSignIn()
                    }
                }
            }
            SignInEvent.OnBinanceClick -> {
                if (!state.isLoading) {
                    updateState { it.copy(isLoading = true, error = null) }
                    // Any earlier Binance run is cancelled before the new one starts, so only one
                    // coroutine waits for the sign-in status at a time.
                    job?.cancel()
                    job = viewModelScope.launch {
                        performBinanceSignIn()
                    }
                }
            }
            SignInEvent.OnBinanceAuthLaunchFailed -> {
                updateState { it.copy(isLoading = false) }
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
            }
            SignInEvent.OnGoogleClick -> {
                if (!state.isLoading) {
                    analyticsManager.track("login_click", mapOf("type" to AttributionValue.StringValue("google")))
                    signOutUseCase(Unit)
                    updateState { it.copy(isLoading = true, error = null) }
                    sendEffect(SignInEffect.StartGoogleSignIn)
                }
            }
            is SignInEvent.OnGoogleCredential -> {
                val idToken = action.googleIdToken
                // A null token ends the Google flow silently: loading is cleared and no error is
                // shown.
                if (idToken == null) {
                    updateState { it.copy(isLoading = false) }
                    return
                }
                viewModelScope.launch {
                    performGoogleSignIn(idToken)
                }
            }
            SignInEvent.OnResendVerificationClick -> {
                if (!state.isLoading) {
                    updateState { it.copy(isLoading = true, error = null) }
                    viewModelScope.launch {
                        performResendVerification()
                    }
                }
            }
            SignInEvent.OnDismissUnverifiedDialog -> {
                updateState { it.copy(showUnverifiedEmailDialog = false) }
            }
        }
    }

    /**
     * Only the field passed in can keep an error, and every other field's error is cleared.
     * Passing null clears both, which the sign-in click does before loading starts.
     */
    private fun updateFieldErrors(field: Field?) {
        updateState { currentState ->
            currentState.copy(
                emailError = field == Field.Email && touchedFields.contains(Field.Email) && currentState.email.isEmpty(),
                passwordError = field == Field.Password && touchedFields.contains(Field.Password) && currentState.password.isEmpty()
            )
        }
    }

    internal fun logLoginSuccess(type: LoginType) {
        analyticsManager.track("login_success", mapOf("type" to AttributionValue.StringValue(type.value)))
    }

    private suspend fun performBinanceSignIn() {
        try {
            val resultMapper = binanceSignInUseCase()
            resultMapper(
                onSuccess = { generatedAuthUrl ->
                    sendEffect(SignInEffect.LaunchBinanceAuth(generatedAuthUrl))
                    val result = observeBinanceSignInStatusUseCase.waitForResult()
                    if (result is Result2.Success) {
                        logLoginSuccess(LoginType.Binance)
                        updateState { it.copy(isLoading = false) }
                        sendEffect(SignInEffect.Close)
                    } else {
                        updateState { it.copy(isLoading = false) }
                        sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
                    }
                },
                onError = {
                    updateState { it.copy(isLoading = false) }
                    sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
                }
            )
        } catch (e: CancellationException) {
            // A cancelled run only clears loading and shows no toast, so cancellation is not
            // reported as a failure.
            updateState { it.copy(isLoading = false) }
        } catch (e: Exception) {
            updateState { it.copy(isLoading = false) }
            sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
        }
    }

    private suspend fun performTelegramSignIn() {
        // Without a deep link URL nothing is launched, and the flow ends with the generic error.
        val deepLinkUrl = startBinanceAuthUseCase().getOrNull()
        if (deepLinkUrl == null) {
            updateState { it.copy(isLoading = false, error = null) }
            sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
            return
        }

        try {
            // The launch effect is sent before the wait, so waitForResult covers the whole round
            // trip through the external auth screen.
            sendEffect(SignInEffect.LaunchTelegramAuth(deepLinkUrl))
            val result = observeBinanceSignInStatusUseCase.waitForResult()
            if (result is Result2.Success) {
                logLoginSuccess(LoginType.Telegram)
                updateState { it.copy(isLoading = false) }
                navigateNext()
            } else {
                updateState { it.copy(isLoading = false, error = null) }
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
            }
        } catch (e: CancellationException) {
            updateState { it.copy(isLoading = false) }
        } catch (e: Exception) {
            updateState { it.copy(isLoading = false, error = null) }
            sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_error_generic)))
        }
    }

    internal fun navigateNext() {
        navigator.openNumbersTab(isRoot = authRoute.isRoot)
    }

    private fun validateForm() {
        val isEmailValid = state.email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(state.email).matches()
        // Both rules must hold for the button to enable: a non-empty email that matches
        // Patterns.EMAIL_ADDRESS, and a password of at least 6 characters. For example, "abcde"
        // keeps it disabled and "abcdef" enables it.
        val isPasswordValid = state.password.length >= 6
        updateState { it.copy(isButtonEnabled = isEmailValid && isPasswordValid) }
    }

    private suspend fun signIn() {
        // Email and password are read from the state when the coroutine runs, not when the click
        // happened.
        when (val result = signInWithEmailUseCase(SignInWithEmailParams(state.email, state.password))) {
            is Result2.Success -> {
                logLoginSuccess(LoginType.Email)
                updateState { it.copy(isLoading = false, error = null) }
                navigateNext()
            }
            is Result2.Failure -> {
                showError(null)
            }
            // A network failure gets the no-connection message, while any other failure falls back
            // to the generic one.
            Result2.NetworkFailure -> {
                showError(resProvider.getString(R.string.auth_error_no_connection))
            }
        }
    }

    private suspend fun performGoogleSignIn(idToken: String) {
        when (signInWithGoogleUseCase(idToken)) {
            is Result2.Success -> {
                logLoginSuccess(LoginType.Google)
                updateState { it.copy(isLoading = false, error = null, showUnverifiedEmailDialog = false) }

                val userStatusResult = getUserStatusUseCase()
                // Only a temporary user is registered with the backend using its userId.
                // Navigation proceeds whether that registration succeeds or fails.
                if (userStatusResult is Result2.Success && userStatusResult.data.user?.isTemporary == true) {
                    val userId = userStatusResult.data.user.userId
                    when (val associateResult = registerBackendUserUseCase(RegisterBackendUserUseCase.Params(userId))) {
                        is Result2.Success -> {
                            navigateNext()
                        }
                        else -> {
                            navigateNext()
                        }
                    }
                } else {
                    navigateNext()
                }
            }
            is Result2.Failure -> {
                showError(null)
            }
            Result2.NetworkFailure -> {
                showError(resProvider.getString(R.string.auth_error_no_connection))
            }
        }
    }

    private suspend fun performResendVerification() {
        // The resend targets whatever email is currently in the state.
        when (sendEmailVerificationCodeUseCase(SendEmailVerificationCodeParams(state.email))) {
            is Result2.Success -> {
                updateState { it.copy(isLoading = false) }
                sendEffect(SignInEffect.ShowInfoToast(resProvider.getString(R.string.auth_sign_up_verification_resent)))
            }
            is Result2.Failure -> {
                updateState { it.copy(isLoading = false) }
                sendEffect(SignInEffect.ShowErrorToast(resProvider.getString(R.string.auth_sign_up_resend_error)))
            }
            Result2.NetworkFailure -> {
                updateState { it.copy(isLoading = false) }
                sendEffect(
                    SignInEffect.ShowErrorToast(
                        resProvider.getString(R.string.auth_error_no_connection)
                    )
                )
            }
        }
    }

    internal suspend fun completeSignIn() {
        when (completeEmailSignInUseCase()) {
            is Result2.Success -> {
                logLoginSuccess(LoginType.Email)
                updateState { it.copy(isLoading = false, error = null) }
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
     * The error field in state is always reset to null, so messages reach the user only as a
     * toast. A null text falls back to the generic error string.
     */
    internal fun showError(text: String?) {
        updateState { it.copy(isLoading = false, error = null) }
        sendEffect(SignInEffect.ShowErrorToast(text ?: resProvider.getString(R.string.auth_error_generic)))
    }
}
