/*
 * Holds a lock state repository and declares no members of its own; callers set the lock state
 * through lockStateRepository.
 */
package com.velrato.rep_lock.domain

class SetLockStateUseCase(
    val lockStateRepository: LockStateRepository
)
