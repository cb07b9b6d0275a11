/*
 * Keeps the user status tiers sorted by fromCount. It finds the tier whose inclusive range holds a
 * count, and steps to the next tier in that order.
 */
package com.velrato.rep_user.data

import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.entity.UserStatus

class UserDynamicStatusRepositoryImpl: UserDynamicStatusRepository {

    private var userStatuses = UserDynamicStatusRepository.STATUSES.sortedBy { it.fromCount }

    override fun saveStatuses(list: List<UserStatus>) {
        userStatuses = list.sortedBy { it.fromCount }
    }

    override fun getStatuses(): List<UserStatus> {
        return userStatuses
    }

    override fun getStatusByNumbers(count: Int): UserStatus? {
        // A count matches when fromCount <= count <= toCount. With tiers 0..2 and 3..5, a count of
        // 3 gives the second tier, and a count outside every range gives null.
        return userStatuses.find { count <= it.toCount && !(count > it.toCount || count < it.fromCount) }
    }

    override fun getNextStatus(currentUserStatus: UserStatus): UserStatus? {
        val currentStatusIndex = userStatuses.indexOf(currentUserStatus)
        if (currentStatusIndex == -1) {
            return null // currentUserStatus not found
        }

        // The last tier has no next tier, so getOrNull returns null there.
        return userStatuses.getOrNull(currentStatusIndex + 1)
    }
}
