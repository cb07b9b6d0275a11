/*
 * Stores a single user profile through the database's user_data DAO (RecordWriter) and rebuilds
 * UserData from it. saveUser maps the fields to a UserEntity row, and getUser maps that row back.
 * Referral data, subscription state, status and the PayPal token flag are not stored. A profile read back therefore has null referralData, isSubscribed set to
 * false, and the first entry of STATUSES as its status.
 */
package com.velrato.rep_user.data

import app.profile.RecordWriter
import app.profile.UserEntity
import com.velrato.rep_user.domain.UserData
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.UserPersistentCache
import com.velrato.rep_user.domain.entity.PaymentMethods

class UserPersistentCacheImpl(val userDao: RecordWriter): UserPersistentCache {

    override suspend fun clear() {
        userDao.clear()
    }

    override suspend fun getUser(): UserData? {
        val userDb: UserEntity? = userDao.nextRecord()
        return userDb?.let {
            // The user_data table has no PayPal column, so a user read back has no PayPal payment
            // token until the next refresh from the server.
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
                paymentMethods = PaymentMethods(PaymentMethods.Paypal(false))
            )
        }
    }

    override suspend fun saveUser(data: UserData) {
        val userDb = UserEntity(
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
            contactEmail = null
        )
        userDao.insert(userDb)
    }
}
