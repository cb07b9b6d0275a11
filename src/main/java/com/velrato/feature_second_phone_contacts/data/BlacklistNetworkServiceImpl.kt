/*
 * Implements BlacklistNetworkService over EsimApiService. Each call unwraps the response envelope,
 * throws a plain Exception with the server message (or an empty message) when data is null, and
 * maps the payload to domain values.
 */
package com.velrato.feature_second_phone_contacts.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.BlockNumbersBody
import com.velrato.feature_second_phone_contacts.domain.BlacklistNetworkService
import com.velrato.feature_second_phone_contacts.domain.BlacklistNumber

class BlacklistNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : BlacklistNetworkService {
    override suspend fun requestBlockedNumbers(): List<BlacklistNumber> =
        esimApiService.getBlacklistPhones().let { response ->
            response.data ?: throw Exception(response.message ?: "")
        }.blacklistPhones.map {
            BlacklistNumber(it.phone, it.id)
        }

    /**
     * A false deletion flag is returned to the caller as is, not turned into an exception.
     */
    override suspend fun deleteNumberFromBlackList(phoneId: Int): Boolean =
        esimApiService.deletePhoneFromBlacklist(phoneId).let { response ->
            response.data ?: throw Exception(response.message ?: "")
        }.isBlacklistPhoneDeleted

    override suspend fun addNumbersToBlacklist(phoneNumbers: List<String>): List<BlacklistNumber> =
        esimApiService.blockNumbers(
            body = BlockNumbersBody(phoneNumbers.map { BlockNumbersBody.BlacklistPhoneJson(it.replace("+", "")) })
        ).let { response ->
            response.data ?: throw Exception(response.message ?: "")
        }.blacklistPhones.map {
            BlacklistNumber(it.phone, it.id)
        }
}
