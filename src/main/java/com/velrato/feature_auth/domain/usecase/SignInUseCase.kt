/*
 * Signs a user in on the backend and then prepares local state for the session. A failed backend
 * sign-in logs out both the user repository and the auth session and returns the failure. On
 * success, it clears the temporary user token and the success-purchase flag, refreshes the auth
 * session and stores the returned user data. It then loads the first pages of active and expired
 * phones, refreshes in-app purchases and checks the email for a review account. The remaining
 * calls run in the application scope without delaying the result.
 */
package com.velrato.feature_auth.domain.usecase

import app.model3.Result2
import app.model3.filterOutcome
import app.repository2.AuthSession
import app.usecase.invoke
import app.user.AttributionUseCase
import app.user.TempUserCleanupUseCase
import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.domain.usecase.review.DetectReviewAccountUseCase
import com.velrato.core.domain.usecase.secondphone.FetchVerificationNumbersUseCase
import com.velrato.core.domain.usecase.secondphone.LoadFirstPhonesPageUseCase
import com.velrato.core.domain.usecase.billing.RefreshInAppsUseCase
import com.velrato.core.domain.usecase.user.GetCallAccessTokensUseCase
import com.velrato.core.domain.usecase.user.RefreshMessagingTokenUseCase
import com.velrato.core.domain.usecase.user.SyncOfflineNamesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignInUseCase(
    private val userRepository: UserRepository,
    private val authRepository: AuthSession,
    private val refreshMessagingTokenUseCase: RefreshMessagingTokenUseCase,
    private val getCallAccessTokensUseCase: GetCallAccessTokensUseCase,
    private val appScope: CoroutineScope,
    private val refreshInAppsUseCase: RefreshInAppsUseCase,
    private val syncOfflineNamesUseCase: SyncOfflineNamesUseCase,
    private val clearTempUserDataUseCase: TempUserCleanupUseCase,
    private val fetchVerificationNumbersUseCase: FetchVerificationNumbersUseCase,
    private val loadFirstPhonesPageUseCase: LoadFirstPhonesPageUseCase,
    private val attributionDataReaderUseCase: AttributionUseCase,
    private val detectReviewAccountUseCase: DetectReviewAccountUseCase
) {

    suspend fun signIn(firebaseToken: String, email: String, firstName: String, lastName: String): Result2<Unit> {
        // Attribution data is read on each call and passed with the Firebase token to the backend.
        val signInResult = userRepository.signIn(email, firstName, lastName, firebaseToken, attributionDataReaderUseCase())
        if (signInResult !is Result2.Success) {
            // Both the local user and the auth session are logged out, so a failed sign-in leaves
            // no session behind.
            userRepository.logout()
            authRepository.logout()
            return signInResult.filterOutcome()!!
        }

        clearTempUserDataUseCase.tempUserRepository.clearTempUserToken()
        clearTempUserDataUseCase.tempUserRepository.clearSuccessPurchase()

        authRepository.refresh()

        userRepository.setUserData(signInResult.value)
        loadFirstPhonesPageUseCase(PhoneValidity.Active)
        loadFirstPhonesPageUseCase(PhoneValidity.Expired)
        refreshInAppsUseCase(Unit)

        detectReviewAccountUseCase(email)

        // Remaining post sign-in work runs in the application scope without blocking the result
        appScope.launch {
            // These calls run inside a job that is not awaited, so a failure here does not change
            // the returned result.
            fetchVerificationNumbersUseCase(Unit)
            getCallAccessTokensUseCase.refreshIncomingTokensIfEmpty(true)
            syncOfflineNamesUseCase(Unit)
        }

        // Success can be returned while the launched job is still running.
        return Result2.Success(Unit)
    }
}
