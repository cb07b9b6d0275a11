/*
 * Maps second-phone domain objects to and from SecondPhoneDb rows kept through SecondPhoneDao.
 * savePhones converts each SecondPhone field by field, storing the number type as its enum name
 * and the provider as a string. getPhones reverses that mapping. savePhoneValidity passes an
 * expired flag to the DAO's updateExpired, true for Expired and false for Active, and clearCache
 * deletes all rows through the DAO.
 */
package com.velrato.rep_second_phone.data

import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SpPersistentCache
import com.velrato.rep_second_phone.domain.entity.PhoneValidity

class SpPersistentCacheImpl(private val phonesDao: SecondPhoneDao) :
    SpPersistentCache {
    override suspend fun savePhoneValidity(validity: PhoneValidity) {
        when (validity) {
            PhoneValidity.Active -> phonesDao.updateExpired(false)
            PhoneValidity.Expired -> phonesDao.updateExpired(true)
        }

    }

    override suspend fun savePhones(phones: List<SecondPhone>) {
        phonesDao.insertAll(phones.map {
            SecondPhoneDb(
                id = it.id,
                phone = it.phone,
                type = it.type.name,
                countryCode = it.countryCode,
                sms = it.sms,
                voice = it.voice,
                autoRenew = it.autoRenew,
                expiredAt = it.expiredAt,
                createdAt = it.createdAt,
                isExpired = it.isExpired,
                unread = it.unread,
                price = it.price,
                name = it.name,
                isNotificationsEnabled = it.isNotificationsEnabled,
                coinsPrice = it.coinsPrice,
                locality = it.locality,
                provider = when(val provider = it.provider) {
                    // Known providers are written as fixed lowercase strings. Unknown keeps its
                    // raw value, so it comes back unchanged as Unknown from getPhones.
                    PhoneProvider.Twilio -> "twilio"
                    PhoneProvider.Meldarex -> "meldarex"
                    PhoneProvider.Melbevex -> "melbevex"
                    is PhoneProvider.Unknown -> provider.rawValue
                },
                isPending = it.isPending,
                friendlyPhoneNumber = it.friendlyPhoneNumber,
                region = it.region,
                regionId = it.regionId
            )
        })
    }

    override suspend fun getPhones(): List<SecondPhone> {
        return phonesDao.getAll().map {
            // Provider text is compared in lowercase, so a stored "Twilio" still maps to
            // PhoneProvider.Twilio. Any other text becomes Unknown and carries the original
            // string.
            SecondPhone(
                id = it.id,
                phone = it.phone,
                friendlyPhoneNumber = it.friendlyPhoneNumber,
                type = try {
                    // If a stored type name matches no NumberType constant, valueOf throws. That
                    // row is then read as UNKNOWN instead of the whole list failing.
                    NumberType.valueOf(it.type)
                } catch (e: Exception) {
                    NumberType.UNKNOWN
                },
                countryCode = it.countryCode,
                sms = it.sms,
                voice = it.voice,
                autoRenew = it.autoRenew,
                expiredAt = it.expiredAt,
                createdAt = it.createdAt,
                isExpired = it.isExpired,
                unread = it.unread,
                price = it.price,
                name = it.name,
                isNotificationsEnabled = it.isNotificationsEnabled,
                coinsPrice = it.coinsPrice,
                locality = it.locality,
                provider = when(it.provider.lowercase()) {
                    "twilio" -> PhoneProvider.Twilio
                    "meldarex" -> PhoneProvider.Meldarex
                    "melbevex" -> PhoneProvider.Melbevex
                    else -> PhoneProvider.Unknown(it.provider)
                },
                isPending = it.isPending,
                region = it.region,
                regionId = it.regionId
            )
        }
    }

    override suspend fun clearCache() {
        phonesDao.deleteAll()
    }
}
