package app.user

import app.repository2.AuthSession
import com.velrato.core.domain.repository.UserRepository

/**
 * Use case for managing authentication operations.
 */
class UserAuthUseCase(
    private val userRepository: UserRepository,
    private val authRepository: AuthSession
)
