/*
 * Holds the list of user status tiers, looks one up by an active-numbers count, and finds the tier
 * after a given one.
 */
package com.velrato.rep_user.domain

import com.velrato.rep_user.domain.entity.UserStatus

interface UserDynamicStatusRepository {
    fun saveStatuses(statuses: List<UserStatus>)
    fun getStatuses(): List<UserStatus>
    fun getStatusByNumbers(activeNumbers: Int): UserStatus?
    fun getNextStatus(current: UserStatus): UserStatus?

    companion object {
        // Four built-in tiers in ascending order. Their second and fourth values form contiguous,
        // non-overlapping runs: 0–5, 6–20, 21–99 and 100–999999.
        val STATUSES = listOf(
            UserStatus(0, 0, "basic", 5, "Basic", "#FFFFFF"),
            UserStatus(10, 6, "start_up", 20, "StartUp", "#30D158"),
            UserStatus(20, 21, "business", 99, "Business", "#64D2FF"),
            UserStatus(30, 100, "vip", 999999, "VIP", "#FFD60A")
        )
    }
}
