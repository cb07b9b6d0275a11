/*
 * Access to the user's second phones as a snapshot list and as a Flow, optionally filtered by
 * PhoneValidity. Loading, paged fetching and saving each return a PhoneNumberChangesDetector.
 * setNotifications is what the toggle use case calls for its optimistic write, server sync and
 * rollback.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import kotlinx.coroutines.flow.Flow

interface SecondPhonesRepository {
    val phones: List<SecondPhone>
    val phonesFlow: Flow<List<SecondPhone>>
    fun getPhonesFlowByValidity(phoneValidity: PhoneValidity): Flow<List<SecondPhone>>
    suspend fun loadPhones(): PhoneNumberChangesDetector
    fun getPhonesByValidity(phoneValidity: PhoneValidity): ArrayList<SecondPhone>
    suspend fun fetchPhonesPage(page: ArrayList<SecondPhone>, validity: PhoneValidity): PhoneNumberChangesDetector
    suspend fun savePhones(phones: List<SecondPhone>): PhoneNumberChangesDetector
    fun setNotifications(phone: String, enabled: Boolean)
    fun updateNotificationsFlag(phone: String, enabled: Boolean)
}
