/*
 * Sends the auto-renew setting for a phone number through EsimApiService, encoding enabled as 1
 * and disabled as 0; any exception from the call reaches the caller.
 */
package com.velrato.feature_second_phone.settings.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SpAutoRenewBody
import com.velrato.feature_second_phone.settings.domain.SPAutoRenewNetworkService

class SPAutoRenewNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : SPAutoRenewNetworkService {
    override suspend fun updateAutoRenew(enabled: Boolean, phone: String) {
        val data = SpAutoRenewBody(
            if (enabled) 1 else 0,
            phone
        )
        esimApiService.updateSPAutoRenew(data)
    }
}
