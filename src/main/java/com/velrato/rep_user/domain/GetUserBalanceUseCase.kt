/*
 * Exposes the user balance as a flow, emitting 0.0 when user data is null.
 */
package com.velrato.rep_user.domain

import kotlinx.coroutines.flow.map

class GetUserBalanceUseCase(
    val userRepository: UserRepository,
) {

    val balanceFlow = userRepository.getUserDataFlow()
        .map { it?.balance ?: 0.0 }


}
