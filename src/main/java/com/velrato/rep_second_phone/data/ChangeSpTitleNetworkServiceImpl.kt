/*
 * Sends a new custom title for a phone number to the server through EsimApiService.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.UpdateTitleBody
import com.velrato.rep_second_phone.domain.ChangeSpTitleNetworkService

class ChangeSpTitleNetworkServiceImpl(
    private val esimApiService: EsimApiService
): ChangeSpTitleNetworkService {

    /**
     * Wraps title in UpdateTitleBody and sends phone as a separate argument. The call's return
     * value is not used, so only a thrown exception signals failure.
     */
    override suspend fun changeTitle(phone: String, title: String) {
        val body = UpdateTitleBody(title)
        esimApiService.updatePhoneCustomTitle(phone, body)
    }
}
