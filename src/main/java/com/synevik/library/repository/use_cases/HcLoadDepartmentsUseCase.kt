/*
 * Loads the authenticated application's departments and maps them into items, picking the public
 * list when team sharing is on.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.departments.DepartmentItemMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcLoadDepartmentsUseCase(
    private val secureRepository: SecureRepository,
    private val remoteRepository: HcRemoteRepository,
    private val memoryRepository: InMemoryRepository,
) : UseCase {
    /**
     * Without a token or application id, no remote call is made and an empty list is returned.
     */
    suspend operator fun invoke() =
        secureRepository.getAuthToken()?.applicationId
            ?.let { applicationId ->
                remoteRepository
                    .getDepartmentsAsync(applicationId)
                    .let { dto ->
                        val mapper = DepartmentItemMapper()
                        // isTeamSharing is set by HcLoadApplicationUseCase. This choice therefore
                        // reflects whichever application load last ran, and this use case relies
                        // on that load having happened first.
                        if (memoryRepository.isTeamSharing) {
                            mapper.map(dto.publicDepartments)
                        } else {
                            mapper.map(dto.departments)
                        }
                    }
            }
            ?: emptyList()
}
