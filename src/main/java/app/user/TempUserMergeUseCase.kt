package app.user

import com.velrato.core.domain.repository.TempUserRepository

/**
 * Use case for merging users.
 */
class TempUserMergeUseCase(private val tempUserRepository: TempUserRepository)
