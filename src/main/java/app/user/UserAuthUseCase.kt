package app.user

import app.repository2.AuthSession
import com.velrato.core.domain.repository.UserRepository

/**
 * Use case for managing authentication operations.
 */
class UserAuthUseCase(
    val userRepository: UserRepository,
    val authRepository: AuthSession
)
