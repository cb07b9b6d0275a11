/*
 * Holds a lock state repository and declares no members of its own.
 */
package com.velrato.rep_lock.domain

class SetLockStateUseCase(
    private val repository: LockStateRepository
)
