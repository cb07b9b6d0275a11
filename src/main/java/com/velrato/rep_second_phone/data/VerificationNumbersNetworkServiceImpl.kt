/*
 * Fetches the numbers awaiting verification from the API and converts each JSON entry into a
 * domain VerificationNumber. Country codes are uppercased, number types go through toNumberType,
 * and the JSON status enum maps one-to-one onto the domain enum. A missing data list becomes an
 * Exception carrying the server message, so an empty result means the server sent no entries
 * rather than a failure.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.responses.VerificationNumberJson
import com.velrato.rep.numbers.domain.toNumberType
import com.velrato.rep_second_phone.domain.VerificationNumbersNetworkService
import com.velrato.rep_second_phone.domain.entity.VerificationNumber

class VerificationNumbersNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : VerificationNumbersNetworkService {
    override suspend fun fetchVerificationNumbers(): List<VerificationNumber> {
        // The arguments are fixed here, so callers cannot filter or size the request.
        val response = esimApiService.getNumbersInVerification("all", 10)
        return response.data?.map {
            VerificationNumber(
                it.uuid,
                it.countryCode.uppercase(),
                it.numberType.toNumberType(),
                it.endUserType,
                when (it.status) {
                    VerificationNumberJson.VerificationStatusJson.REQUIRED -> VerificationNumber.VerificationStatus.REQUIRED
                    VerificationNumberJson.VerificationStatusJson.PROCESSING -> VerificationNumber.VerificationStatus.PROCESSING
                    VerificationNumberJson.VerificationStatusJson.FAILED -> VerificationNumber.VerificationStatus.FAILED
                    VerificationNumberJson.VerificationStatusJson.APPROVED -> VerificationNumber.VerificationStatus.APPROVED
                },
                it.failureReason,
                it.phoneNumberRef,
                it.requiredQuantity
            )
        } ?: throw Exception(response.message ?: "List<javaClass> parse error")
    }
}
