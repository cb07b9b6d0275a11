/*
 * Drives the settings screen in MVI form: UI events come into onEvent, which updates
 * SettingsState, sends one-off SettingsEffect values, calls use cases or navigates through
 * RouteNavigator. At creation it seeds the profile from the current user data and then keeps it in
 * step with the login-state and user-data flows, and it turns each restore-purchase result into a
 * message effect. Coroutines run in viewModelScope with one shared ErrorHandler, so an uncaught
 * failure goes to its logger rather than the thread's default handler. The logout popup's answer
 * comes back through collectResults, matched by the same request key that was used to open the
 * popup.
 */
package com.velrato.feature_settings.presentation

import app.analytics2.AttributionValue
import androidx.lifecycle.viewModelScope
import app.purchase.EndBillingConnectionUseCase
import app.purchase.ProductDetailsUseCase
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.usecase.binance.StartBinanceAuthUseCase
import com.velrato.core.domain.usecase.user.ChangeSpGlobalMuteToggleUseCase
import com.velrato.core.domain.usecase.user.LogoutUseCase
import com.velrato.core.domain.usecase.user.MergeWithBinanceUseCase
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.ExternalRoute
import com.velrato.core.navigation.ManageSubscriptionsRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.SecurityRoute
import com.velrato.core.navigation.SupportRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupResultArgs
import com.velrato.core.navigation.args.PopupTextArgs
import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback as InitializableCustomerIoManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigator.valuesOf
import app.model3.OperationState as BinanceSignInStatus
import app.model3.Result2 as OperationResult
import app.model3.PurchaseResult
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.ui.common.createPopup
import app.common.contract.ResourceProvider as ResProvider
import auth.BinanceAuthUseCase
import state.SettingsState
import app.user.UserAuthUseCase
import app.user.UserProfileUseCase

class SettingsViewModel(
    private val getUserStatusUseCase: UserAuthUseCase,
    private val getUserDataUseCase: UserProfileUseCase,

    private val logoutUseCase: LogoutUseCase,
    private val analyticsManager: AnalyticsManager,

    private val restorePurchasesUseCase: EndBillingConnectionUseCase,
    private val observeRestoreResultUseCase: ProductDetailsUseCase,
    private val resProvider: ResProvider,

    private val changeSpGlobalMuteToggleUseCase: ChangeSpGlobalMuteToggleUseCase,
    private val mergeWithBinanceUseCase: MergeWithBinanceUseCase,
    private val startBinanceAuthUseCase: StartBinanceAuthUseCase,
    private val observeBinanceSignInStatusUseCase: BinanceAuthUseCase,

    private val customerIoManager: InitializableCustomerIoManager,

    private val navigator: RouteNavigator
) : MviViewModel<SettingsState, SettingsEvent, SettingsEffect>(
    SettingsState()
) {
    /**
     * One handler instance is shared by every coroutine launched here; since viewModelScope's
     * children are supervised, a thrown exception ends only the coroutine that threw it.
     */
    private val errorHandler = ErrorHandler()
    /**
     * Holds the running Binance connect flow so that a repeated connect click can cancel the old
     * one before starting another; it stays null until the first click.
     */
    private var connectJob: Job? = null

    init {
        // Read synchronously so the first state already has a profile before the flows below emit
        // anything.
        val userData = getUserDataUseCase.userRepository.getCurrentUserData()
        updateState { copy(profileData = userData) }
        viewModelScope.launch(errorHandler) {
            // combine waits until both flows have emitted once, then emits again on each change of
            // either; the login state is dropped, so a login change alone only reapplies the
            // latest profile data.
            combine(
                getUserStatusUseCase.userRepository.getLoginStateFlow(),
                getUserDataUseCase.userRepository.getUserDataFlow(),
                ::Pair
            ).collect { (_, profileData) ->
                updateState {
                    copy(
                        profileData = profileData,
                    )
                }
            }
        }

        viewModelScope.launch(errorHandler) {
            // All three outcomes go out through the same ShowError effect, each with its own
            // string; the when is an expression, so it must cover every PurchaseResult case and a
            // new case will not compile until it is mapped.
            observeRestoreResultUseCase(Unit).collect {
                val message = when (it) {
                    is PurchaseResult.PurchaseError -> resProvider.getString(2131886874)
                    PurchaseResult.NoPurchases -> resProvider.getString(2131886876)
                    PurchaseResult.PurchaseSuccess -> resProvider.getString(2131886878)
                }
                sendEffect(SettingsEffect.ShowError(message))
            }
        }
    }

    /**
     * Most branches act at once on the caller's thread; only the mute toggle and the Binance
     * connect start coroutines, and the restore click only triggers the use case, with its outcome
     * arriving through the collector started in init.
     */
    fun onEvent(action: SettingsEvent) {
        when (action) {
            is SettingsEvent.OnArgsReceived -> updateState { copy(embeddedInTabs = action.embeddedInTabs) }

            // The visit is reported to both the analytics manager and the customerIoManager
            // callback.
            SettingsEvent.OnVisited -> {
                analyticsManager.logEvent("settings_show")
                customerIoManager.accept(AnalyticsEvent.SettingsScreenViewed.instance)
            }

            SettingsEvent.OnScreenShown -> {
                analyticsManager.logEventWithParams(
                    "tab_screen_show",
                    mapOf("tab_name" to AttributionValue.StringValue("settings"))
                )
            }

            SettingsEvent.OnBackClick -> navigator.navigateUp()

            SettingsEvent.OnSignInClick -> {
                navigator.navigate(AuthRoute.SignIn(isRoot = false))
            }

            // Only opens a confirm popup tagged with POPUP_CALLBACK_LOGOUT; nothing signs out
            // here, because the answer is read in collectResults.
            SettingsEvent.OnSignOutClick -> {
                navigator.navigate(
                    CommonRoute.Popup(
                        popup = PopupArgs(
                            title = PopupTextArgs.Res(2131886187),
                            startButton = PopupButtonArgs(
                                text = PopupTextArgs.Res(id = 2131886202),
                                colorRes = null
                            ),
                            endButton = PopupButtonArgs(
                                text = PopupTextArgs.Res(id = 2131886222),
                                colorRes = 2131100641
                            )
                        ),
                        requestKey = POPUP_CALLBACK_LOGOUT
                    )
                )
            }

            is SettingsEvent.OnShowErrorPopup -> navigator.navigate(
                createPopup(6, action.message, null)
            )

            SettingsEvent.OnCopyUserIdClick -> {
                // The text is taken from the state as it is at the moment of the click.
                val userIdText: String = currentState.userIdText
                sendEffect(SettingsEffect.CopyUserId(userIdText))
            }

            is SettingsEvent.OnGlobalMuteToggle -> {
                // Each toggle starts its own coroutine and no job is kept, so quick toggles can
                // run side by side and their results can come back in any order; the state is not
                // changed here.
                viewModelScope.launch(errorHandler) {
                    // On Failure, its own message is shown, or the fallback string when it has
                    // none. NetworkFailure shows a second string. Success changes nothing here.
                    val mergeResult = changeSpGlobalMuteToggleUseCase(action.isEnabled)
                    when (mergeResult) {
                        is OperationResult.Failure -> {
                            sendEffect(
                                SettingsEffect.ShowError(
                                    mergeResult.message
                                        ?: resProvider.getString(2131886289)
                                )
                            )
                        }

                        is OperationResult.NetworkFailure -> {
                            sendEffect(SettingsEffect.ShowError(resProvider.getString(2131886290)))
                        }

                        is OperationResult.Success<*> -> Unit
                    }
                }
            }

            SettingsEvent.OnConnectBinanceClick -> {
                // Cancelling the previous job also stops its status collection, so only one
                // connect flow observes sign-in at a time.
                connectJob?.cancel()
                connectJob = viewModelScope.launch(errorHandler) {
                    // The modal state is set before the auth starts, so the UI can show it right
                    // away.
                    updateState {
                        copy(
                            binanceConnectState = ConnectionState.ConnectionModalVisible
                        )
                    }

                    startBinanceAuthUseCase(Unit)
                    // This effect goes out only after startBinanceAuthUseCase has returned.
                    sendEffect(SettingsEffect.StartBinanceAuth)

                    // Collection runs until the flow completes or the next connect click cancels
                    // connectJob; InProgress leaves the state as it is.
                    observeBinanceSignInStatusUseCase(Unit).collect { state ->
                        when (state) {
                            BinanceSignInStatus.InProgress -> Unit

                            is BinanceSignInStatus.Error -> {
                                // On error the state moves to ErrorPopup and the status's own
                                // error text is shown; collection goes on, so a later Success can
                                // still lead to Connected.
                                updateState {
                                    copy(
                                        binanceConnectState = ConnectionState.ErrorPopup
                                    )
                                }
                                sendEffect(SettingsEffect.ShowError(state.error))
                            }

                            is BinanceSignInStatus.Success -> {
                                // The code from a successful sign-in is passed to the merge.
                                // Failure and NetworkFailure raise only an error effect.
                                when (val mergeResult = mergeWithBinanceUseCase(state.code)) {
                                    is OperationResult.Failure -> {
                                        sendEffect(
                                            SettingsEffect.ShowError(
                                                mergeResult.message
                                                    ?: resProvider.getString(2131886289)
                                            )
                                        )
                                    }

                                    is OperationResult.NetworkFailure -> {
                                        sendEffect(SettingsEffect.ShowError(resProvider.getString(2131886290)))
                                    }

                                    is OperationResult.Success<*> -> Unit
                                }
                                // This runs after the merge whichever branch was taken, so the
                                // state becomes Connected even when an error effect was just sent.
                                updateState {
                                    copy(
                                        binanceConnectState = ConnectionState.Connected
                                    )
                                }
                            }
                        }
                    }
                }
            }

            SettingsEvent.OnBinanceAuthLaunchFailed -> {
                // Uses the same fallback string as a merge failure without its own message; the
                // state and effect match the sign-in Error branch, but connectJob is not
                // cancelled.
                val message = resProvider.getString(2131886289)
                updateState {
                    copy(
                        binanceConnectState = ConnectionState.ErrorPopup
                    )
                }
                sendEffect(SettingsEffect.ShowError(message))
            }

            SettingsEvent.OnPinLockClick -> navigator.navigate(SecurityRoute.SecuritySettings())

            SettingsEvent.OnManageSubscriptionClick -> {
                navigator.navigate(ManageSubscriptionsRoute.ManageSubscriptions())
            }

            SettingsEvent.OnRateUsClick -> sendEffect(SettingsEffect.OpenMarket)

            // Both links open through ExternalRoute.Url, with the address read from a string
            // resource at the time of the click.
            SettingsEvent.OnPrivacyPolicyClick -> navigator.navigate(ExternalRoute.Url(resProvider.getString(2131887486)))
            SettingsEvent.OnTermsOfUseClick -> navigator.navigate(ExternalRoute.Url(resProvider.getString(2131887179)))

            SettingsEvent.OnBlockedNumbersClick -> navigator.navigate(
                SecondPhoneRoute.BlockedNumbers()
            )

            SettingsEvent.OnRestorePurchasesClick -> {
                // The in-progress effect goes out before the restore starts; the finished result
                // is shown later by the restore collector launched in init.
                sendEffect(SettingsEffect.ShowRestoreInProgress)
                analyticsManager.logEvent("restore_click")
                restorePurchasesUseCase(Unit)
            }

            SettingsEvent.OnFaqClick -> {
                navigator.navigate(SupportRoute.Support())
            }

            is SettingsEvent.OnSocialClick -> {
                // Each network maps to its own string resource holding the URL. Because the when
                // is used as an expression, it must be exhaustive, so a new Social value will
                // not compile until it is mapped.
                val res = when (action.social) {
                    SettingsContract.Social.Facebook -> 2131886885
                    SettingsContract.Social.Instagram -> 2131886887
                    SettingsContract.Social.TikTok -> 2131886884
                    SettingsContract.Social.X -> 2131886889
                    SettingsContract.Social.LinkedIn -> 2131886886
                    SettingsContract.Social.Threads -> 2131886890
                    SettingsContract.Social.Youtube -> 2131886888
                }
                sendEffect(SettingsEffect.OpenSocialUrl(resProvider.getString(res)))
            }
        }
    }

    override suspend fun collectResults() {
        // The logout confirm popup's result: only End (its confirming button) signs out; the
        // sign-out runs in the view model's scope, so collecting goes on at once.
        navigator.observeResult(POPUP_CALLBACK_LOGOUT).valuesOf<PopupResultArgs>().collect { result ->
            if (result == PopupResultArgs.End) {
                viewModelScope.launch(errorHandler) { SignOutConfirmAction(logoutUseCase)() }
            }
        }
    }

    companion object {
        /**
         * The same key tags the popup opened on sign-out click and the result observed in
         * collectResults, so both uses must stay equal.
         */
        private const val POPUP_CALLBACK_LOGOUT = "settings_logout_confirm"
    }
}
