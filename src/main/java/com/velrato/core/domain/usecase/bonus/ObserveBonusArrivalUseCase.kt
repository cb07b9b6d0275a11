/*
 * Emits the newest bonus phone that has not been acknowledged, or null. It combines the phone list
 * flow with the stored announcement, so it re-evaluates whenever either one emits. Only the single
 * newest bonus phone is checked; if that one fails, the result is null even when older bonus
 * phones exist. distinctUntilChanged drops repeated equal results.
 */
package com.velrato.core.domain.usecase.bonus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.model3.BonusArrivalEntry
import app.repository2.ItemRepository
import app.repository2.PhoneRepository
import app.usecase.UseCase2

class ObserveBonusArrivalUseCase(
    private val phonesRepository: PhoneRepository,
    private val bonusNumberRepository: ItemRepository,
) : UseCase2<Unit, Flow<BonusArrivalEntry?>> {

    override operator fun invoke(param: Unit): Flow<BonusArrivalEntry?> {
        return (
            phonesRepository.getPhonesFlow()
                .combine(bonusNumberRepository.getItems()) { phones, announcement ->
                    phones.filter { it.isBonus }
                        .maxByOrNull { it.createdAt }
                        ?.takeIf { phone ->
                            // Newer than the acknowledged bonus and not created before it was last shown
                            val acknowledgedCreatedAt = announcement.createdAt
                            // With acknowledged createdAt A and shownAt S, a bonus created at C
                            // passes only if C > A and C >= S. A null field skips its own check,
                            // so with nothing stored any newest bonus passes.
                            val shownAt = announcement.shownAt
                            (acknowledgedCreatedAt == null || phone.createdAt > acknowledgedCreatedAt) &&
                                (shownAt == null || phone.createdAt >= shownAt)
                        }
                        ?.let { phone -> BonusArrivalEntry(phone = phone.phone, createdAt = phone.createdAt) }
                }
        ).distinctUntilChanged()
    }
}
