/*
 * Access to the user's second phones as a snapshot list and as a Flow, optionally filtered by
 * PhoneValidity. loadPhones clears them, fetchPhonesPage replaces the phones of one validity and
 * savePhones appends.
 * setNotifications is what the toggle use case calls for its optimistic write, server sync and
 * rollback.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import kotlinx.coroutines.flow.Flow

interface SecondPhonesRepository {
    fun getPhones(): List<SecondPhone>
    fun getPhonesFlow(): Flow<List<SecondPhone>>
    fun getPhonesFlowByValidity(phoneValidity: PhoneValidity): Flow<List<SecondPhone>>
    suspend fun loadPhones()
    fun getPhonesByValidity(phoneValidity: PhoneValidity): List<SecondPhone>
    suspend fun fetchPhonesPage(phones: List<SecondPhone>, forExpired: PhoneValidity)
    suspend fun savePhones(phones: List<SecondPhone>)
    fun setNotifications(phone: String, enabled: Boolean)
    fun updateNotificationsFlag(phone: String, enabled: Boolean)
    fun updateAutoRenewFlag(phone: String, enabled: Boolean)
}
