/*
 * Fetches the user's country by IP in a background coroutine on the app scope and caches it for
 * synchronous reads.
 */
package com.velrato.core_network.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.domain.IpLocationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class IpLocationRepositoryImpl(
    private val appScope: CoroutineScope,
    private val esimApiService: EsimApiService
) : IpLocationRepository {

    /**
     * Null until a lookup returns a code; a successful response without data resets it to null.
     */
    private var _countryCode: String? = null
    override val countryCode get() = _countryCode

    override fun tryToGetCountryByIp() {
        appScope.launch(Dispatchers.IO) {
            try {
                _countryCode = esimApiService.getUserCountryByIp().data?.countryCode
                Timber.d("user country code by IP is: $_countryCode")

            } catch (e: Exception) {
                // Errors are only logged, and the cached value stays unchanged.
                Timber.d(e)
            }
        }
    }
}
