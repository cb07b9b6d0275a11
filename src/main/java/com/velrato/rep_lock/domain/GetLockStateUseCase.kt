/*
 * Exposes the repository's lock state flow, read once when the use case is built.
 */
package com.velrato.rep_lock.domain

import kotlinx.coroutines.flow.StateFlow

class GetLockStateUseCase(
    private val repository: LockStateRepository
) {
    val lockState: StateFlow<Boolean> = repository.getLockStateFlow()
}
