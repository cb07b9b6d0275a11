/*
 * Carries a profile's parcelable fields, including country coverage, with helpers to rename a copy
 * and parse stored date strings; isExpiredOrInactive combines the two status flags.
 */
package com.velrato.rep_profile.domain

import android.os.Parcelable
import com.velrato.core_resources.FormatUtils
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileData(val id: Int,
                       val isoName2: String,
                       val regionId: Int,
                       val bundleId: Int,
                       val icc: String,
                       val lpa: String,
                       val lpaDisplay: String,
                       val code: String,
                       val balance: Double,
                       val currency: String,
                       val title: String,
                       val image: String,
                       val customName: String?,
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
                       val coverage: List<ProfileCountryShort>) : Parcelable {

    companion object {
        /**
         * Only customName changes, and a null here clears it; MtxProfile.copy substitutes the old
         * name for null before calling this.
         */
        fun copyWith(data: ProfileData, customName: String?) = data.copy(customName = customName)

        fun parseDate(dateString: String?): Date? {
            // Null, empty or whitespace-only strings give null without an attempt to parse.
            if (dateString.isNullOrBlank()) return null
            return try {
                // Parses with the UTC date-time format from FormatUtils; any parse failure prints
                // the stack trace and yields null, so callers treat bad dates like absent ones.
                FormatUtils.utcDateTimeFormat.parse(dateString)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    val isExpiredOrInactive: Boolean
        get() = expired || !active

    @Parcelize
    class ProfileCountryShort(val id: Int, val country: String, val code: String, val amount: Double) : Parcelable
}
