/*
 * Cancels a subscription on the IO dispatcher, then refreshes the saved profiles so they reflect
 * the change. Any exception is wrapped as a failed result.
 */
package com.velrato.feature_subscription.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_profile.domain.GetUserProfilesUseCase
import com.velrato.rep_profile.domain.Profile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelSubscriptionUseCase @Inject constructor(
    private val networkService: SubscriptionNetworkService,
    private val getUserProfilesUseCase: GetUserProfilesUseCase
) {

    suspend fun cancelSubscription(user: Profile.SubscriptionUser): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                networkService.cancelSubscription(user)
                // update actual profiles list
                val profiles = getUserProfilesUseCase.getCachedProfiles()
                // With no saved profiles the refresh is skipped, and the result is still success.
                if (profiles.isNotEmpty()) {
                    getUserProfilesUseCase.fetchUpdateForProfiles(profiles)
                }
                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                e.printStackTrace()
                OperationResult.fromException(e)
            }
        }
    }
}
