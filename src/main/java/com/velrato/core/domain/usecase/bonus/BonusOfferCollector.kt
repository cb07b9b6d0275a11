/*
 * Maps each user data update to the bonus offer for one trigger, emitting null unless the user is
 * logged in, a bonus entry exists and the selected offer is eligible.
 */
package com.velrato.core.domain.usecase.bonus

import app.model3.BonusOfferEntry
import app.model3.UserDataEntry
import com.velrato.core.domain.entry.BonusTrigger
import kotlinx.coroutines.flow.FlowCollector

class BonusOfferCollector(
    private val collector: FlowCollector<BonusOfferEntry?>,
    private val trigger: BonusTrigger,
    private val useCase: ObserveBonusOfferUseCase
) : FlowCollector<UserDataEntry?> {
    override suspend fun emit(value: UserDataEntry?) {
        val bonusOffer = value?.bonusNumber
            ?.takeIf { useCase.authRepository.isLoggedIn() }
            ?.let {
                // The trigger picks which offer is used; an ineligible pick then becomes null.
                when (trigger) {
                    BonusTrigger.MobileData -> it.mobileData
                    BonusTrigger.TopUp -> it.topUp
                }
            }
            ?.takeIf { it.eligible }

        collector.emit(bonusOffer)
    }
}
