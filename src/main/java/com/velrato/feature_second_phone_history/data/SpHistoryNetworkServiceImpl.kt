/*
 * Fetches a second phone's call history from the network API and maps each call into the domain's
 * history entry.
 */
package com.velrato.feature_second_phone_history.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_resources.formatMessageDate
import com.velrato.feature_second_phone_history.domain.SpHistoryCall
import com.velrato.feature_second_phone_history.domain.SpHistoryNetworkService

class SpHistoryNetworkServiceImpl(
    private val esimApiService: EsimApiService,
) : SpHistoryNetworkService {

    /**
     * A response without data is thrown as an exception with the server message, or an empty
     * message; a call counts as outgoing when its destination is the friend's phone, and as missed
     * only when its status is exactly "no-answer".
     */
    override suspend fun loadHistory(secondPhone: String): List<SpHistoryCall> {
        val response = esimApiService.getCallsHistory(secondPhone)
        val data = response.data
        if (data != null) {
            return data.calls.map {
                SpHistoryCall(
                    id = it.sid,
                    phone = it.friendPhone,
                    outgoing = it.to == it.friendPhone,
                    missed = it.status == "no-answer",
                    date = it.startTime.formatMessageDate(),
                )
            }
        } else throw Exception(response.message ?: "")
    }

}
