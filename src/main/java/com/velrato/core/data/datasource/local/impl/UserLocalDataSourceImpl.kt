package com.velrato.core.data.datasource.local.impl

import app.dto.UserDto
import app.dto.UserStatusDto
import app.model3.SubscriptionTiers
import app.profile.RecordWriter

class UserLocalDataSourceImpl(
    private val userDao: RecordWriter,
) {

    /**
     * Returns null when the store has no record. The status is always the basic tier from
     * SubscriptionTiers, whatever the stored record holds, and the three positional arguments are
     * always false, null and null.
     */
    suspend fun getUser(): UserDto? {
        return userDao.nextRecord()?.let {
            UserDto(
                userId = it.userId,
                email = it.email,
                name = it.name,
                surname = it.surname,
                photoUrl = it.photoUrl,
                balance = it.balance,
                referrerId = it.referrerId,
                coinsBalance = it.coinsBalance,
                hasBinance = it.hasBinance,
                status = SubscriptionTiers.basicTier.let { tier ->
                    UserStatusDto(
                        type = tier.type,
                        discount = tier.discount,
                        fromCount = tier.fromCount,
                        toCount = tier.toCount,
                        name = tier.name,
                        badgeColorHex = tier.badgeColorHex
                    )
                },
                activeNumbers = it.activeNumbers,
                isGlobalMuteOn = it.isGlobalMuteOn,
                false,
                contactEmail = it.contactEmail,
                null,
                null
            )
        }
    }
}
