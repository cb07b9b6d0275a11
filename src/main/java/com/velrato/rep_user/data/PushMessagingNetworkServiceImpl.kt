/*
 * Sends the given FCM token, which may be null, to the backend via updateFCMToken wrapped in an
 * FcmTokenBody.
 */
package com.velrato.rep_user.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.UpdateTokenBody
import com.velrato.rep_user.domain.PushMessagingNetworkService

class PushMessagingNetworkServiceImpl(private val api: EsimApiService) : PushMessagingNetworkService {
    override suspend fun unregisterToken(token: String?) {
        api.updateFCMToken(UpdateTokenBody.FcmTokenBody(token))
    }
}
