/*
 * Maps card responses to card DTOs and DTOs to PaymentCard entries, and parses UTC timestamp
 * strings into epoch milliseconds.
 */
package app.subscriptions2

import com.velrato.core_network.data.responses.PaymentCardResponse
import com.velrato.feature.manage_subscriptions.internal.data.datasource.dto.CardBrandDto
import com.velrato.feature.manage_subscriptions.internal.domain.entry.CardBrandEntry
import billing.entry.PaymentCard
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal fun PaymentCardResponse.toCardDto(): PaymentCardDto? {
    val number = last4?.takeIf { it.length >= 4 } ?: return null
    // A null value, or one shorter than four characters, gives no card. For example, "12345" keeps
    // "2345" and gets the Unknown brand because it starts with '1'.
    val last4 = number.takeLast(4)

    // The brand is taken from the first character of the received value.
    val first = number.first()
    val brand = when (first) {
        '4' -> CardBrandDto.Visa
        '5', '2' -> CardBrandDto.Mastercard
        else -> CardBrandDto.Unknown
    }

    // A null isExpiringSoon counts as false.
    return PaymentCardDto(
        last4 = last4,
        brand = brand,
        isExpiringSoon = isExpiringSoon == true
    )
}

internal fun PaymentCardDto.toCardEntry(): PaymentCard = PaymentCard(
    last4 = last4,
    brand = when (brand) {
        CardBrandDto.Visa -> CardBrandEntry.Visa
        CardBrandDto.Mastercard -> CardBrandEntry.Mastercard
        CardBrandDto.Unknown -> CardBrandEntry.Unknown
    },
    isExpiringSoon = isExpiringSoon
)

internal fun parseDateMillis(raw: String?): Long? {
    if (raw.isNullOrBlank()) return null
    // A new formatter is built on every call, so no instance is shared between threads. Strict UTC
    // parsing turns "1970-01-01 00:00:10" into 10000, and a failed parse gives null.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }
    return runCatching {
        format.parse(raw)
    }.getOrNull()?.time
}
