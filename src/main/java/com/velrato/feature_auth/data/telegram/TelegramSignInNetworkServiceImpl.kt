package com.velrato.feature_auth.data.telegram

import app.network.api.ApiService
import app.pairs.SuspendAction
import com.velrato.core_network.data.body.GetTelegramSessionBody

class TelegramSignInNetworkServiceImpl(
    private val api: ApiService
) : SuspendAction {
    override suspend fun run(): String {
        val response = api.getTelegramLoginSession(
            GetTelegramSessionBody(0L)
        )

        // Missing data or sessionId is a failure: callers get an exception, never a null id.
        return response.data?.sessionId ?: throw Exception("Empty session id")
    }
}
