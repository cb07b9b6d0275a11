/*
 * Holds the list of user status tiers, looks one up by an active-numbers count, and finds the tier
 * after a given one.
 */
package com.velrato.rep_user.domain

import com.velrato.rep_user.domain.entity.UserStatus

interface UserDynamicStatusRepository {
    fun saveStatuses(list: List<UserStatus>)
    fun getStatuses(): List<UserStatus>
    fun getStatusByNumbers(activeNumbers: Int): UserStatus?
    fun getNextStatus(current: UserStatus): UserStatus?

    companion object {
        // Four built-in tiers in ascending order. Their second and fourth values form contiguous,
        // non-overlapping runs: 0–5, 6–20, 21–99 and 100–999999.
        val STATUSES = listOf(
            UserStatus(discount = 0, fromCount = 0, type = "basic", toCount = 5, name = "Basic", badgeColorHex = "#FFFFFF"),
            UserStatus(discount = 10, fromCount = 6, type = "start_up", toCount = 20, name = "StartUp", badgeColorHex = "#30D158"),
            UserStatus(discount = 20, fromCount = 21, type = "business", toCount = 99, name = "Business", badgeColorHex = "#64D2FF"),
            UserStatus(discount = 30, fromCount = 100, type = "vip", toCount = 999999, name = "VIP", badgeColorHex = "#FFD60A")
        )
    }
}
