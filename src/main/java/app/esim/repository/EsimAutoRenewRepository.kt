/*
 * Sends a subscription's auto-renew status change to the API, implementing the MessageSender
 * contract.
 */
package app.esim.repository

import app.data.api.MessageSender
import app.network.api.ApiService
import com.velrato.core_network.data.body.SpAutoRenewRequest

class EsimAutoRenewRepository(
    private val esimApiService: ApiService
) : MessageSender {
    override suspend fun submit(subscriptionId: String, status: Boolean) {
        // The API takes the flag as an integer, so true becomes 1 and false becomes 0.
        val request = SpAutoRenewRequest(
            auto_renew_status = if (status) 1 else 0,
            subscription_id = subscriptionId
        )
        esimApiService.updateSPAutoRenew(request)
    }
}
