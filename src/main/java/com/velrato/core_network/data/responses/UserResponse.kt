/*
 * Gson model of the user profile reply, which maps JSON keys onto Kotlin properties and renames
 * several of them.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so when a key is missing neither the null default on
 * paymentMethods nor the non-null Kotlin types apply, and the field keeps its JVM default. The
 * keys telegramUsername, dynamicDiscount, activePhoneNumbersCount and abVnPicker are read into
 * nickname, userStatus, activeNumbers and vnPickerArm. The email, id and balance fields use their
 * own names as keys.
 */
class UserResponse(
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
    @SerializedName("dynamicDiscount") val userStatus: UserDynamicStatusResponse,
    @SerializedName("activePhoneNumbersCount") val activeNumbers: Int,
    @SerializedName("hasBought") val hasBought: Boolean,
    @SerializedName("hasBinanceUser") val hasBinanceUser: Boolean,
    @SerializedName("onboardingShouldBeShown") val onboardingShouldBeShown: Boolean,
    @SerializedName("contactEmail") val contactEmail: String?,
    @SerializedName("bonusNumber") val bonusNumber: BonusNumberResponse?,
    @SerializedName("abVnPicker") val vnPickerArm: String?,
    @SerializedName("paymentMethods") val paymentMethods: PaymentMethodsJson? = null,
) : Response {

}
