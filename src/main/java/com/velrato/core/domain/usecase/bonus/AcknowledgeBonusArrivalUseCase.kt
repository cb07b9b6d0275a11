/*
 * Records that a bonus arrival was shown. It saves the entry's phone and createdAt through
 * saveLastAnnounced, together with the current time as shownAt. The observing use case reads that
 * record back to hide this bonus.
 */
package com.velrato.core.domain.usecase.bonus

import app.model3.BonusAnnouncementEntry
import app.model3.BonusArrivalEntry
import app.repository2.ItemRepository
import app.usecase.UseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AcknowledgeBonusArrivalUseCase(
    private val bonusNumberRepository: ItemRepository,
) : UseCase<BonusArrivalEntry, Unit> {

    /**
     * The clock is kept as a function reference and is read once per invoke.
     */
    private val nowMillis = System::currentTimeMillis

    /**
     * The fixed pattern, US locale and UTC zone make shownAt a text timestamp that the observer
     * compares against phone createdAt values.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override suspend fun invoke(param: BonusArrivalEntry) {
        bonusNumberRepository.saveLastAnnounced(
            BonusAnnouncementEntry(
                phone = param.phone,
                createdAt = param.createdAt,
                shownAt = dateFormat.format(Date(nowMillis())),
            )
        )
    }
}
