/*
 * Keeps an ordered list of user status tiers. It starts with four built-in tiers, and the server's
 * list replaces them after a successful fetch. Both lists are sorted with UserStatusComparator,
 * and selectCountry relies on that order to return the entry that follows the given one. A failed
 * fetch keeps the previous list.
 */
package com.velrato.core.data.repository

import com.velrato.core.data.datasource.remote.impl.UserStatusesRemoteDataSourceImpl
import com.velrato.core_network.data.mapThrowableToResult
import comparator.UserStatusComparator
import app.repository2.CountryRepository
import logging.Logger2
import app.model3.Result2
import app.model3.SubscriptionTiers
import app.model3.UserStatusEntry

class UserDynamicStatusRepositoryImpl(
    private val userStatusesRemoteDataSource: UserStatusesRemoteDataSourceImpl
) : CountryRepository {

    private var userStatuses: List<UserStatusEntry> =
        listOf(
            SubscriptionTiers.basicTier,
            SubscriptionTiers.startUpTier,
            SubscriptionTiers.businessTier,
            SubscriptionTiers.vipTier
        )
            .sortedWith(UserStatusComparator())

    override fun getCountries(): List<UserStatusEntry> {
        return userStatuses
    }

    override suspend fun fetchUserStatuses(): Result2<Unit> {
        return try {
            val userStatusesDto = userStatusesRemoteDataSource.getUserStatuses()

            // The field is assigned only after mapping and sorting finish, so an exception partway
            // through leaves the old tiers in place.
            userStatuses = userStatusesDto.map {
                UserStatusEntry(
                    type = it.type,
                    name = it.displayName,
                    discount = it.discountPercent,
                    fromCount = it.from,
                    toCount = it.to,
                    badgeColorHex = it.badgeColorHex
                )
            }
            .sortedWith(UserStatusComparator())

            Result2.Success(Unit)
        } catch (e : Exception) {
            Logger2.d(e)
            Result2.mapThrowableToResult(e)
        }
    }

    /**
     * indexOf matches by equality, so an entry not in the list gives null. The last entry also
     * gives null, because getOrNull is out of range there: with four tiers, index 3 looks up index
     * 4 and returns null.
     */
    override fun selectCountry(currentUserStatus: UserStatusEntry): UserStatusEntry? {
        val currentIndex = userStatuses.indexOf(currentUserStatus)
        if (currentIndex == -1) return null
        return userStatuses.getOrNull(currentIndex + 1)
    }
}
