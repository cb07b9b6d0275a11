/*
 * Sends whether auto-renew is enabled for the given phone number.
 */
package com.velrato.feature_second_phone.settings.domain

interface SPAutoRenewNetworkService {
    suspend fun updateAutoRenew(enabled: Boolean, phone: String)
}
