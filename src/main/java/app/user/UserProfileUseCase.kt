package app.user

import com.velrato.core.domain.repository.UserRepository

/**
 * Use case for managing user profile operations.
 */
class UserProfileUseCase(val userRepository: UserRepository)
