/*
 * Stores custom phone names keyed by phone number; loadNames returns all stored names.
 */
package com.velrato.rep_second_phone.domain

interface SecondPhoneNamesRepository {

    data class SecondPhoneName(val phone: String, val name: String)

    suspend fun getName(phone: String): String?
    suspend fun loadNames(): List<SecondPhoneNamesRepository.SecondPhoneName>
    fun deleteName(phone: String)
    suspend fun clearNames()

}
