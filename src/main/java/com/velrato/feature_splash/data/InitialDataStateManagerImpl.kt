/*
 * Broadcasts initialization status to collectors through a shared flow.
 */
package com.velrato.feature_splash.data

import com.velrato.feature_splash.domain.InitialDataStateManager
import kotlinx.coroutines.flow.MutableSharedFlow

class InitialDataStateManagerImpl() : InitialDataStateManager {
    /**
     * Default settings mean no replay and no buffer. emit suspends until current subscribers take
     * the value, and a value emitted with no subscribers is dropped.
     */
    override val statusFlow: MutableSharedFlow<InitialDataStateManager.InitDataStatus> = MutableSharedFlow()

    override suspend fun emitStatus(status: InitialDataStateManager.InitDataStatus) {
        statusFlow.emit(status)
    }
}
