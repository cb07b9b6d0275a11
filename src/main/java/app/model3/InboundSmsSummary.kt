/*
 * Merges every inbound-SMS package in the list into one entry, spanning the earliest start to the
 * latest expiry, and returns null when there are none.
 */
package app.model3

import com.velrato.core.domain.entry.PhonePackageUnitEntry

fun List<PhonePackageEntry>.mergeInboundSms(): PhonePackageEntry? {
    val smsPackages = filter { it.unit == PhonePackageUnitEntry.INBOUND_SMS }
    if (smsPackages.isEmpty()) return null

    return PhonePackageEntry(
        unit = PhonePackageUnitEntry.INBOUND_SMS,
        total = smsPackages.sumOf { it.total },
        remaining = smsPackages.sumOf { it.remaining.coerceAtLeast(0) },
        startsAt = smsPackages.minOf { it.startsAt },
        expiresAt = smsPackages.maxOf { it.expiresAt },
    )
}
