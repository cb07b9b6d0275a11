/*
 * Keeps the lock flag in memory as a state flow that starts unlocked (false) and hands callers
 * only a read-only view of it.
 */
package com.velrato.rep_lock.data

import com.velrato.rep_lock.domain.LockStateRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LockStateRepositoryImpl : LockStateRepository {
    private val lockStateFlow = MutableStateFlow(false)

    override fun setLocked(locked: Boolean) {
        // Setting the value it already holds emits nothing, because a state flow skips equal
        // values.
        lockStateFlow.value = locked
    }

    override fun getLockStateFlow(): StateFlow<Boolean> =
        lockStateFlow.asStateFlow()
}
