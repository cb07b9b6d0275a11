/*
 * Holds a user's profile, money and coin balances, referral data, status, and flags such as mute,
 * Binance link and onboarding.
 */
package app.model3

/**
 * Properties are read-only, so changes need copy.
 */
data class UserDataEntry(
    val id: String,
    val email: String?,
    val name: String,
    val surname: String,
    val photoUrl: String?,
    val balance: Double,
    val referrerId: Int?,
    val referralData: ReferralDataEntry?,
    val coinsBalance: Double,
    val isGlobalMuteOn: Boolean,
    val userStatus: UserStatusEntry,
    val activeNumbers: Int,
    val hasBinance: Boolean,
    val onboardingShouldBeShown: Boolean,
    val contactEmail: String?,
    val bonusNumber: BonusNumberAvailability?,
    val vnPickerArm: String?,
) : Model
