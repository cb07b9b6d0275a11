/*
 * Implements StatusSource.checkStatus by fetching numbers in verification with the fixed arguments
 * "all" and 10, then mapping each VerificationNumberJson to a VerificationNumberDto.
 */
package com.velrato.core.data.datasource.remote.impl

import app.data.remote.StatusSource
import app.dto.VerificationNumberDto
import app.network.api.ApiService
import com.velrato.core_network.data.responses.VerificationNumberJson

class VerificationNumbersRemoteDataSourceImpl(private val esimApiService: ApiService) : StatusSource {

    override suspend fun checkStatus(): List<VerificationNumberDto> {
        val res = esimApiService.getNumbersInVerification("all", 10)
        // res is used without a null check, so only a null data throws here.
        val data = res.data ?: throw Exception(res.message ?: "List<javaClass> parse error")
        return data.map { item: VerificationNumberJson ->
            VerificationNumberDto(
                uuid = item.uuid,
                countryCode = item.countryCode.uppercase(),
                numberType = item.numberType.serverName,
                endUserType = item.endUserType,
                status = item.status.serverName,
                failureReason = item.failureReason,
                phoneNumberRef = item.phoneNumberRef,
                requiredQuantity = item.requiredQuantity,
                provider = item.provider.asQueryParam()
            )
        }
    }
}
