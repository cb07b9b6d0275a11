/*
 * Persists domain profiles as flat ProfileEntity rows through the database's profiles DAO
 * (ProfileDao) and rebuilds them on read.
 * saveProfiles flattens each profile's ProfileData and its provider-specific fields into one row.
 * It tags the row with a provider string and serializes coverage to JSON. getCachedProfiles
 * reverses this, choosing the subclass from that string, so the provider strings and the
 * mbTotal/mbUsed columns must match in both directions. loadProfiles and
 * storeProfile only delete rows.
 */
package com.velrato.rep_profile.data

import com.velrato.rep_profile.domain.BondioProfile
import com.velrato.rep_profile.domain.EsimGoProfile
import com.velrato.rep_profile.domain.HasTrafficInfo
import com.velrato.rep_profile.domain.MtxProfile
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.ProfileData
import com.velrato.rep_profile.domain.ProfilesPersistentCache
import com.velrato.rep_profile.domain.PurchaseSource
import com.velrato.rep_profile.domain.TopConnectProfile
import app.profile.ProfileDao
import app.profile.ProfileEntity
import com.google.gson.Gson
import com.velrato.core.data.local.database.SubscriptionUserEntity
import com.google.gson.reflect.TypeToken

import timber.log.Timber

/**
 * Implementation of [ProfilesPersistentCache] backed by [ProfileDao].
 *
 * Converts between Profile and ProfileEntity for persistence.
 */
class ProfilesPersistentCacheImpl(
    private val profilesDao: ProfileDao,
) : ProfilesPersistentCache {

    /**
     * Removes all cached profiles.
     */
    override suspend fun loadProfiles() {
        // Clears every stored row; nothing is read or returned.
        profilesDao.clearProfiles()
    }

    /**
     * Saves a list of profiles to the persistent cache.
     * Each Profile is converted to ProfileEntity before storage.
     */
    override suspend fun saveProfiles(profiles: List<Profile>) {
        val profileDbList = profiles.map { profile ->
            val data = profile.data
            // Only profiles implementing HasTrafficInfo carry byte counts; for any other profile
            // both byte columns are stored as 0.
            val trafficInfo = profile as? HasTrafficInfo
            // mbTotal and mbUsed go into the columns of the same names, and getCachedProfiles reads
            // them back the same way, so an MtxProfile with 500 and 120 returns with 500 and 120. tcPhoneNumber is set only for TopConnectProfile and is null otherwise.
            // The providerType when has no else branch, so a new Profile subtype needs a string
            // here and a matching branch on read.
            ProfileEntity(
                icc = data.icc,
                id = data.id,
                countryCode = data.isoName2,
                regionId = data.regionId,
                bundleId = data.bundleId,
                lpa = data.lpa,
                lpaDisplay = data.lpaDisplay,
                code = data.code,
                balance = data.balance,
                title = data.title,
                customTitle = data.customName,
                image = data.image,
                active = data.active,
                expired = data.expired,
                duration = data.duration,
                tcPhoneNumber = (profile as? TopConnectProfile)?.phoneNumber,
                mbTotal = trafficInfo?.mbTotal ?: 0L,
                mbUsed = trafficInfo?.mbUsed ?: 0L,
                startDate = data.startDate,
                providerType = when (profile) {
                    is TopConnectProfile -> "TOP_CONNECT"
                    is MtxProfile -> "MTX"
                    is EsimGoProfile -> "ESIMGO"
                    is BondioProfile -> "BONDIO"
                },
                currency = data.currency,
                subscriptionUser = data.subscriptionUser?.let {
                    SubscriptionUserEntity(it.id, it.subscriptionType.value, it.profileId, it.isActive, it.expiresDateMs, it.purchaseDateMs, it.period, it.dataAmount, it.price)
                },
                isWorldwide = data.isWorldwide,
                endDate = data.endDate,
                purchaseDate = data.purchaseDate,
                price = data.price,
                isExpireViewed = data.isExpireViewed,
                coverage = Gson().toJson(data.coverage),
                // ProfileData has no unlimited-data flag to store.
                isUnlimitedData = false
            )
        }
        // The whole mapped list goes to the DAO in one call, only after every profile has been
        // converted.
        profilesDao.insertProfiles(ArrayList(profileDbList))
    }
    
    /**
     * Retrieves all cached profiles and converts them to Profile domain objects.
     * Entries that cannot be mapped are skipped.
     */
    override suspend fun getCachedProfiles(): List<Profile> {
        // mapNotNull drops every row that yields null, so rows with an unknown provider string and
        // rows whose mapping throws are left out instead of failing the whole read.
        return profilesDao.getProfiles().mapNotNull { profileDb ->
            try {
                // A null countryCode becomes an empty isoName2; the other columns are copied as
                // stored.
                val profileData = ProfileData(
                    id = profileDb.id,
                    isoName2 = profileDb.countryCode ?: "",
                    regionId = profileDb.regionId,
                    bundleId = profileDb.bundleId,
                    icc = profileDb.icc,
                    lpa = profileDb.lpa,
                    lpaDisplay = profileDb.lpaDisplay,
                    code = profileDb.code,
                    balance = profileDb.balance,
                    currency = profileDb.currency,
                    title = profileDb.title,
                    image = profileDb.image,
                    customName = profileDb.customTitle,
                    active = profileDb.active,
                    expired = profileDb.expired,
                    duration = profileDb.duration,
                    subscriptionUser = profileDb.subscriptionUser?.let {
                        Profile.SubscriptionUser(
                            it.id, Profile.SubscriptionUser.SubscriptionType.fromValue(it.subscriptionType), it.profileId,
                            it.isActive, it.expiresDateMs, it.purchaseDateMs, it.period, it.dataAmount, it.price
                        )
                    },
                    isWorldwide = profileDb.isWorldwide,
                    endDate = profileDb.endDate,
                    startDate = profileDb.startDate,
                    purchaseDate = profileDb.purchaseDate,
                    price = profileDb.price,
                    isExpireViewed = profileDb.isExpireViewed,
                    coverage = try {
                        val gson = Gson()
                        // The TypeToken keeps the generic list type so Gson builds
                        // ProfileCountryShort elements. A null column gives null from fromJson and
                        // malformed JSON throws; both end as an empty coverage list rather than
                        // dropping the profile.
                        val type = object : TypeToken<List<ProfileData.ProfileCountryShort>>() {}.type
                        gson.fromJson(profileDb.coverage, type) ?: emptyList()
                    } catch (e: Exception) {
                        emptyList()
                    }
                )
                
                // purchaseSource is not persisted, so every rebuilt profile gets
                // PurchaseSource.DEFAULT. For TOP_CONNECT the byte columns are ignored and a
                // missing phone number becomes "-".
                when (profileDb.providerType) {
                    "TOP_CONNECT" -> TopConnectProfile(
                        data = profileData,
                        phoneNumber = profileDb.tcPhoneNumber ?: "-",
                        purchaseSource = PurchaseSource.DEFAULT
                    )
                    "MTX" -> MtxProfile(
                        data = profileData,
                        mbTotal = profileDb.mbTotal,
                        mbUsed = profileDb.mbUsed,
                        purchaseSource = PurchaseSource.DEFAULT
                    )
                    "BONDIO" -> BondioProfile(
                        data = profileData,
                        mbTotal = profileDb.mbTotal,
                        mbUsed = profileDb.mbUsed,
                        purchaseSource = PurchaseSource.DEFAULT
                    )
                    "ESIMGO" -> EsimGoProfile(
                        data = profileData,
                        mbTotal = profileDb.mbTotal,
                        mbUsed = profileDb.mbUsed,
                        purchaseSource = PurchaseSource.DEFAULT
                    )
                    else -> {
                        Timber.w("Unknown provider type in cache: ${profileDb.providerType}")
                        null
                    }
                }
            } catch (e: Exception) {
                // Any other mapping failure is logged with the row's ICC, and the row is skipped.
                Timber.e(e, "Failed to map ProfileEntity to Profile: ${profileDb.icc}")
                null
            }
        }
    }

    /**
     * Removes the cached entry with this profile's ICC.
     */
    override suspend fun storeProfile(profile: Profile) {
        // Only the ICC is used: the matching row is deleted and nothing from the profile is
        // written.
        val icc = profile.data.icc
        profilesDao.deleteProfile(icc)
    }
}
