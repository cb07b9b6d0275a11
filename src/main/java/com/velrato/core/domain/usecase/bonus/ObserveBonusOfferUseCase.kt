/*
 * Builds the bonus offer flow for a trigger from two merged sources: user data updates, and login
 * state changes that re-emit the current user data. Both go through BonusOfferFlow, so its login
 * check runs again on login or logout. Because of distinctUntilChanged, a value equal to the
 * previous one is not emitted again, for example two null results in a row.
 */
package com.velrato.core.domain.usecase.bonus

import app.model3.BonusOfferEntry
import app.repository2.AuthSession
import app.usecase.UseCase2
import com.velrato.core.domain.entry.BonusTrigger
import com.velrato.core.domain.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge

class ObserveBonusOfferUseCase(
    val userRepository: UserRepository,
    val authRepository: AuthSession
) : UseCase2<BonusTrigger, Flow<BonusOfferEntry?>> {

    override fun invoke(params: BonusTrigger): Flow<BonusOfferEntry?> = observeBonusOffer(params)

    fun observeBonusOffer(param: BonusTrigger): Flow<BonusOfferEntry?> {
        val userDataState = userRepository.getUserDataFlow()
        val merged = merge(
            userDataState,
            UserDataFlow(
                userRepository.getLoginStateFlow(),
                userDataState,
            )
        )

        return BonusOfferFlow(merged, param, this).distinctUntilChanged()
    }
}
