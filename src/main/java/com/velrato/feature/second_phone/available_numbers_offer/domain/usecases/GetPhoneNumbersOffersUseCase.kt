/*
 * Loads phone-number offers on the IO dispatcher. It passes the offer list from remote config to
 * the network service. Offers that come back with no supported platforms are rebuilt with the mock
 * platform list. The result is returned wrapped in an OperationResult.
 */
package com.velrato.feature.second_phone.available_numbers_offer.domain.usecases

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep.numbers.platforms.domain.MockPlatforms
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffer
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffersNetworkService
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPhoneNumbersOffersUseCase @Inject constructor(
    private val remoteConfigRepo: EsimRemoteConfigRepo,
    private val networkService: SecondPhoneOffersNetworkService,
) {

    suspend fun getOffers(): OperationResult<List<SecondPhoneOffer>> {
        return withContext(Dispatchers.IO) {
            try {
                // The remote config list is read inside the try, so a failure while reading it is
                // also turned into a failed result.
                val offersList = remoteConfigRepo.availablePhones.map { it.phoneNumber }
                val offers = networkService.fetchOffers(offersList).map {
                    // Offers without platforms fall back to the mock platform list
                    if (it.supportedPlatforms.isEmpty()) {
                        SecondPhoneOffer(it.base, it.pricing, MockPlatforms.platforms)
                    } else {
                        it
                    }
                }
                OperationResult.ResultSuccess(offers)
            } catch (e: Exception) {
                e.printStackTrace()
                OperationResult.fromException(e)
            }
        }
    }
}
