package app.discount

import app.model3.Model
import com.velrato.feature.second_phone.internal.domain.entry.RenewalSourceEntry

/** Параметры покупки продления. */
data class RenewalRequest2(
    val phoneId: Int,
    val months: Int,
    val coupon: String?,
    /** Ожидаемая цена в монетах. */
    val expectedCoinsPrice: Double,
    val currentPaidUntil: String,
    val source: RenewalSourceEntry,
) : Model
