/*
 * Declares a shared stream of startup-loading states and a suspending emitter for it; the states
 * are InProgress, Loaded and Error.
 */
package com.velrato.feature_splash.domain

import kotlinx.coroutines.flow.SharedFlow

interface InitialDataStateManager {
    val statusFlow: SharedFlow<InitDataStatus>

    suspend fun emitStatus(status: InitDataStatus)

    sealed class InitDataStatus {
        object InProgress : InitDataStatus()
        object Loaded : InitDataStatus()
        object Error : InitDataStatus()
    }
}
