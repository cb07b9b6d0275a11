/*
 * Caches profiles and their custom names locally, converting between ProfileDto and ProfileEntity
 * in both directions. saveProfiles flattens each DTO into an entity, turning the provider type
 * into a fixed string and the coverage list into a JSON array. getProfiles reverses this: it
 * matches the string back to a ProviderTypeDto and decodes coverage through getCountries. Profile
 * rows go through the ProfileDao, while names keyed by ICC go through a separate RecordStore, and
 * clearProfiles and deleteAllProfileNames each call only their own store.
 */
package com.velrato.core.data.datasource.local.impl

import com.google.gson.reflect.TypeToken
import app.data.local.ProfilesLocalDataSource
import app.dto.ProfileCountryShortDto
import app.dto.ProfileDataDto
import app.dto.ProfileDto
import app.dto.SubscriptionUserDto
import app.model3.ProfileName
import app.profile.ProfileDao
import app.profile.ProfileEntity
import app.profile.ProfileNameEntity
import app.profile.RecordStore
import com.velrato.core.data.datasource.dto.ProviderTypeDto
import com.velrato.core.data.local.database.ProfileCountryShortEntity
import com.velrato.core.data.local.database.SubscriptionUserEntity
import com.google.gson.Gson
import logging.Logger

class ProfilesLocalDataSourceImpl(
    private val profilesDao: ProfileDao,
    private val profilesNamesDao: RecordStore,
) : ProfilesLocalDataSource {

    /**
     * One Gson instance both writes coverage in saveProfiles and reads it in getCountries, so the
     * JSON is produced and parsed with the same default configuration.
     */
    private val gson: Gson = Gson()

    override suspend fun getProfiles(): List<ProfileDto> {
        // mapNotNull drops any row whose mapping throws, so one bad row is logged and skipped
        // instead of failing the whole read; the result can therefore be shorter than the stored
        // table.
        return profilesDao.getProfiles().mapNotNull {
            try {
                // The provider strings must match exactly what saveProfiles writes: "MTX" becomes
                // Mtx, but any other spelling reaches the else branch, which throws and gets the
                // row skipped. A null countryCode becomes an empty string, and dailyUsage is
                // always null because it is never stored. Unreadable coverage gives an empty list
                // rather than dropping the row.
                ProfileDto(
                    providerType = when (it.providerType) {
                        "ESIMGO" -> ProviderTypeDto.EsimGo
                        "MTX" -> ProviderTypeDto.Mtx
                        "TOP_CONNECT" -> ProviderTypeDto.TopConnect
                        "BONDIO" -> ProviderTypeDto.Bondio
                        else -> throw IllegalArgumentException("Unknown provider type in cache: ${it.providerType}")
                    },
                    phoneNumber = it.tcPhoneNumber,
                    mbTotal = it.mbTotal,
                    mbUsed = it.mbUsed,
                    data = ProfileDataDto(
                        id = it.id,
                        isoName2 = it.countryCode ?: "",
                        regionId = it.regionId,
                        bundleId = it.bundleId,
                        icc = it.icc,
                        lpa = it.lpa,
                        lpaDisplay = it.lpaDisplay,
                        code = it.code,
                        balance = it.balance,
                        currency = it.currency,
                        titleCode = it.title,
                        image = it.image,
                        customName = it.customTitle,
                        active = it.active,
                        expired = it.expired,
                        duration = it.duration,
                        subscriptionUser = it.subscriptionUser?.let { sub ->
                            SubscriptionUserDto(
                                id = sub.id,
                                subscriptionType = sub.subscriptionType,
                                profileId = sub.profileId,
                                isActive = sub.isActive,
                                expiresDateMs = sub.expiresDateMs,
                                purchaseDateMs = sub.purchaseDateMs,
                                period = sub.period,
                                dataAmount = sub.dataAmount,
                                price = sub.price
                            )
                        },
                        isWorldwide = it.isWorldwide,
                        startDate = it.startDate,
                        endDate = it.endDate,
                        purchaseDate = it.purchaseDate,
                        price = it.price,
                        isUnlimitedData = it.isUnlimitedData,
                        coverage = getCountries(it.coverage),
                        isExpireViewed = it.isExpireViewed,
                        dailyUsage = null,
                    )
                )
            } catch (e: Exception) {
                // The ICC identifies the failed row in the log, and returning null tells
                // mapNotNull to leave it out.
                Logger.e(e, "Failed to map ProfileEntity to Dto: ${it.icc}")
                null
            }
        }
    }

    /**
     * Every DTO becomes one entity, and all of them go to insertProfiles in a single call.
     * dailyUsage is not written, so it does not survive a save and load.
     */
    override suspend fun saveProfiles(profiles: List<ProfileDto>) {
        profilesDao.insertProfiles(
            ArrayList(profiles.map {
                ProfileEntity(
                    icc = it.data.icc,
                    id = it.data.id,
                    countryCode = it.data.isoName2,
                    regionId = it.data.regionId,
                    bundleId = it.data.bundleId,
                    lpa = it.data.lpa,
                    lpaDisplay = it.data.lpaDisplay,
                    code = it.data.code,
                    balance = it.data.balance,
                    title = it.data.titleCode,
                    customTitle = it.data.customName,
                    image = it.data.image,
                    active = it.data.active,
                    expired = it.data.expired,
                    duration = it.data.duration,
                    tcPhoneNumber = it.phoneNumber,
                    mbTotal = it.mbTotal,
                    mbUsed = it.mbUsed,
                    endDate = it.data.endDate,
                    providerType = when (it.providerType) {
                        // This when has no else, so the compiler requires a branch for each
                        // ProviderTypeDto value. A new value also needs its string added to
                        // getProfiles, or its rows will be skipped on read.
                        ProviderTypeDto.EsimGo -> "ESIMGO"
                        ProviderTypeDto.Mtx -> "MTX"
                        ProviderTypeDto.TopConnect -> "TOP_CONNECT"
                        ProviderTypeDto.Bondio -> "BONDIO"
                    },
                    currency = it.data.currency,
                    subscriptionUser = it.data.subscriptionUser?.let { sub ->
                        SubscriptionUserEntity(
                            id = sub.id,
                            subscriptionType = sub.subscriptionType,
                            profileId = sub.profileId,
                            isActive = sub.isActive,
                            expiresDateMs = sub.expiresDateMs,
                            purchaseDateMs = sub.purchaseDateMs,
                            period = sub.period,
                            dataAmount = sub.dataAmount,
                            price = sub.price
                        )
                    },
                    isWorldwide = it.data.isWorldwide,
                    startDate = it.data.startDate,
                    purchaseDate = it.data.purchaseDate,
                    price = it.data.price,
                    isExpireViewed = it.data.isExpireViewed,
                    // Coverage is stored as a JSON array of countries
                    coverage = gson.toJson(
                        it.data.coverage.map { country ->
                            ProfileCountryShortEntity(
                                id = country.id,
                                country = country.country,
                                code = country.code,
                                tcPrice = country.tcPrice
                            )
                        }
                    ),
                    isUnlimitedData = it.data.isUnlimitedData
                )
            })
        )
    }

    override suspend fun clearProfiles() {
        profilesDao.clearProfiles()
    }

    override suspend fun deleteProfile(id: String) {
        profilesDao.deleteProfile(id)
    }

    /**
     * Any exception while parsing is caught and gives an empty list, so a malformed coverage
     * string costs only the country list and not the whole profile.
     */
    private fun getCountries(coverage: String): List<ProfileCountryShortDto> {
        return try {
            // The TypeToken keeps the generic element type, which erasure would otherwise lose.
            // Without it, Gson would build plain maps, and the following map over
            // ProfileCountryShortEntity would fail.
            gson.fromJson<List<ProfileCountryShortEntity>>(
                coverage,
                object : TypeToken<List<ProfileCountryShortEntity>>() {}.type
            ).map {
                ProfileCountryShortDto(
                    id = it.id,
                    country = it.country,
                    code = it.code,
                    tcPrice = it.tcPrice
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getAllNames(): List<ProfileName> {
        // orEmpty turns a null result from the store into an empty list. Each record becomes a
        // ProfileName built from its icc and title.
        return profilesNamesDao.getAll().orEmpty().map { ProfileName(it.icc, it.title) }
    }

    override suspend fun deleteAllProfileNames() {
        profilesNamesDao.clearAll()
    }

    /**
     * This method is not part of the interface. saveCustomName calls it with an ICC, which is the
     * same key that insert stores in ProfileNameEntity.
     */
    suspend fun deleteName(phoneNumber: String) {
        profilesNamesDao.deleteByName(phoneNumber)
    }

    /**
     * The ICC is looked up through findByName, and the result is null when no record exists.
     */
    override suspend fun getName(icc: String): String? = profilesNamesDao.findByName(icc)?.title

    override suspend fun saveCustomName(icc: String, name: String?) {
        // A null name means the custom name is cleared: the record is deleted rather than stored
        // with a null title.
        if (name == null) deleteName(icc) else profilesNamesDao.insert(ProfileNameEntity(icc, name))
    }

}
