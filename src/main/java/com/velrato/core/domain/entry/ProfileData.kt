/*
 * Carries the fields describing one profile, held as data by each profile type above, along with a
 * status check and a lenient parser for date strings.
 */
package com.velrato.core.domain.entry

import app.model3.DailyUsageEntry
import app.model3.Model
import com.velrato.core_resources.FormatUtils
import java.util.Date

data class ProfileData(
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
    val customName: String?, // custom name that user sets himself
    val active: Boolean,
    val expired: Boolean,
    val duration: Int,
    val subscriptionUser: Profile.SubscriptionUser?,
    val isWorldwide: Boolean,
    val startDate: String?,
    val endDate: String?,
    val purchaseDate: String?,
    val price: Double,
    val isExpireViewed: Boolean,
    val coverage: ArrayList<ProfileCountryShort>,
    val isUnlimitedData: Boolean,
    val dailyUsage: DailyUsageEntry?,
) : Model {

    /**
     * True when either flag marks the profile unusable, so an active profile that has expired
     * still counts.
     */
    fun isExpiredOrInactive(): Boolean = expired || !active

    data class ProfileCountryShort(
        val id: Int,
        val country: String,
        val code: String,
        val tcPrice: Double
    ) : Model

    companion object {
        /**
         * Returns null rather than throwing, so callers must handle a missing date.
         */
        fun parseDate(dateString: String?): Date? {
            // Null, empty and whitespace-only strings are rejected before any parse is attempted.
            if (dateString.isNullOrBlank()) return null
            return try {
                // Parsing uses the shared UTC date-time pattern; strings in any other format give
                // null.
                FormatUtils.utcDateTimeFormat.parse(dateString)
            } catch (e: Exception) {
                // Any exception, not only a parse error, maps to null here.
                null
            }
        }
    }
}
