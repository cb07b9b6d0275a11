/*
 * Holds an InMemoryRepository as a UseCase, and the class declares no members.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcGetAgentsListUseCase(
    private val memoryRepository: InMemoryRepository
) : UseCase
