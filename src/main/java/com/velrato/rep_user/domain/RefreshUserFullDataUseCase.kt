/*
 * Refreshes the user's second-phone lists and account data on the IO dispatcher, then runs
 * follow-up syncs only if the account refresh succeeds. The first phone pages load one validity at
 * a time, before refreshUserData. On success, syncing offline names is launched in the app scope
 * without waiting for it, in-apps are requested and incoming call tokens are refreshed, in that
 * order. The caller gets only the refreshUserData result, and any thrown exception becomes a
 * failed OperationResult instead of propagating.
 */
package com.velrato.rep_user.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_billing.domain.RequestInAppsUseCase
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import com.velrato.rep_second_phone.domain.usecases.LoadUserPhonesPageUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class RefreshUserFullDataUseCase @Inject constructor(
    private val refreshUserDataUseCase: RefreshUserDataUseCase,
    private val loadUserPhonesPageUseCase: LoadUserPhonesPageUseCase,
    private val getCallAccessTokensUseCase: GetCallAccessTokensUseCase,
    private val requestInAppsUseCase: RequestInAppsUseCase,
    private val syncOfflineNamesUseCase: SyncOfflineNamesUseCase,
    private val appScope: CoroutineScope
) {

    /**
     * Failure here is only logged and never reaches the caller, so an unloaded phone page does not
     * stop the account refresh.
     */
    suspend fun refreshPhoneValidity(validity: PhoneValidity) {
        val activeResult = loadUserPhonesPageUseCase.loadFirstPage(validity)
        if (activeResult !is OperationResult.ResultSuccess) {
            Timber.i("${validity.name} phones first page not loaded")
        }
    }

    /**
     * Refreshes user data.
     *
     * @param filterByPhoneValidity defines what exact second phones to load. If null - active and expired.
     */
    suspend fun refreshUserPhoneData(filterByPhoneValidity: PhoneValidity? = null, forceRefreshCallTokens: Boolean = true): OperationResult<*> = withContext(Dispatchers.IO) {
        try {
            // Null loads Active first, then Expired, sequentially in this coroutine.
            if (filterByPhoneValidity == null) {
                refreshPhoneValidity(PhoneValidity.Active)
                refreshPhoneValidity(PhoneValidity.Expired)
            } else
                when (filterByPhoneValidity) {
                    PhoneValidity.Active, PhoneValidity.Expired -> {
                        // Load only active/expired
                        refreshPhoneValidity(filterByPhoneValidity)
                    }
                }
            val result = refreshUserDataUseCase.refreshUserData()
            if (result is OperationResult.ResultSuccess){
                // Launched in appScope, so the sync can outlive the caller and does not delay the
                // result; its exceptions are not caught by the surrounding try.
                appScope.launch {
                    syncOfflineNamesUseCase.sync()
                }
                requestInAppsUseCase.requestInApps()
                // forceRefreshCallTokens is passed through unchanged and defaults to true.
                getCallAccessTokensUseCase.refreshIncomingTokensIfEmpty(forceRefreshCallTokens)
            }
            result
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }

}
