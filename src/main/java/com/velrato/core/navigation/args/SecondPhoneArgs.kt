package com.velrato.core.navigation.args

import android.os.Parcelable
import com.velrato.core.domain.entry.NumberType
import kotlinx.parcelize.Parcelize

/**
 * A second-phone number handed between screens (see toSecondPhoneArgs / toSecondPhone): provider
 * travels as its string value, paymentSource as the PhonePaymentSourceEntry name.
 */
@Parcelize
data class SecondPhoneArgs(
    val id: Int,
    val phone: String,
    val friendlyPhoneNumber: String,
    val type: NumberType,
    val countryCode: String,
    val isSms: Boolean,
    val isVoice: Boolean,
    val isAutoRenew: Boolean,
    val expiredAt: String,
    val createdAt: String,
    val isExpired: Boolean,
    val unread: Int,
    val price: Double,
    val name: String?,
    val isNotificationsEnabled: Boolean,
    val coinsPrice: Double,
    val locality: String?,
    val provider: String,
    val isPending: Boolean,
    val region: String?,
    val regionId: Int?,
    val isCanceled: Boolean,
    val isBonus: Boolean,
    val packages: List<PhonePackageArgs>,
    val paymentSource: String,
    val inSmsPrice: Double?,
) : Parcelable
