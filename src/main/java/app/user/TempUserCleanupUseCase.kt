package app.user

import com.velrato.core.domain.repository.TempUserRepository

/**
 * Use case for cleaning up temporary users.
 */
class TempUserCleanupUseCase(val tempUserRepository: TempUserRepository)
