/*
 * Runs the splash-time data load and reports its progress to SplashInteractor as Start followed by
 * exactly one Finish or Continue on each return path. When offline it finishes at once with
 * success. Otherwise plans must load; if they fail, Continue is sent and that result is returned.
 * Bundles are then loaded, and a background refresh of dynamic statuses starts. Unauthorized users
 * finish here, with in-app products refreshed in the background. Authorized users finish only if
 * their phone data refreshes; if it doesn't, Continue is sent and a failure is returned.
 */
package com.velrato.feature_splash.domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.velrato.core.domain.usecase.LoadPlansUseCase
import com.velrato.core.domain.usecase.billing.RefreshInAppsUseCase
import com.velrato.core.domain.usecase.secondphone.FetchVerificationNumbersUseCase
import com.velrato.core.domain.usecase.user.RefreshMessagingTokenUseCase
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model3.Result2 as Result
import app.user.DynamicStatusUseCase
import app.user.UserAuthUseCase

class LoadInitialDataUseCase(
    private val loadPlansUseCase: LoadPlansUseCase,
    // The plan screens' own catalogue (countries, regions, global bundles) that browsing and the quiz read
    private val loadBundlesUseCase: com.velrato.rep_plans.domain.LoadPlansUseCase,
    private val getUserStatusUseCase: UserAuthUseCase,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
    private val refreshMessagingTokenUseCase: RefreshMessagingTokenUseCase,
    private val refreshInAppsUseCase: RefreshInAppsUseCase,
    private val appScope: CoroutineScope,
    private val initialDataStateManager: SplashInteractor,
    private val fetchUserDynamicStatusesUseCase: DynamicStatusUseCase,
    // Injected but not used here
    fetchVerificationNumbersUseCase: FetchVerificationNumbersUseCase,
    private val appContext: Context
) {

    suspend fun loadInitialData(): Result<Unit> {
        val connectivityManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // This is null when there is no active network or its capabilities can't be read.
        val networkCapabilities = connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
        }
        // Comparing with != true counts null capabilities as offline: a null hasCapability result
        // makes isOffline true.
        val isOffline = networkCapabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) != true

        // Start is sent before any branch, so every early return below pairs it with one Finish or
        // Continue.
        initialDataStateManager.handleAction(SplashInteractor.SplashAction.Start.INSTANCE)
        if (isOffline) {
            initialDataStateManager.handleAction(SplashInteractor.SplashAction.Finish.INSTANCE)
            // Offline still reports success, even though nothing was loaded.
            return Result.Success(Unit)
        }
        val loadPlansResult = loadPlansUseCase(Unit)
        // Any non-Success result is handed back to the caller unchanged.
        if (loadPlansResult !is Result.Success<*>) {
            initialDataStateManager.handleAction(SplashInteractor.SplashAction.Continue.INSTANCE)
            return loadPlansResult
        }
        // This call is awaited, but its return value, if any, is not checked before the flow
        // continues.
        loadBundlesUseCase.execute()

        // Launched in appScope and not awaited, so its outcome never affects the result. The status is read again
        // among the fetched tiers (the flow was built on the built-in ones).
        appScope.launch {
            fetchUserDynamicStatusesUseCase(Unit)
            // This runs only after the dynamic-status fetch returns, because both calls share one
            // launched coroutine.
            getUserStatusUseCase.userRepository.run { getUserStatusFlow().value = getUserStatus() }
        }

        // Unauthorized users skip the phone-data refresh entirely.
        if (!getUserStatusUseCase.authRepository.isAuthorized()) {
            initialDataStateManager.handleAction(SplashInteractor.SplashAction.Finish.INSTANCE)
            appScope.launch { refreshInAppsUseCase(Unit) }
            return Result.Success(Unit)
        }

        val actualUserDataResult = refreshUserFullDataUseCase.refreshUserPhoneData()
        if (actualUserDataResult is Result.Success<*>) {
            initialDataStateManager.handleAction(SplashInteractor.SplashAction.Finish.INSTANCE)
            // The messaging-token refresh is fire-and-forget and starts only after Finish has been
            // sent.
            appScope.launch { refreshMessagingTokenUseCase.refreshIfNeeded() }
            return Result.Success(Unit)
        }

        initialDataStateManager.handleAction(SplashInteractor.SplashAction.Continue.INSTANCE)
        // A Failure keeps its message; any other non-Success outcome is reported as
        // NetworkFailure.
        return if (actualUserDataResult is Result.Failure) {
            Result.Failure(actualUserDataResult.message)
        } else {
            Result.NetworkFailure
        }
    }
}
