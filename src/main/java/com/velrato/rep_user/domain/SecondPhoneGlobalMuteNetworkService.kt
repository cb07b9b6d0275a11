/*
 * Declares the network call that fetches the second-phone global mute state.
 */
package com.velrato.rep_user.domain

interface SecondPhoneGlobalMuteNetworkService {
    suspend fun fetchGlobalMuteState(): Boolean
}
