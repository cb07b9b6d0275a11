package com.velrato.feature_second_phone_contacts.data

import app.network.api.ApiService
import blacklist.BlacklistNumber
import blacklist.BlacklistRepository
import com.velrato.core_network.data.body.BlockNumbersRequest

class BlacklistNetworkServiceImpl(
    private val esimApiService: ApiService
) : BlacklistRepository {
    /**
     * Missing data throws an Exception carrying the server message when one is present.
     */
    override suspend fun loadBlacklist(): List<BlacklistNumber> =
        esimApiService.getBlacklistPhones().let { response ->
            response.data ?: throw Exception(response.message ?: "")
        }.blacklistPhones.map {
            BlacklistNumber(it.phone, it.id)
        }

    /**
     * A false flag is returned as is; only missing data throws.
     */
    override suspend fun deleteBlacklistNumber(phoneId: Int): Boolean =
        esimApiService.deletePhoneFromBlacklist(phoneId).let { response ->
            response.data ?: throw Exception(response.message ?: "")
        }.isBlacklistPhoneDeleted

    override suspend fun insertBlacklistNumbers(phoneNumbers: List<String>): List<BlacklistNumber> =
        esimApiService.blockNumbers(
            request = BlockNumbersRequest(phoneNumbers.map { BlockNumbersRequest.BlacklistPhoneJson(it.replace("+", "")) })
        ).let { response ->
            response.data ?: throw Exception(response.message ?: "")
        }.blacklistPhones.map {
            BlacklistNumber(it.phone, it.id)
        }
}
