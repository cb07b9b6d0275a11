/*
 * Holds the sign-up screen's state and turns each SignUpAction into state updates, one-shot
 * effects, navigation or a coroutine that runs a sign-in flow. Text edits store the new value and
 * recompute whether the submit button is enabled. Focus events record visited fields, and only
 * recorded fields show a success or error mark. Each button that starts a flow checks isLoading
 * and sets it, so a second tap cannot start a second flow; the failure paths shown here clear it
 * through showError. The route read from SavedStateHandle supplies isRoot, which is passed on to
 * every navigation out of this screen.
 */
package com.velrato.feature_auth.presentation.signup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AttributionValue
import app.auth.model.ResendResult
import app.auth.signup.SignUpState
import app.common.contract.ResourceProvider
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.navigation.requireRouteFromSavedState
import app.repository.adapters.PhoneDetailLoader
import app.repository.adapters.PhoneStatusLoader
import app.repository.adapters.PlanDetailLoader
import app.repository.adapters.RepositoryRefresher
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Starts from a default SignUpState; state, updateState and sendEffect, used throughout, come from
 * MviViewModel.
 */
class SignUpViewModel(
    internal val telegramSignInUseCase: TelegramSignInUseCase,
    private val getUserStatusUseCase: UserAuthUseCase,
    internal val signInUseCase: SignInUseCase,
    internal val resProvider: ResourceProvider,
    internal val startBinanceAuthUseCase: StartBinanceAuthUseCase,
    internal val observeBinanceSignInStatusUseCase: BinanceAuthUseCase,
    internal val binanceSignInUseCase: BinanceSignInUseCase,
    internal val analyticsManager: AnalyticsManager,
    internal val registerWithEmailUseCase: PhoneDetailLoader,
    private val signOutUseCase: RepositoryRefresher,
    private val sendEmailVerificationCodeUseCase: PhoneStatusLoader,
    private val completeEmailSignInUseCase: CompleteEmailSignInUseCase,
    internal val registerBackendUserUseCase: RegisterBackendUserUseCase,
    internal val signInWithGoogleUseCase: PlanDetailLoader,
    private val navigator: RouteNavigator,
    savedStateHandle: SavedStateHandle
) : MviViewModel<SignUpState, SignUpAction, SignUpEffect>(SignUpState()) {

    /**
     * Keeps the running Binance sign-in coroutine so that a new OnBinanceClick can cancel it
     * before launching a replacement.
     */
    private var binanceJob: Job? = null
    /**
     * Read once when the view model is built; its isRoot is carried into the sign-in route and
     * into openNumbersTab.
     */
    private val signUpRoute = savedStateHandle.requireRouteFromSavedState<AuthRoute.SignUp>()
    // fields the user has already focused; only these show a validation state
    private val checkedFields = mutableListOf<SignUpContract.Field>()

    override fun onAction(action: SignUpAction) {
        when (action) {
            is SignUpAction.OnNameChanged -> {
                // The value is stored before validateForm runs, because validateForm derives
                // btnEnabled from state.value.
                updateState { copy(name = action.value) }
                validateForm()
            }
            is SignUpAction.OnEmailChanged -> {
                updateState { copy(email = action.value) }
                validateForm()
            }
            is SignUpAction.OnPasswordChanged -> {
                updateState { copy(password = action.value) }
                validateForm()
            }
            is SignUpAction.OnFieldFocused -> {
                val field = action.field
                // A null field records nothing, and a field is added at most once. Nothing in this
                // class removes entries, so a visited field keeps its mark.
                field?.let { if (!checkedFields.contains(it)) checkedFields.add(it) }
                // isNameValid and the other checks are read on the copy lambda's receiver, the
                // current state. Example: if Name and Email are recorded and focus moves to Email,
                // Name shows Success or Error from isNameValid, Email shows None because it is
                // focused, and Password shows None because it was never recorded.
                updateState {
                    copy(
                        nameFieldState = getFieldState(field, SignUpContract.Field.Name, isNameValid),
                        emailFieldState = getFieldState(field, SignUpContract.Field.Email, isValidEmail),
                        passwordFieldState = getFieldState(field, SignUpContract.Field.Password, isPasswordValid)
                    )
                }
            }

            SignUpAction.OnSignUpClick -> {
                if (!state.value.isLoading) {
                    analyticsManager.logEvent("register_click")
                    sendEffect(SignUpEffect.HideKeyboard)
                    // Passing null as the focused field excludes none, so every recorded field
                    // shows its result on submit; fields never visited still show None.
                    updateState {
                        copy(
                            nameFieldState = getFieldState(null, SignUpContract.Field.Name, isNameValid),
                            emailFieldState = getFieldState(null, SignUpContract.Field.Email, isValidEmail),
                            passwordFieldState = getFieldState(null, SignUpContract.Field.Password, isPasswordValid)
                        )
                    }
                    updateState { copy(isLoading = true) }
                    viewModelScope.launch {
                        onSignUpClick()
                    }
                }
            }
            SignUpAction.OnSignInClick -> {
                // isRoot is carried over so that the sign-in route is told whether it is the root
                // of the flow.
                navigator.navigate(AuthRoute.SignIn(isRoot = signUpRoute.isRoot), NavMode.Replace)
            }
            SignUpAction.OnGoogleClick -> {
                if (!state.value.isLoading) {
                    analyticsManager.logEventWithParams("login_click", mapOf("type" to AttributionValue.StringValue("google")))
                    // The same signOutUseCase call that showError makes on failures runs here
                    // before the Google flow begins.
                    signOutUseCase(Unit)
                    updateState { copy(isLoading = true) }
                    sendEffect(SignUpEffect.StartGoogleSignIn)
                }
            }
            is SignUpAction.OnGoogleCredential -> {
                // A null token only clears isLoading and shows no error toast.
                action.googleIdToken?.let { token ->
                    viewModelScope.launch {
                        onGoogleCredential(token)
                    }
                } ?: updateState { copy(isLoading = false) }
            }
            SignUpAction.OnBackClick -> navigateAfterSignUp()
            SignUpAction.OnResumed -> {
                // An already logged-in user closes the screen, and the return skips the Telegram
                // check below.
                if (getUserStatusUseCase.userRepository.isLoggedIn()) {
                    sendEffect(SignUpEffect.Close)
                    return
                }
                // A stored Telegram pair starts an automatic login on resume; the isLoading check
                // stops repeated resumes from starting it twice.
                if (telegramSignInUseCase.hasValidPair() && !state.value.isLoading) {
                    updateState { copy(isLoading = true) }
                    viewModelScope.launch {
                        tryToLoginWithTg()
                    }
                }
            }
            SignUpAction.OnTelegramClick -> {
                if (!state.value.isLoading) {
                    updateState { copy(isLoading = true) }
                    viewModelScope.launch {
                        onTelegramClick()
                    }
                }
            }
            SignUpAction.OnBinanceClick -> {
                if (!state.value.isLoading) {
                    updateState { copy(isLoading = true) }
                    // Cancelling first means at most one Binance flow runs at a time.
                    binanceJob?.cancel()
                    binanceJob = viewModelScope.launch {
                        startBinanceSignIn()
                    }
                }
            }
            SignUpAction.OnBinanceAuthLaunchFailed -> {
                updateState { copy(isLoading = false) }
                sendEffect(SignUpEffect.ShowErrorToast(resProvider.getString(R.string.error_something_went_wrong)))
            }
        }
    }

    /**
     * Requests the code in the device language from Locale.getDefault. Sent and RateLimited both
     * clear isLoading and open the code screen for the current email. For example, RateLimited
     * with retryAfterSeconds 30 opens it with 30 as the wait. Failed, NetworkError and NoSession
     * end in showError. AlreadyVerified skips the code and completes sign-in.
     */
    internal suspend fun sendVerificationCode() {
        val lang = Locale.getDefault().language
        when (val result = sendEmailVerificationCodeUseCase.repository.sendVerificationCode(lang)) {
            is ResendResult.Sent -> {
                analyticsManager.logEvent("register_email_sent")
                updateState { copy(isLoading = false) }
                navigator.navigate(AuthRoute.VerificationCode(state.value.email, result.cooldownSeconds))
            }

            is ResendResult.RateLimited -> {
                updateState { copy(isLoading = false) }
                navigator.navigate(AuthRoute.VerificationCode(state.value.email, result.retryAfterSeconds))
            }

            is ResendResult.Failed -> showError(result.message)
            ResendResult.NetworkError -> showError(resProvider.getString(R.string.error_check_internet))
            // A null message makes showError use the generic error text.
            ResendResult.NoSession -> showError(null)
            ResendResult.AlreadyVerified -> completeSignIn()
        }
    }

    /**
     * Only Success logs login_success with the email type and leaves through navigateAfterSignUp.
     * Both failure kinds go to showError, which also calls signOutUseCase.
     */
    private suspend fun completeSignIn() {
        when (completeEmailSignInUseCase(Unit)) {
            is Result2.Success -> {
                analyticsManager.logEventWithParams("login_success", mapOf("type" to AttributionValue.StringValue(LoginType.Email.value)))
                updateState { copy(isLoading = false) }
                navigateAfterSignUp()
            }

            is Result2.Failure -> {
                showError(null)
            }

            Result2.NetworkFailure -> {
                showError(resProvider.getString(R.string.error_check_internet))
            }
        }
    }

    /**
     * The state is read once as it and the flag is computed from that snapshot. Example: name "A",
     * a matching email and a 5-character password give false; a 6-character password gives true.
     */
    private fun validateForm() {
        state.value.let {
            updateState {
                copy(
                    btnEnabled = it.name.length > 0 &&
                        it.email.length > 0 &&
                        android.util.Patterns.EMAIL_ADDRESS.matcher(it.email).matches() &&
                        it.password.length >= 6
                )
            }
        }
    }

    // Each field's rule of validateForm, read by the field states.
    private val SignUpState.isNameValid get() = name.isNotEmpty()
    private val SignUpState.isValidEmail get() = email.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    private val SignUpState.isPasswordValid get() = password.length >= 6

    /**
     * Every failure path ends here: the progress flag resets so the buttons work again, and
     * a null message falls back to the generic error text.
     */
    private fun showError(message: String?) {
        // This runs on every error before isLoading is cleared.
        signOutUseCase(Unit)
        updateState { copy(isLoading = false) }
        sendEffect(SignUpEffect.ShowErrorToast(
            text = message ?: resProvider.getString(R.string.error_something_went_wrong)
        ))
    }

    /**
     * Returns None for the focused field and for any field never recorded, so the field being
     * edited shows no mark. Every other recorded field gets Success or Error from isValid.
     */
    private fun getFieldState(
        field: SignUpContract.Field?,
        fieldToCheck: SignUpContract.Field,
        isValid: Boolean
    ): SignUpContract.FieldState = if (field !=
        fieldToCheck &&
        checkedFields.contains(fieldToCheck)
    ) {
        if (isValid) SignUpContract.FieldState.Success else SignUpContract.FieldState.Error
    } else {
        SignUpContract.FieldState.None
    }

    /**
     * Both the back action and a completed email sign-in leave the screen through here.
     */
    internal fun navigateAfterSignUp() { navigator.openNumbersTab(signUpRoute.isRoot) }
}
