/*
 * Stores custom phone names keyed by phone number. loadNames returns the collection as a
 * Serializable.
 */
package com.velrato.rep_second_phone.domain

import java.io.Serializable

interface SecondPhoneNamesRepository {

    data class SecondPhoneName(val phone: String, val name: String)

    suspend fun saveName(phone: String)
    suspend fun loadNames(): Serializable
    fun deleteName(phone: String)
    suspend fun clearNames()

}
