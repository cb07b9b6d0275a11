/*
 * Fetches profiles from the network on the IO dispatcher and replaces the cached list. It also
 * refreshes special offers and starts a name sync. loadSpecialOffers catches its own exceptions,
 * so an offer failure never fails getProfiles. The name sync runs in appScope, which outlives the
 * caller, and when it finishes it overwrites the cache again.
 */
package com.velrato.rep_profile.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_profile.domain.special_offer.SpecialOfferNetworkService
import com.velrato.rep_profile.domain.special_offer.SpecialOffersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetUserProfilesUseCase @Inject constructor(
    private val networkService: UserProfilesNetworkService,
    val userProfilesRepository: UserProfilesRepository,
    private val specialOfferNetworkService: SpecialOfferNetworkService,
    private val specialOffersRepository: SpecialOffersRepository,
    private val appScope: CoroutineScope
) {
    fun fetchUpdateForProfiles(profiles: List<Profile>) {
        // The caller gets no result or completion signal. Failures are only logged, and the cache
        // keeps the list from getProfiles.
        appScope.launch {
            try {
                val updated = networkService.syncProfileNames(ArrayList(profiles.map {it.data.icc}))
                userProfilesRepository.replaceProfiles(updated)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    suspend fun getCachedProfiles(): List<Profile> {
        // The repository is refreshed before it is read, so the returned list reflects that
        // refresh.
        userProfilesRepository.refreshProfiles()
        return userProfilesRepository.getProfiles()
    }

    suspend fun loadSpecialOffers() {
        try {
            val offers = specialOfferNetworkService.fetchSpecialOffers()
            specialOffersRepository.saveOffers(offers)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    suspend fun getProfiles(): OperationResult<List<Profile>> = withContext(Dispatchers.IO) {
        try {
            // Only the second element of the fetched pair is used.
            val profiles = networkService.fetchProfiles().second
            loadSpecialOffers()

            userProfilesRepository.replaceProfiles(profiles)
            // An empty list skips the sync, so no request goes out with no iccs.
            if (profiles.isNotEmpty())
                fetchUpdateForProfiles(profiles)

            OperationResult.ResultSuccess(profiles)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }

}
