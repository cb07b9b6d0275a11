/*
 * Records SDK state changes in memory, storing the new state together with the one it replaces.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.core.SyneVik
import com.synevik.library.repository.models.state.SdkStateHandlerModel
import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcSetSdkStateUseCase(
    private val memoryRepository: InMemoryRepository
) : UseCase {

    fun setState(state: SyneVik.State) {
        // The current state is read before the write, so calling setState(A) and then setState(B)
        // leaves current B and previous A.
        val previousState = memoryRepository.getSdkStateHandler().value.current
        memoryRepository.setSdkStateHandler(SdkStateHandlerModel(
            current = state,
            previous = previousState
        ))
    }

}
