package app.user

import com.velrato.core.domain.repository.UserRepository

/**
 * Use case for syncing users.
 */
class UserSyncUseCase(private val repository: UserRepository)
