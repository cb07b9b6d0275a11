/*
 * Contract for writing the lock flag and observing it as state.
 */
package com.velrato.rep_lock.domain

import kotlinx.coroutines.flow.StateFlow

interface LockStateRepository {
    fun setLocked(locked: Boolean)
    fun getLockStateFlow(): StateFlow<Boolean>
}
