/*
 * Describes which profile a screen updates and how many megabytes to preselect, either as a top-up
 * or as a renewal carrying a subscription id.
 */
package com.velrato.feature_buy_mobile_data.plan_details.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ProfileUpdate(
    open val profileId: Int,
    open val preselectMb: Int
) : Parcelable {
    @Parcelize
    data class TopUp(override val profileId: Int, override val preselectMb: Int) : ProfileUpdate(profileId, preselectMb)

    /**
     * Unlike TopUp, this variant also needs subscriptionId.
     */
    @Parcelize
    data class SubscriptionRenew(override val profileId: Int, override val preselectMb: Int, val subscriptionId: Int) :
        ProfileUpdate(profileId, preselectMb)
}
