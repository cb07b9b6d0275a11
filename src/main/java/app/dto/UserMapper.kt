package app.dto

import app.model3.BonusNumberAvailability
import app.model3.BonusOfferEntry
import app.model3.ReferralDataEntry
import app.model3.UserDataEntry
import app.model3.UserStatusEntry
import com.velrato.core_network.data.responses.UserDynamicStatusResponse
import com.velrato.core_network.data.responses.UserResponse

object UserMapper {

    fun UserDynamicStatusResponse.toUserStatusDto() = UserStatusDto(
        type = type,
        displayName = displayName,
        discountPercent = discountPercent,
        from = from,
        to = to,
        badgeColorHex =badgeColorHex ,
    )

    /**
     * The response field hasBinanceUser is stored as hasBinance.
     */
    fun UserResponse.toUserDto() = UserDto(
        id = id,
        email = email,
        firstName = firstName,
        lastName = lastName,
        photoUrl = photoUrl,
        balance = balance,
        referrerId = referrerId,
        coinsBalance = coinsBalance,
        isGlobalMuteOn = isGlobalMuteOn,
        userStatus = userStatus.toUserStatusDto(),
        activeNumbers = activeNumbers,
        hasBinance = hasBinanceUser,
        onboardingShouldBeShown = onboardingShouldBeShown,
        contactEmail = contactEmail,
        bonusNumber = bonusNumber?.let { bonus ->
            val mobileData = bonus.mobileData
            // The bonus offer is kept only when both its mobile-data and top-up parts are present.
            // If either part is null, bonusNumber becomes null, the same as when the response has
            // no bonus at all.
            val topUp = bonus.topUp
            if (mobileData == null || topUp == null) null else BonusNumberDto(
                mobileData = BonusOfferDto(mobileData.eligible, mobileData.minAmount),
                topUp = BonusOfferDto(topUp.eligible, topUp.minAmount),
            )
        },
        vnPickerArm = vnPickerArm,
    )

    /**
     * referralData is not part of UserDto, so the caller passes it in, and null is accepted.
     * firstName and lastName become name and surname. The status fields displayName,
     * discountPercent, from and to become name, discount, fromCount and toCount.
     */
    fun UserDto.toDomainUser(
        referralData: ReferralDataEntry?,
    ) = UserDataEntry(
        id = id,
        email = email,
        name = firstName,
        surname = lastName,
        photoUrl = photoUrl,
        balance = balance,
        referralData = referralData,
        referrerId = referrerId,
        coinsBalance = coinsBalance,
        isGlobalMuteOn = isGlobalMuteOn,
        userStatus = UserStatusEntry(
            type = userStatus.type,
            name = userStatus.displayName,
            discount = userStatus.discountPercent,
            fromCount = userStatus.from,
            toCount = userStatus.to,
            badgeColorHex = userStatus.badgeColorHex,
        ),
        activeNumbers = activeNumbers,
        hasBinance = hasBinance,
        onboardingShouldBeShown = onboardingShouldBeShown,
        contactEmail = contactEmail,
        bonusNumber = bonusNumber?.let { bonus ->
            BonusNumberAvailability(
                mobileData = BonusOfferEntry(bonus.mobileData.eligible, bonus.mobileData.minAmountCents),
                topUp = BonusOfferEntry(bonus.topUp.eligible, bonus.topUp.minAmountCents),
            )
        },
        vnPickerArm = vnPickerArm,
    )
}
