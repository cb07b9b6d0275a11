/*
 * Declares a suspending fetch of the call history for one second phone.
 */
package com.velrato.feature_second_phone_history.domain

interface SpHistoryNetworkService {
    suspend fun loadHistory(secondPhone: String): List<SpHistoryCall>
}
