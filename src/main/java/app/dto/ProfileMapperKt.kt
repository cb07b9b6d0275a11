/*
 * Turns a network ProfileResponse into a ProfileDto, and a ProfileDto into a provider-specific
 * domain Profile. The first step turns byte volumes into whole megabytes and integer flags into
 * booleans, fills missing strings with empty text, and builds daily usage only for unlimited plans
 * that have fair-use data. The second step copies the DTO field by field into ProfileData. It then
 * picks the Profile subclass from the provider type and attaches the caller's purchase source. A
 * private helper turns offset timestamps into epoch millis, giving null on failure.
 */
package app.dto

import app.model3.DailyUsageEntry
import com.velrato.core.data.datasource.dto.ProviderTypeDto
import com.velrato.core.domain.entry.BondioProfile
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.PurchaseSource
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.core_network.data.responses.ProfileResponse
import java.time.OffsetDateTime

fun ProfileResponse.toProfileDto(): ProfileDto {

    // Integer division by 1024 twice drops partial units: 5,500,000 bytes gives 5,371 KiB, then 5
    // MB.
    fun Long.toMb() = this / KILO / KILO

    // Maps each provider one to one. The when has no else, so a new response provider type must be
    // added here before this compiles.
    val providerTypeDto = when (providerType) {
        ProfileResponse.ProviderType.TopConnect -> ProviderTypeDto.TopConnect
        ProfileResponse.ProviderType.Mtx -> ProviderTypeDto.Mtx
        ProfileResponse.ProviderType.EsimGo -> ProviderTypeDto.EsimGo
        ProfileResponse.ProviderType.Bondio -> ProviderTypeDto.Bondio
    }

    // Both megabyte values are stored on the DTO for every provider, even though toProfile passes
    // them on only for some.
    val totalMb = totalVolumeBytes.toMb()
    val usedMb = usedVolumeBytes.toMb()

    // Daily usage exists only when isUnlimitedData is exactly true and fairUse is present. A null
    // or false flag, or a missing fairUse, gives null.
    val dailyUsageDto = if (isUnlimitedData == true) {
        // Copying the property into a local lets the null check smart-cast it.
        val fairUse = fairUse
        if (fairUse != null) {
            // The bucket may be null, and its fields then fall back to null, or to false for
            // isThrottled.
            val bucket = dailyHighSpeedData

            // totalMb stays null unless the bucket reports positive bytes that still make at least
            // 1 MB: 524,288 bytes gives 0 MB and so null, while 2,097,152 gives 2. remainingMb is
            // not filtered, so 0 stays 0. Unparsable timestamps become null.
            DailyUsageDto(
                highSpeedDailyMb = fairUse.highSpeedDailyMb,
                throttledKbps = fairUse.throttledKbps,
                totalMb = (bucket?.totalBytes ?: 0L).takeIf { it > 0L }?.toMb()?.takeIf { it > 0L },
                remainingMb = bucket?.remainingBytes?.toMb(),
                isThrottled = bucket?.isThrottled == true,
                updatedAtMs = parseEpochMillis(bucket?.updatedAt),
                nextResetAtMs = parseEpochMillis(bucket?.nextResetAt),
            )
        } else {
            null
        }
    } else {
        null
    }

    // Integer flags count as true only when equal to 1. titleCode prefers isoName2, then title,
    // then empty text, and a missing price becomes 0.0.
    val dataDto = ProfileDataDto(
        id = id,
        isoName2 = isoName2 ?: "",
        regionId = regionId,
        bundleId = bundleId,
        icc = icc,
        lpa = lpa,
        lpaDisplay = lpaDisplay,
        code = code,
        balance = balance,
        currency = currency,
        titleCode = isoName2 ?: title ?: "",
        image = image ?: "",
        customName = customTitle,
        active = active == 1,
        expired = expired == 1,
        duration = bundleDays,
        subscriptionUser = subscriptionUser?.let { subUser ->
            SubscriptionUserDto(
                id = subUser.id,
                subscriptionType = subUser.subscriptionType,
                profileId = subUser.profileId,
                isActive = subUser.isActive,
                expiresDateMs = subUser.expiresDateMs,
                purchaseDateMs = subUser.purchaseDateMs,
                period = subUser.period,
                dataAmount = subUser.dataAmount,
                price = subUser.price,
            )
        },
        isWorldwide = isWorldwide,
        startDate = startDate,
        endDate = endDate,
        purchaseDate = purchaseDate,
        price = price ?: 0.0,
        isExpireViewed = isExpireViewed == 1,
        coverage = coverage.map {
            // isoName2 is renamed to code, and a missing tc price becomes 0.0.
            ProfileCountryShortDto(
                id = it.id,
                country = it.country,
                code = it.isoName2,
                tcPrice = it.tc ?: 0.0,
            )
        },
        isUnlimitedData = isUnlimitedData == true,
        dailyUsage = dailyUsageDto,
    )

    val dto = ProfileDto(
        providerType = providerTypeDto,
        phoneNumber = phoneNumber,
        mbTotal = totalMb,
        mbUsed = usedMb,
        data = dataDto
    )

    return dto
}

/**
 * purchaseSource is passed unchanged to whichever Profile subclass the provider type selects.
 */
fun ProfileDto.toProfile(purchaseSource: PurchaseSource): Profile {
    val dto = this

    val subUser = dto.data.subscriptionUser
    val domainSubUser = subUser?.let {
        // subscriptionType is the only subscription field converted rather than copied: the raw
        // string goes through SubscriptionType.fromString.
        Profile.SubscriptionUser(
            id = it.id,
            subscriptionType = Profile.SubscriptionUser.SubscriptionType.fromString(it.subscriptionType),
            profileId = it.profileId,
            isActive = it.isActive,
            expiresDateMs = it.expiresDateMs,
            purchaseDateMs = it.purchaseDateMs,
            period = it.period,
            dataAmount = it.dataAmount,
            price = it.price,
        )
    }

    // Coverage is copied into a new ArrayList, and dailyUsage becomes a DailyUsageEntry only when
    // the DTO has one.
    val profileData = ProfileData(
        id = dto.data.id,
        isoName2 = dto.data.isoName2,
        regionId = dto.data.regionId,
        bundleId = dto.data.bundleId,
        icc = dto.data.icc,
        lpa = dto.data.lpa,
        lpaDisplay = dto.data.lpaDisplay,
        code = dto.data.code,
        balance = dto.data.balance,
        currency = dto.data.currency,
        titleCode = dto.data.titleCode,
        image = dto.data.image,
        customName = dto.data.customName,
        active = dto.data.active,
        expired = dto.data.expired,
        duration = dto.data.duration,
        subscriptionUser = domainSubUser,
        isWorldwide = dto.data.isWorldwide,
        startDate = dto.data.startDate,
        endDate = dto.data.endDate,
        purchaseDate = dto.data.purchaseDate,
        price = dto.data.price,
        isExpireViewed = dto.data.isExpireViewed,
        coverage = dto.data.coverage.mapTo(ArrayList()) {
            ProfileData.ProfileCountryShort(
                id = it.id,
                country = it.country,
                code = it.code,
                tcPrice = it.tcPrice
            )
        },
        isUnlimitedData = dto.data.isUnlimitedData,
        dailyUsage = dto.data.dailyUsage?.let {
            DailyUsageEntry(
                highSpeedDailyMb = it.highSpeedDailyMb,
                throttledKbps = it.throttledKbps,
                totalMb = it.totalMb,
                remainingMb = it.remainingMb,
                isThrottled = it.isThrottled,
                updatedAtMs = it.updatedAtMs,
                nextResetAtMs = it.nextResetAtMs,
            )
        },
    )

    // TopConnect profiles keep the phone number, shown as "-" when missing, and no megabyte
    // totals. Mtx, EsimGo and Bondio keep the totals and no phone number.
    val profile: Profile = when (dto.providerType) {
        ProviderTypeDto.TopConnect -> TopConnectProfile(
            data = profileData,
            phoneNumber = dto.phoneNumber ?: "-",
            purchaseSource = purchaseSource
        )

        ProviderTypeDto.Mtx -> MtxProfile(
            data = profileData,
            mbTotal = dto.mbTotal,
            mbUsed = dto.mbUsed,
            purchaseSource = purchaseSource
        )

        ProviderTypeDto.EsimGo -> EsimGoProfile(
            data = profileData,
            mbTotal = dto.mbTotal,
            mbUsed = dto.mbUsed,
            purchaseSource = purchaseSource
        )

        ProviderTypeDto.Bondio -> BondioProfile(
            data = profileData,
            mbTotal = dto.mbTotal,
            mbUsed = dto.mbUsed,
            purchaseSource = purchaseSource
        )
    }

    return profile
}

/** Parses an offset date-time string into epoch millis, or null if absent or unparsable. */
private fun parseEpochMillis(value: String?): Long? = value?.let {
    // Any parse failure, such as text without an offset, is caught and returned as null instead of
    // thrown.
    runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull()
}

/**
 * Binary factor used by toMb, so 1 MB here is 1024 × 1024 = 1,048,576 bytes.
 */
private const val KILO = 1024L
