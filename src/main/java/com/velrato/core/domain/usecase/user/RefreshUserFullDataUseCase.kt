/*
 * Reloads the second-phone lists and the user data, then starts follow-up work only if the
 * user-data refresh succeeds. The first phone pages load one after another before the user data is
 * requested. Offline-name syncing and verification-number fetching then run in the background on
 * the app scope, while the in-app refresh and the incoming-token step run inline before the method
 * returns. The user-data result is passed back as is, whether it succeeded or failed.
 */
package com.velrato.core.domain.usecase.user

import app.model3.Result2 as Result
import app.model3.UserDataEntry
import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.core.domain.usecase.billing.RefreshInAppsUseCase
import com.velrato.core.domain.usecase.secondphone.FetchVerificationNumbersUseCase
import com.velrato.core.domain.usecase.secondphone.LoadFirstPhonesPageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshUserFullDataUseCase(
    private val refreshUserDataUseCase: RefreshUserDataUseCase,
    private val loadFirstPhonesPageUseCase: LoadFirstPhonesPageUseCase,
    private val getCallAccessTokensUseCase: GetCallAccessTokensUseCase,
    private val refreshInAppsUseCase: RefreshInAppsUseCase,
    private val syncOfflineNamesUseCase: SyncOfflineNamesUseCase,
    private val appScope: CoroutineScope,
    private val fetchVerificationNumbersUseCase: FetchVerificationNumbersUseCase
) {

    /**
     * With the defaults, a plain call reloads both phone lists, refreshes in-apps and passes true
     * to the token step.
     */
    suspend fun refreshUserPhoneData(refreshInApps: Boolean = true, validity: PhoneValidity? = null, refreshTokensIfEmpty: Boolean = true): Result<UserDataEntry> {
        // Without a validity filter both the active and the expired phones are reloaded
        if (validity == null) {
            loadFirstPhonesPageUseCase(PhoneValidity.Active)
            loadFirstPhonesPageUseCase(PhoneValidity.Expired)
        } else {
            // A given validity reloads only its own first page, so Active skips the expired list.
            when (validity) {
                PhoneValidity.Active,
                PhoneValidity.Expired -> loadFirstPhonesPageUseCase(validity)
            }
        }

        val refreshUserDataResult = refreshUserDataUseCase.invoke(Unit)
        if (refreshUserDataResult is Result.Success) {
            // Launched on appScope so the caller does not wait for it; inside that coroutine,
            // names are synced before verification numbers are fetched.
            appScope.launch {
                syncOfflineNamesUseCase.invoke(Unit)
                fetchVerificationNumbersUseCase.invoke(Unit)
            }

            if (refreshInApps)
                refreshInAppsUseCase.invoke(Unit)

            getCallAccessTokensUseCase.refreshIncomingTokensIfEmpty(refreshTokensIfEmpty)
        }
        return refreshUserDataResult
    }
}
