/*
 * Stores a single user profile through UserDao and rebuilds UserData from it. saveUser maps the
 * fields to a UserDb row, and getUser maps that row back. Referral data, subscription state and
 * status are not stored. A profile read back therefore has null referralData, isSubscribed set to
 * false, and the first entry of STATUSES as its status.
 */
package com.velrato.rep_user.data

import com.velrato.rep_user.UserDao
import com.velrato.rep_user.domain.UserData
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.UserPersistentCache
import com.velrato.rep_user.domain.entity.PaymentMethods

class UserPersistentCacheImpl(val userDao: UserDao): UserPersistentCache {

    override suspend fun clear() {
        userDao.clearUsers()
    }

    override suspend fun getUser(): UserData? {
        val userDb = userDao.getUser()
        return userDb?.let {
            // PayPal support is stored as the single boolean hasPaypalPaymentToken and is rebuilt
            // into PaymentMethods here.
            UserData(
                id = it.id,
                email = it.email,
                name = it.name,
                surname = it.surname,
                photoUrl = it.photoUrl,
                balance = it.balance,
                referrerId = it.referrerId,
                referralData = null,
                coinsBalance = it.coinsBalance,
                isGlobalMuteOn = it.isGlobalMuteOn,
                userStatus = UserDynamicStatusRepository.STATUSES.first(),
                activeNumbers = it.activeNumbers,
                hasBinance = it.hasBinance,
                onboardingShouldBeShown = false,
                paymentMethods = PaymentMethods(PaymentMethods.Paypal(it.hasPaypalPaymentToken))
            )
        }
    }

    override suspend fun saveUser(data: UserData) {
        val userDb = UserDb(
            id = data.id,
            email = data.email,
            name = data.name,
            surname = data.surname,
            photoUrl = data.photoUrl,
            balance = data.balance,
            referrerId = data.referrerId,
            coinsBalance = data.coinsBalance,
            isGlobalMuteOn = data.isGlobalMuteOn,
            activeNumbers = data.activeNumbers,
            hasBinance = data.hasBinance,
            hasPaypalPaymentToken = data.paymentMethods.paypal.hasPaymentToken
        )
        userDao.insertUser(userDb)
    }
}
