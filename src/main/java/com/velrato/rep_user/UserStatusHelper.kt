/*
 * Looks up a user's status by asking the dynamic status repository for the given numbers value. If
 * that returns null, it falls back to the user repository's own status (the app's user
 * repository, which App hands in at start).
 */
package com.velrato.rep_user

import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.core.domain.repository.UserRepository
import com.velrato.rep_user.domain.entity.UserStatus

object UserStatusHelper {

    @JvmStatic
    fun getUserStatus(numbers: Int): UserStatus {
        return userDynamicStatusRepository.getStatusByNumbers(numbers)
            ?: userRepository.getUserStatus().let {
                UserStatus(it.type, it.name, it.discount, it.fromCount, it.toCount, it.badgeColorHex)
            }
    }

    /**
     * Assign both properties before any lookup, because reading an unset lateinit property throws.
     */
    @JvmStatic
    lateinit var userRepository: UserRepository
    @JvmStatic
    lateinit var userDynamicStatusRepository: UserDynamicStatusRepository

}
