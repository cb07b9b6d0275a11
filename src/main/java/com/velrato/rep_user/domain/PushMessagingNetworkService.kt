/*
 * Declares the network call that unregisters a push token and returns an AccountResult.
 */
package com.velrato.rep_user.domain

interface PushMessagingNetworkService {
    suspend fun unregisterToken(token: String?)
}
