/*
 * Persistence contract for saving, reading and clearing phones and saving validity; getPhones may
 * return null.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.PhoneValidity

interface SpPersistentCache {
    suspend fun getPhones(): List<SecondPhone>
    suspend fun savePhones(phones: List<SecondPhone>)
    suspend fun clearCache()
    suspend fun savePhoneValidity(validity: PhoneValidity)
}
