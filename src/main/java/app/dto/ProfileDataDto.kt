/*
 * Detailed record that ProfileDto carries as its data field, mixing identifiers, balance with
 * currency, status flags, date strings and a list of covered countries.
 */
package app.dto

/**
 * Only customName, subscriptionUser, the three dates and dailyUsage may be null; dates stay as raw
 * strings rather than parsed types.
 */
data class ProfileDataDto (
    val id: Int,
    val isoName2: String,
    val regionId: Int,
    val bundleId: Int,
    val icc: String,
    val lpa: String,
    val lpaDisplay: String,
    val code: String,
    val balance: Double,
    val currency: String,
    val titleCode: String,
    val image: String,
    val customName: String?,
    val active: Boolean,
    val expired: Boolean,
    val duration: Int,
    val subscriptionUser: SubscriptionUserDto?,
    val isWorldwide: Boolean,
    val startDate: String?,
    val endDate: String?,
    val purchaseDate: String?,
    val price: Double,
    val isExpireViewed: Boolean,
    val coverage: List<ProfileCountryShortDto>,
    val isUnlimitedData: Boolean,
    val dailyUsage: DailyUsageDto?,
)
