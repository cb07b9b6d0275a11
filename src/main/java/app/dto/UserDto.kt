/*
 * Carries a user's profile, balances, status, flags and optional bonus-number offer. UserMapper
 * fills it from UserResponse and turns it into the domain UserDataEntry.
 */
package app.dto

data class UserDto(
    val id: String,
    val email: String?,
    val firstName: String,
    val lastName: String,
    val photoUrl: String?,
    val balance: Double,
    val referrerId: Int?,
    val coinsBalance: Double,
    val isGlobalMuteOn: Boolean,
    val userStatus: UserStatusDto,
    val activeNumbers: Int,
    val hasBinance: Boolean,
    val onboardingShouldBeShown: Boolean,
    val contactEmail: String?,
    val bonusNumber: BonusNumberDto?,
    val vnPickerArm: String?,
)
