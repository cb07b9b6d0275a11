package usecase

import com.velrato.core.domain.repository.UserRepository
import domain.SupportIdentityRepository

/**
 * The support chat's identity token: the chat's view model asks [repository] for it only while [userRepository]
 * holds a signed-in user.
 */
class GetSupportIdentityTokenUseCase(
    val userRepository: UserRepository,
    val repository: SupportIdentityRepository,
)
