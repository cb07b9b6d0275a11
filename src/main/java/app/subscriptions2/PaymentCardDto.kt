/*
 * A payment card's last four characters, its brand and an expiring-soon flag.
 */
package app.subscriptions2

import com.velrato.feature.manage_subscriptions.internal.data.datasource.dto.CardBrandDto

data class PaymentCardDto(
    val last4: String,
    val brand: CardBrandDto,
    val isExpiringSoon: Boolean
)
