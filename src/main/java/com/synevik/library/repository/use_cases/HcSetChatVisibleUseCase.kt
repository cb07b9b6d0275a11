/*
 * Keeps an InMemoryRepository as the private dependency of an internal UseCase implementation.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcSetChatVisibleUseCase(
    private val memoryRepository: InMemoryRepository
) : UseCase
