/*
 * Adapts the remote phone-number API to the domain service: each call hits EsimApiService, unwraps
 * the response's data and maps the JSON into SecondPhone objects. A missing payload is thrown as a
 * plain Exception, so callers must catch failures rather than check for null. Paging turns the
 * validity enum into a query string and returns the mapped numbers together with pcs and the total
 * count.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.responses.UserPhoneJson
import com.velrato.rep_second_phone.domain.UserPhoneNumbersNetworkService
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.toSecondPhone

class UserPhoneNumbersNetworkServiceImpl(
    private val api: EsimApiService,
) : UserPhoneNumbersNetworkService {
    override suspend fun fetchPhoneNumbers(phoneNumber: String): SecondPhone {
        val response = api.getUserPhoneByNumber(phoneNumber)
        // A null data payload counts as an error, and the server's message is preferred over the
        // fixed fallback text.
        return response.data?.toSecondPhone() ?: throw Exception(response.message ?: "javaClass parse error")
    }
    suspend fun getUserPhoneInfoByPhoneId() : SecondPhone {
        val response = api.getUserPhoneById(0)
        return response.data?.toSecondPhone() ?: throw Exception(response.message ?: "javaClass parse error")
    }
    override suspend fun fetchPhonesPage(
        page: Int,
        pageSize: Int,
        validity: PhoneValidity
    ): UserPhoneNumbersNetworkService.UserPhonesPage {
        // The when covers every PhoneValidity value with no else branch, so a new value must get a
        // mapping here; for example, Expired is sent as "expired".
        val validityStr = when(validity) {
            PhoneValidity.Active -> "active"
            PhoneValidity.Expired -> "expired"
        }
        val response = api.getUserPhoneNumbersPaging(page, pageSize, validityStr)
        val data = response.data ?: throw Exception(response.message ?: "javaClass parse error")
        // The total comes from pagination, not from the size of this page's list, so a caller can
        // tell whether more pages remain.
        return UserPhoneNumbersNetworkService.UserPhonesPage(
            ArrayList(data.numbers.map(UserPhoneJson::toSecondPhone)),
            data.pcs,
            data.pagination.total
        )
    }
}
