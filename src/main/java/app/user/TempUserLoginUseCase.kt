package app.user

import com.velrato.core.domain.repository.TempUserRepository

/**
 * Use case for registering a temporary user.
 */
class TempUserLoginUseCase(val tempUserRepository: TempUserRepository)
