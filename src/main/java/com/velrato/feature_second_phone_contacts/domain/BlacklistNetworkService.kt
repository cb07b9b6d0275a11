/*
 * Domain contract for managing blocked numbers remotely; the data-layer implementation throws on
 * failure instead of returning error values.
 */
package com.velrato.feature_second_phone_contacts.domain

interface BlacklistNetworkService {
    suspend fun deleteNumberFromBlackList(phoneId: Int): Boolean
    suspend fun addNumbersToBlacklist(phoneNumbers: List<String>): List<BlacklistNumber>
    suspend fun requestBlockedNumbers(): List<BlacklistNumber>
}
