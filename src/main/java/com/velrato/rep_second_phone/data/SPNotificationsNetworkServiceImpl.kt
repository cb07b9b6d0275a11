/*
 * Sends the given notifications toggle value to the eSIM API and returns the second phone from the
 * reply, converted to the domain model.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SecondPhoneNotificationsNetworkService
import com.velrato.rep_second_phone.domain.toSecondPhone

class SPNotificationsNetworkServiceImpl(
    private val esimApiService: EsimApiService
): SecondPhoneNotificationsNetworkService {
    override suspend fun setNotificationsEnabled(value: String): SecondPhone {
        val response = esimApiService.sendSpNotificationsToggle(value)
        // Throws when either data or its phone is null, using the server message when one is
        // present.
        return response.data?.phone?.toSecondPhone()?: throw Exception(response.message?: "SendSpNotificationsToggle parse error")
    }
}
