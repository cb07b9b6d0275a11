/*
 * A user's second phone number as a domain model: number and display form, capabilities, renewal
 * and expiry, prices, provider, region, packages and payment source.
 */
package app.model3

import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.PhonePaymentSourceEntry

/**
 * Equality, hashCode and copy cover all 27 properties; name, locality, region, regionId and
 * inSmsPrice are the only nullable ones.
 */
data class SecondPhone(
    val id: Int,
    val phone: String,
    val friendlyPhoneNumber: String,
    val type: NumberType,
    val countryCode: String,
    val sms: Boolean,
    val voice: Boolean,
    val autoRenew: Boolean,
    val expiredAt: String,
    val createdAt: String,
    val isExpired: Boolean,
    val unread: Int,
    val price: Double,
    val name: String?,
    val isNotificationsEnabled: Boolean,
    val coinsPrice: Double,
    val locality: String?,
    val provider: ProviderType,
    val isPending: Boolean,
    val region: String?,
    val regionId: Int?,
    val isCanceled: Boolean,
    val isBonus: Boolean,
    val packages: List<PhonePackageEntry>,
    val paymentSource: PhonePaymentSourceEntry,
    val inSmsPrice: Double?,
    val isRenewAvailable: Boolean,
): Model
