/*
 * Models the current user in the domain layer and maps the network UserResponse into that model.
 * Referral data is passed in separately because it does not come from the JSON.
 */
package com.velrato.rep_user.domain

import com.velrato.core_network.data.responses.UserResponse
import com.velrato.rep_user.domain.entity.PaymentMethods
import com.velrato.rep_user.domain.entity.UserStatus
import com.velrato.rep_user.domain.entity.toUserStatus

data class UserData(
    val id: String,
    val email: String?,
    val name: String,
    val surname: String,
    val photoUrl: String?,
    val balance: Double,
    val referrerId: Int?,
    val referralData: ReferralData?,
    val coinsBalance: Double,
    val isGlobalMuteOn: Boolean,
    val userStatus: UserStatus,
    val activeNumbers: Int,
    val hasBinance: Boolean,
    val onboardingShouldBeShown: Boolean,
    val paymentMethods: PaymentMethods
) {

    /**
     * Builds initials, not a full name: the first character of name, then of surname, skipping
     * either one when empty. For example "Anna" and "Lee" give "AL", an empty name with "Lee"
     * gives "L", and both empty give "".
     */
    fun getFullName(): String {
        var fullName = ""

        if (name.isNotEmpty()) {
            fullName += name.first()
        }
        if (surname.isNotEmpty()) {
            fullName += surname.first()
        }
        return fullName
    }
}

/**
 * Copies fields one to one under renamed keys and converts the status through toUserStatus. It
 * rebuilds PaymentMethods keeping only the PayPal token flag.
 */
fun UserResponse.fromJson(referralData: ReferralData?): UserData {
    return UserData(
        id = id,
        email = email,
        name = firstName,
        surname = lastName,
        photoUrl = photoUrl,
        balance = balance,
        referrerId = referrerId,
        referralData = referralData,
        coinsBalance = coinsBalance,
        isGlobalMuteOn = isGlobalMuteOn,
        userStatus = userStatus.toUserStatus(),
        activeNumbers = activeNumbers,
        hasBinance = hasBinanceUser,
        onboardingShouldBeShown = onboardingShouldBeShown,
        paymentMethods = PaymentMethods(paypal = PaymentMethods.Paypal(hasPaymentToken = paymentMethods?.paypal?.hasPaymentToken == true))
    )
}
