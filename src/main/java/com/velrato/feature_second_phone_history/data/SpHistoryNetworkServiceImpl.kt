package com.velrato.feature_second_phone_history.data

import app.network.api.ApiService
import history.Call2
import history.CallHistoryService
import locale.formatMessageDate

class SpHistoryNetworkServiceImpl(
    private val esimApiService: ApiService,
) : CallHistoryService {

    /**
     * Throws when the response has no data, using its message or an empty string.
     */
    override suspend fun getHistory(userNumber: String): List<Call2> {
        val response = esimApiService.getCallsHistory(userNumber)
        val data = response.data
        if (data != null) {
            return data.calls.map {
                Call2(
                    callId = it.sid,
                    number = it.friendPhone,
                    isOutgoing = it.to == it.friendPhone,
                    isMissed = it.status == "no-answer",
                    date = formatMessageDate(it.startTime),
                )
            }
        } else throw Exception(response.message ?: "")
    }

}
