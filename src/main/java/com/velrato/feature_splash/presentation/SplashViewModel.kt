/*
 * Drives the splash screen through a fixed sequence, first on creation and again on each retry. It
 * waits for the startup remote config, applies the alternative domains, logs the onboarding A/B
 * event, checks the server status, then loads the initial data and picks the first destination. A
 * server status other than success opens a force-update or error popup and stops there. Otherwise
 * the load result leads to the temp-user purchase route, the main tabs, the welcome route, the
 * notification permission route or onboarding. Popup buttons come back through sendAction. The
 * initialLoadDone flag allows one silent reload when authorization disappears during a failed
 * load.
 */
package com.velrato.feature_splash.presentation

import app.analytics2.AttributionValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.core.domain.repository.TempUserRepository
import com.velrato.core.domain.usecase.remoteconfig.AwaitStartupConfigUseCase
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.NotificationsRoute
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.core.navigation.UnauthorizedPurchaseRoute
import com.velrato.core.navigation.args.PurchaseTypeArgs
import com.velrato.feature_splash.R
import com.velrato.feature_splash.domain.GetServerStatusUseCase
import com.velrato.feature_splash.domain.GetServerStatusUseCase.ServerStatusResult
import com.velrato.feature_splash.domain.LoadInitialDataUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.nav.result.RouteNavigator
import app.country.ui.OnboardingNavigationHelper
import app.country.ui.navigateToOnboarding
import app.common.contract.ResourceProvider
import app.model3.Result2
import app.feature.ui.PopupRouteFactory
import app.feature.ui.UiState
import app.user.ReadPreferencesUseCase
import app.user.TempUserLoginUseCase
import app.user.UserAuthUseCase
import app.ui3.MviViewModel

/**
 * Starts in UiState(true). Only the exception handler and the last step of loadData replace it
 * with UiState(false).
 */
internal class SplashViewModel(
    private val loadInitialDataUseCase: LoadInitialDataUseCase,
    private val getServerStatusUseCase: GetServerStatusUseCase,
    private val getUserStatusUseCase: UserAuthUseCase,
    private val getOnboardingStatusUseCase: ReadPreferencesUseCase,
    private val getTempUserPurchaseUseCase: TempUserLoginUseCase,
    private val resProvider: ResourceProvider,
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val awaitStartupConfigUseCase: AwaitStartupConfigUseCase,
    private val analyticsManager: AnalyticsManager,
    val navigator: RouteNavigator,
    private val onboardingAbTest: OnboardingNavigationHelper,
    private val savedStateHandle:SavedStateHandle
) : MviViewModel<UiState, SplashDialogAction, SplashEffect>(UiState(true)) {

    /**
     * Becomes true at the first automatic reload in the Failure branch and is never reset, so each
     * view model gets at most one such reload.
     */
    private var initialLoadDone:Boolean = false
    /**
     * Installed on the loadData coroutine; a throw there skips the final updateState, so it
     * shows the generic error popup and clears loading itself.
     */
    private val uiState = CoroutineExceptionHandler { _, _ ->
        showError(resProvider.getString(R.string.error_generic))
        updateState { UiState(false) }
    }

    init {
        // Loading begins as soon as the view model is constructed, with no action needed from the
        // screen.
        loadData()
    }

    /**
     * Results of the splash popups (see splashPopupActions): retry loads again, cancelling the
     * error or leaving the force update closes the app, the update button opens the market.
     */
    fun sendAction(action: SplashDialogAction) {
        when (action) {
            // Starts a new coroutine without resetting initialLoadDone, so an automatic reload
            // that was already used stays used.
            SplashDialogAction.OnRetryClick -> loadData()
            // Cancelling the error popup and dismissing the force-update popup both end in the
            // same CloseApp effect.
            SplashDialogAction.OnErrorDialogCancel -> sendEffect(SplashEffect.CloseApp)
            SplashDialogAction.OnForceUpdateDialogDismiss -> sendEffect(SplashEffect.CloseApp)
            is SplashDialogAction.OnUpdateClick -> sendEffect(SplashEffect.OpenMarket(action.link))
        }
    }

    /** The market link of the last force-update notice, kept in the SavedStateHandle. */
    fun getForceUpdateLink(): String = savedStateHandle.get<String>("splash_force_update_link") ?: ""

    /**
     * Every failure path uses this one popup, with the same "splash_error" request key and retry
     * button. Only the message text differs.
     */
    private fun showError(message: String) {
       navigator.navigate(
            PopupRouteFactory.createPopupRoute(
                titleRes = R.string.title_error,
                description = message,
                requestKey = "splash_error",
                buttonRes = R.string.general_retry
            )
        )
    }
    private fun loadData() {
        // Despite its name, uiState is the CoroutineExceptionHandler, so a throw from any suspend
        // call below ends up there.
        viewModelScope.launch(uiState) {
            // Read before any waiting or loading, so the Failure branch can tell whether
            // authorization was lost during this run.
            val wasAuthorizedOnStart = getUserStatusUseCase.authRepository.isAuthorized()
            // Wait for the startup remote config.
            awaitStartupConfigUseCase(Unit)
            // Set after the config wait and before the server status and initial data requests are
            // made below.
            ApiConfig.excludedHosts = esimRemoteConfigRepo.alternativeDomains().release
            // Logged on every run, including manual retries and the automatic reload.
            analyticsManager.logEvent(
                name = "ab_onboarding_test_started",
                params = mapOf(
                    "ab_test_name" to AttributionValue.StringValue(esimRemoteConfigRepo.onboardingConfig().testName),
                    "variation_name" to AttributionValue.StringValue(esimRemoteConfigRepo.onboardingConfig().variationName)
                )
            )
            // Gate before the initial data load. Each non-success case returns before the final
            // updateState, so the state stays UiState(true) behind the popup.
            when(val serverStatus = getServerStatusUseCase.getServerStatus()){
                is ServerStatusResult.ResultSuccess -> {/* continue */}
                is ServerStatusResult.Notice -> {
                    // Stored under the same key that getForceUpdateLink reads, so the link is
                    // still available after the popup returns.
                    savedStateHandle["splash_force_update_link"] = serverStatus.link
                    navigator.navigate(
                        PopupRouteFactory.createPopupRoute(
                            titleRes = null,
                            description = serverStatus.message,
                            requestKey = "splash_force_update",
                            buttonRes = R.string.force_update_title
                        )
                    )
                    // Skips the initial data load completely while a notice is shown.
                    return@launch
                }
                is ServerStatusResult.NetworkError -> {
                    // Shows the message carried by the status result, not a local string.
                    showError(serverStatus.error)
                    return@launch
                }
                is ServerStatusResult.UnknownError -> {
                    // Handled the same way as NetworkError: same popup, same retry path.
                    showError(serverStatus.error)
                    return@launch
                }
            }
            // Reached only after ResultSuccess.
            when (val result = loadInitialDataUseCase.loadInitialData()) {
                is Result2.Success<*> -> {
                    // Temp users are checked first, ahead of the authorized and onboarding checks.
                    if (getUserStatusUseCase.authRepository.isTempUser()) {
                        val purchase = getTempUserPurchaseUseCase.tempUserRepository.getSuccessPurchase()
                        if (purchase != null) {
                            // The when is used as an expression, so it must cover every
                            // SuccessPurchase value. A new value needs a branch here.
                            val args = when (purchase) {
                                TempUserRepository.SuccessPurchase.MobileData -> PurchaseTypeArgs.MobileData
                                TempUserRepository.SuccessPurchase.SecondPhone -> PurchaseTypeArgs.SecondPhone
                            }
                            // Opened with NavMode.NewRoot, like the main tabs and welcome routes
                            // below.
                            navigator.navigate(
                                UnauthorizedPurchaseRoute.UnauthorizedPurchase(
                                    purchaseType = args,
                                    requestKey = "unauthorized_purchase_unauthorized_purchase"
                                ),
                                NavMode.NewRoot
                            )
                        }
                    } else {
                        // Read again after loading instead of reusing wasAuthorizedOnStart,
                        // because the load may have changed it.
                        val isAuthorized = getUserStatusUseCase.authRepository.isAuthorized()
                        val isOnboardingPassed = getOnboardingStatusUseCase.preferencesRepository.isOnboardingShown()
                        // First match wins. For example, authorized with onboarding not shown
                        // still leads to MainTabs(Numbers); the A/B path runs only when both flags
                        // are false.
                        when {
                            isAuthorized -> navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
                            isOnboardingPassed -> navigator.navigate(OnboardingRoute.Welcome(), NavMode.NewRoot)
                            else -> {
                                // When this is true, the notification permission route opens
                                // without a NavMode, and checkForAssistAB goes unused.
                                val testSurvey = onboardingAbTest.shouldShowAccessOnStart()
                                // True only when the remote onboarding config selects the
                                // TestSurvey variant. It is passed on to navigateToOnboarding.
                                val checkForAssistAB = esimRemoteConfigRepo.onboardingConfig().config.abOnboarding == EsimRemoteConfigRepo.OnboardingConfig.AbOnboarding.TestSurvey
                                if (testSurvey) {
                                    navigator.navigate(NotificationsRoute.NotificationPermission())
                                } else {
                                    navigator.navigateToOnboarding(checkForAssistAB)
                                }
                            }
                        }
                    }
                }

                is Result2.Failure -> {
                    // Authorization was lost during loading: retry once.
                    if (wasAuthorizedOnStart && !getUserStatusUseCase.authRepository.isAuthorized() && !initialLoadDone) {
                        // Trace: authorized at start, the load fails, authorization is now gone,
                        // and this is the first time. The flag is set and loadData runs again. If
                        // that reload fails too, the flag is already true, so the error popup
                        // shows.
                        initialLoadDone = true
                        // The new run is a separate coroutine. The return below skips updateState,
                        // so loading stays on while it runs.
                        loadData()
                        return@launch
                    } else
                    showError(result.message ?: resProvider.getString(R.string.error_generic))
                }
                is Result2.NetworkFailure -> {
                    // Network failures always show the local network string and ignore any detail
                    // in the result.
                    showError(resProvider.getString(R.string.error_network))
                }
            }
            // Reached after a navigation or error popup in the initial data step. It is skipped by
            // the server status returns and by the automatic reload.
            updateState { UiState(false) }
        }
    }

}
