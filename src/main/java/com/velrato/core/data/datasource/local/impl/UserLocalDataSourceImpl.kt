package com.velrato.core.data.datasource.local.impl

import app.dto.UserDto
import app.dto.UserStatusDto
import app.model3.SubscriptionTiers
import app.profile.RecordWriter

class UserLocalDataSourceImpl(
    val userDao: RecordWriter,
) {

    /**
     * Returns null when the store has no record. The status is always the basic tier from
     * SubscriptionTiers, whatever the stored record holds, and the three positional arguments are
     * always false, null and null (onboardingShouldBeShown, bonusNumber, vnPickerArm).
     */
    suspend fun getUser(): UserDto? {
        return userDao.nextRecord()?.let {
            UserDto(
                id = it.id,
                email = it.email,
                firstName = it.name,
                lastName = it.surname,
                photoUrl = it.photoUrl,
                balance = it.balance,
                referrerId = it.referrerId,
                coinsBalance = it.coinsBalance,
                isGlobalMuteOn = it.isGlobalMuteOn,
                userStatus = SubscriptionTiers.basicTier.let { tier ->
                    UserStatusDto(
                        type = tier.type,
                        displayName = tier.name,
                        discountPercent = tier.discount,
                        from = tier.fromCount,
                        to = tier.toCount,
                        badgeColorHex = tier.badgeColorHex
                    )
                },
                activeNumbers = it.activeNumbers,
                hasBinance = it.hasBinance,
                onboardingShouldBeShown = false,
                contactEmail = it.contactEmail,
                bonusNumber = null,
                vnPickerArm = null
            )
        }
    }
}
