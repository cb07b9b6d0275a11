/*
 * Server call for a phone's notifications, returning the updated SecondPhone.
 */
package com.velrato.rep_second_phone.domain

interface SecondPhoneNotificationsNetworkService {
    suspend fun setNotificationsEnabled(value: String): SecondPhone
}
