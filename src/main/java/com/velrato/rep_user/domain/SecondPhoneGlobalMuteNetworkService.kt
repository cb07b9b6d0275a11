/*
 * Declares the network call that fetches the second-phone global mute state.
 */
package com.velrato.rep_user.domain

import com.velrato.lib_android_base.domain.OperationResult

interface SecondPhoneGlobalMuteNetworkService {
    suspend fun fetchGlobalMuteState(): OperationResult<SecondPhoneGlobalMuteState>
}
