/*
 * Immutable snapshot of one purchased second phone number, passed between Android components as a
 * Parcelable. It carries capabilities, billing, expiry, unread count, notification flag and
 * provider/region data.
 */
package com.velrato.rep_second_phone.domain

import android.os.Parcelable
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import kotlinx.parcelize.Parcelize

/**
 * The mapper in SecondPhoneKt stores phone without "+". name is the only var and holds the user's
 * custom title.
 */
@Parcelize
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
    var name: String?,
    val isNotificationsEnabled: Boolean,
    val coinsPrice: Double,
    val locality: String?,
    val provider: PhoneProvider,
    val isPending: Boolean,
    val region: String?,
    val regionId: Int?
) : Parcelable
