/*
 * Holds one stored profile record, combining its identifiers (icc, id) with plan, data usage,
 * price and date fields.
 */
package app.profile

import com.velrato.core.data.local.database.SubscriptionUserEntity

/**
 * Nothing has a default, so every field must be passed. countryCode, customTitle, tcPhoneNumber,
 * subscriptionUser and the three dates are the only ones that may be null.
 */
data class ProfileEntity(
    val icc: String,
    val id: Int,
    val countryCode: String?,
    val regionId: Int,
    val bundleId: Int,
    val lpa: String,
    val lpaDisplay: String,
    val code: String,
    val balance: Double,
    val title: String,
    val customTitle: String?,
    val image: String,
    val active: Boolean,
    val expired: Boolean,
    val duration: Int,
    val tcPhoneNumber: String?,
    val mbTotal: Long,
    val mbUsed: Long,
    val endDate: String?,
    val providerType: String,
    val currency: String,
    val subscriptionUser: SubscriptionUserEntity?,
    val isWorldwide: Boolean,
    val startDate: String?,
    val purchaseDate: String?,
    val price: Double,
    val isExpireViewed: Boolean,
    val coverage: String,
    val isUnlimitedData: Boolean,
)
