/*
 * Describes one phone number that belongs to a user, as read from JSON. It holds the number's
 * identity, its capabilities and prices, and its lifecycle state, along with the linked provider
 * and optional package and subscription data. Several Boolean flags and price are read through
 * custom JSON adapters instead of default parsing, while coinsPrice is parsed as a plain Double
 * and inSmsPrice stays a String.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each key, so renaming a property keeps the wire name; fields without it,
 * such as id, phone, status and unread, use the property name itself. Timestamps such as
 * expiredAt, createdAt, updatedAt and purchasedAt stay raw strings, so callers must parse them.
 * The trailing subscription and package fields, plus isBonus, are nullable with null defaults
 * because a response may omit them.
 */
class UserPhoneJson(
    val id: Int,
    @SerializedName("psid") val psid: String,
    val phone: String,
    @SerializedName("friendlyPhoneNumber") val friendlyPhoneNumber: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("numberType") val numberType: NumberTypeJson,
    @SerializedName("locality") val locality: String?,
    @SerializedName("userId") val userId: Int,
    val status: Int,
    @SerializedName("isNotificationsEnabled") val isNotificationsEnabled: Boolean,
    @JsonAdapter(BooleanIntAdapter::class) val sms: Boolean,
    @JsonAdapter(BooleanIntAdapter::class) val voice: Boolean,
    @JsonAdapter(BooleanIntAdapter::class) val social: Boolean,
    @JsonAdapter(BooleanIntAdapter::class) val autorenew: Boolean,
    val unread: Int,
    @JsonAdapter(BooleanIntAdapter::class) val isTest: Boolean,
    @JsonAdapter(DoubleStringAdapter::class) val price: Double,
    @SerializedName("coinsPrice") val coinsPrice: Double,
    @SerializedName("inSmsPrice") val inSmsPrice: String,
    @JsonAdapter(BooleanIntAdapter::class) val smsStatus: Boolean,
    @JsonAdapter(BooleanIntAdapter::class) val isExpired: Boolean,
    @SerializedName("expiredAt") val expiredAt: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("customTitle") val customTitle: String?,
    @SerializedName("subaccountId") val subaccountId: Int,
    @SerializedName("isBonus") val isBonus: Boolean? = null,
    @SerializedName("provider") val provider: PhoneProviderJson,
    @SerializedName("region") val region: String?,
    @SerializedName("regionId") val regionId: Int?,

    @SerializedName("subscriptionUserId") val subscriptionUserId: Int? = null,
    @SerializedName("purchasedAt") val purchasedAt: String? = null,
    @SerializedName("packages") val packages: List<PhoneNumberPackageResponse>? = null,
    @SerializedName("paymentSource") val paymentSource: String? = null,
    @SerializedName("isRenewAvailable") val isRenewAvailable: Boolean? = null
)
