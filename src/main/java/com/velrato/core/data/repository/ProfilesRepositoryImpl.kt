/*
 * Keeps the account's profiles in an in-memory StateFlow that mirrors a local store, and wraps
 * each remote call in a Result2. Remote methods return fresh domain objects without touching the
 * cache. Cache-writing methods first persist through saveToCache, which flattens each Profile
 * subtype into a ProfileDto. They then publish the list after withOfflineNames fills missing
 * custom names from the per-icc name store. loadFromCache rebuilds the state from disk but keeps
 * any daily usage already held in memory.
 */
package com.velrato.core.data.repository

import app.data.local.ProfilesLocalDataSource
import app.data.remote.AccountSource
import app.dto.DailyUsageDto
import app.dto.ProfileCountryShortDto
import app.dto.ProfileDataDto
import app.dto.ProfileDto
import app.dto.SubscriptionUserDto
import app.dto.toDomain
import app.dto.toProfile
import logging.Logger2
import app.model3.ProfileName
import app.model3.Result2
import app.model3.TimeRange
import app.model3.UserProfile
import app.repository2.AccountRepository
import com.velrato.core.data.datasource.dto.ProviderTypeDto
import com.velrato.core.domain.entry.BondioProfile
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.PurchaseSource
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.core_network.data.mapThrowableToResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Implements AccountRepository; profilesState is the only in-memory copy, and the local store is
 * written before state changes so both agree.
 */
class ProfilesRepositoryImpl(
    private val profilesRemoteDataSource: AccountSource,
    private val profilesLocalDataSource: ProfilesLocalDataSource,
    private val appScope: CoroutineScope,
) : AccountRepository {

    /**
     * Starts empty until loadFromCache, updateProfiles or addProfileToCache runs; accountEvents
     * and cachedProfiles are read-only views of it.
     */
    private val profilesState = MutableStateFlow<List<Profile>>(emptyList())
    override val accountEvents: StateFlow<List<Profile>> = profilesState.asStateFlow()

    override val cachedProfiles: List<Profile>
        get() = profilesState.value

    /**
     * A null dto from the remote source yields Success(null), not a failure; a found profile is
     * tagged PurchaseSource.NEW instead of DEFAULT.
     */
    override suspend fun checkBundlePurchased(email: String): Result2<Profile?> = try {
        val dto = profilesRemoteDataSource.checkBundlePurchased(email)
        val user = dto?.toProfile(PurchaseSource.NEW)

        Result2.Success(user)
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so it must be caught and rethrown before
        // the generic branch, or cancelling the coroutine would turn into a failure Result2.
        throw e
    } catch (e: Exception) {
        Logger2.d(e)
        Result2.mapThrowableToResult(e)
    }

    override suspend fun deleteExpiredProfile(email: String): Result2<Unit> = try {
        profilesRemoteDataSource.deleteExpiredProfile(email)

        Result2.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.d(e)
        Result2.mapThrowableToResult(e)
    }

    /**
     * Appends with overwrite = false, so stored rows stay and only the list is saved again; no
     * check is made for an icc already present.
     */
    override suspend fun addProfileToCache(profile: Profile) {
        val current = cachedProfiles.toMutableList()
        current.add(profile)
        saveToCache(current, overwrite = false)
        profilesState.value = current.withOfflineNames()
    }

    /**
     * The two strings are passed straight to changeProfileTitle; the returned profile is only
     * returned, not written to the cache or state.
     */
    override suspend fun changeProfileName(currentPassword: String, newPassword: String): Result2<Profile> = try {
        val dto = profilesRemoteDataSource.changeProfileTitle(currentPassword, newPassword)
        Result2.Success(dto.toProfile(PurchaseSource.DEFAULT))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.d(e)
        Result2.mapThrowableToResult(e)
    }

    /**
     * Returns whatever getName stores for this icc, or null when nothing is stored.
     */
    override suspend fun fetchSessionToken(icc: String): String? {
        return profilesLocalDataSource.getName(icc)
    }

    /**
     * With overwrite true the store is cleared first, so profiles missing from the new list are
     * dropped rather than left behind.
     */
    private suspend fun saveToCache(profiles: List<Profile>, overwrite: Boolean) {
        if (overwrite)
            profilesLocalDataSource.clearProfiles()

        // providerType comes from the concrete subtype, and the when has no else, so a new Profile
        // subtype needs a branch here. phoneNumber is kept only for TopConnectProfile. mbTotal and
        // mbUsed come from TimeRange end and start, or 0 when the profile is not a TimeRange; a
        // TimeRange with start 200 and end 1000 is stored as mbUsed 200 and mbTotal 1000.
        profilesLocalDataSource.saveProfiles(
            profiles.map { plan ->
                ProfileDto(
                    providerType = when (plan) {
                        is MtxProfile -> ProviderTypeDto.Mtx
                        is TopConnectProfile -> ProviderTypeDto.TopConnect
                        is BondioProfile -> ProviderTypeDto.Bondio
                        is EsimGoProfile -> ProviderTypeDto.EsimGo
                    },
                    phoneNumber = (plan as? TopConnectProfile)?.phoneNumber,
                    mbTotal = (plan as? TimeRange)?.end ?: 0L,
                    mbUsed = (plan as? TimeRange)?.start ?: 0L,
                    data = ProfileDataDto(
                        id = plan.data.id,
                        isoName2 = plan.data.isoName2,
                        regionId = plan.data.regionId,
                        bundleId = plan.data.bundleId,
                        icc = plan.data.icc,
                        lpa = plan.data.lpa,
                        lpaDisplay = plan.data.lpaDisplay,
                        code = plan.data.code,
                        balance = plan.data.balance,
                        currency = plan.data.currency,
                        titleCode = plan.data.titleCode,
                        image = plan.data.image,
                        customName = plan.data.customName,
                        active = plan.data.active,
                        expired = plan.data.expired,
                        duration = plan.data.duration,
                        subscriptionUser = plan.data.subscriptionUser?.let { su ->
                            SubscriptionUserDto(
                                id = su.id,
                                subscriptionType = su.subscriptionType.value,
                                profileId = su.profileId,
                                isActive = su.isActive,
                                expiresDateMs = su.expiresDateMs,
                                purchaseDateMs = su.purchaseDateMs,
                                period = su.period,
                                dataAmount = su.dataAmount,
                                price = su.price
                            )
                        },
                        isWorldwide = plan.data.isWorldwide,
                        startDate = plan.data.startDate,
                        endDate = plan.data.endDate,
                        purchaseDate = plan.data.purchaseDate,
                        price = plan.data.price,
                        isExpireViewed = plan.data.isExpireViewed,
                        coverage = plan.data.coverage.map {
                            // Each coverage country is copied field by field; an empty coverage
                            // list is stored as an empty list.
                            ProfileCountryShortDto(
                                id = it.id,
                                country = it.country,
                                code = it.code,
                                tcPrice = it.tcPrice
                            )
                        },
                        isUnlimitedData = plan.data.isUnlimitedData,
                        dailyUsage = plan.data.dailyUsage?.let { usage -> DailyUsageDto(
                            highSpeedDailyMb = usage.highSpeedDailyMb,
                            throttledKbps = usage.throttledKbps,
                            totalMb = usage.totalMb,
                            remainingMb = usage.remainingMb,
                            isThrottled = usage.isThrottled,
                            updatedAtMs = usage.updatedAtMs,
                            nextResetAtMs = usage.nextResetAtMs
                        ) }
                    )
                )
            }
        )
    }

    // Profiles without a custom name take the one stored locally for their icc
    private suspend fun List<Profile>.withOfflineNames(): List<Profile> = map { profile ->
        if (profile.data.customName == null) {
            // One local lookup runs per unnamed profile; if the store has no name for the icc,
            // withCustomName receives null.
            profile.withCustomName(profilesLocalDataSource.getName(profile.data.icc))
        } else {
            // A profile that already has a custom name keeps it, and the local store is not read.
            profile
        }
    }

    /**
     * Empties the profile store and the published list together; the separate name store is not
     * cleared by a call here.
     */
    override suspend fun clearCache() {
        profilesLocalDataSource.clearProfiles()
        profilesState.value = emptyList()
    }

    /**
     * Stored profiles come back tagged PurchaseSource.DEFAULT, whatever source they had when
     * saved.
     */
    override suspend fun loadFromCache() {
        val plans = profilesLocalDataSource.getProfiles().map { it.toProfile(PurchaseSource.DEFAULT) }
            .withOfflineNames()

        // Carry over the daily usage of the profiles already in memory
        val dailyByIcc = cachedProfiles.associate { it.data.icc to it.data.dailyUsage }

        // Daily usage is matched by icc. If memory holds icc A with usage U, the loaded A gets U.
        // If a profile has no icc in memory, or its in-memory usage is null, it keeps the stored
        // value through the elvis return. With duplicate iccs in memory, associate keeps the last
        // one.
        profilesState.value = plans.map { plan ->
            val daily = dailyByIcc[plan.data.icc] ?: return@map plan
            val data = plan.data.copy(dailyUsage = daily)

            // The new data must go through each subtype's own copy to keep the concrete type; the
            // when must cover every subtype.
            when (plan) {
                is TopConnectProfile -> plan.copy(data = data)
                is MtxProfile -> plan.copy(data = data)
                is EsimGoProfile -> plan.copy(data = data)
                is BondioProfile -> plan.copy(data = data)
            }
        }
    }

    /**
     * Returns the user and profiles only; callers must pass the profiles to updateProfiles for the
     * cache and state to change.
     */
    override suspend fun fetchProfiles(): Result2<Pair<UserProfile, List<Profile>>> = try {
        val (userDto, profilesDto) = profilesRemoteDataSource.getProfiles()

        val user = userDto.toDomain()
        val profiles = profilesDto.map { it.toProfile(PurchaseSource.DEFAULT) }

        Result2.Success(user to profiles)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.d(e)
        Result2.mapThrowableToResult(e)
    }

    /**
     * Deletes from the store by icc, then drops every in-memory entry sharing that icc.
     */
    override suspend fun deleteProfile(profile: Profile) {
        profilesLocalDataSource.deleteProfile(profile.data.icc)
        profilesState.value = cachedProfiles.filter { it.data.icc != profile.data.icc }
    }

    /**
     * Each contact is sent as its toString() value.
     */
    override suspend fun fetchProfilesFull(contacts: ArrayList<Any>): Result2<List<Profile>> =  try {
        val data = profilesRemoteDataSource.getProfilesFull(contacts.map { it.toString() })
        val profiles = data.map { it.toProfile(PurchaseSource.DEFAULT) }

        Result2.Success(profiles)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.d(e)
        Result2.mapThrowableToResult(e)
    }

    override suspend fun getPlans(): List<ProfileName> {
        return profilesLocalDataSource.getAllNames()
    }

    /**
     * Not suspending: it returns at once and the save runs later in appScope. It reads
     * cachedProfiles when the coroutine runs, does nothing if no profile has that icc, and may
     * save a null name.
     */
    override fun saveProfileNameLocally(icc: String) {
        appScope.launch {
            val profile = cachedProfiles.firstOrNull { it.data.icc == icc } ?: return@launch
            profilesLocalDataSource.saveCustomName(icc, profile.data.customName)
        }
    }

    /**
     * Only the stored names are deleted; the profile store and the published list stay as they
     * are.
     */
    override suspend fun deleteAccount() {
        profilesLocalDataSource.deleteAllProfileNames()
    }

    /**
     * Replaces the whole store, then publishes the list with offline names filled in.
     */
    override suspend fun updateProfiles(plans: List<Profile>) {
        saveToCache(plans, overwrite = true)
        profilesState.value = plans.withOfflineNames()
    }
}
