package app.user

import com.velrato.core.domain.repository.UserRepository
import kotlinx.coroutines.flow.map

/**
 * Use case for observing current user coin balance.
 */
class GetUserCoinsBalanceUseCase(private val userRepository: UserRepository) {

    /**
     * Emits null whenever the user flow emits null.
     */
    fun coinsBalance() = userRepository.getUserDataFlow().map { it?.coinsBalance }
}
