/*
 * Keeps the in-memory repository as a use case, and its body declares nothing.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcObserveAgentsUseCase(
    private val memoryRepository: InMemoryRepository
) : UseCase
