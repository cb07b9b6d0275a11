/*
 * Gson-deserialized user profile covering identity, balances, Telegram and Binance links, security
 * flags, discount status and payment methods. Property names match the JSON keys, except where
 * @SerializedName renames them: telegramUsername to nickname, dynamicDiscount to userStatus,
 * activePhoneNumbersCount to activeNumbers.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

/**
 * Only email, photoUrl, telegramAuthToken, nickname and referrerId are nullable; every other field
 * is declared non-null.
 */
class UserJson (
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    val email: String?,
    @SerializedName("mobileIdentifier") val mobileIdentifier: String,
    val id: String,
    val balance: Double,
    @SerializedName("coinsBalance") val coinsBalance: Double,
    @SerializedName("photoUrl") val photoUrl: String?,
    @SerializedName("telegramAuthToken") val telegramAuthToken: String?,
    @SerializedName("telegramUsername") val nickname: String?,
    @SerializedName("referrerId") val referrerId: Int?,
    @SerializedName("isGlobalMuteOn") val isGlobalMuteOn: Boolean,
    @SerializedName("isKycExists") val isKycExists: Boolean,
    @SerializedName("twoFaEnabled") val twoFaEnabled: Boolean,
    @SerializedName("dynamicDiscount") val userStatus: UserDynamicStatusJson,
    @SerializedName("activePhoneNumbersCount") val activeNumbers: Int,
    @SerializedName("hasBought") val hasBought: Boolean,
    @SerializedName("hasBinanceUser") val hasBinanceUser: Boolean,
    @SerializedName("onboardingShouldBeShown") val onboardingShouldBeShown: Boolean,
    val paymentMethods: PaymentMethodsJson
)
