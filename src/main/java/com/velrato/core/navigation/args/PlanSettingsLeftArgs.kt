/*
 * Pairs a ProfileArgs with an Int and flattens both into one Parcel: the profile's fields come
 * first, then the int. createFromParcel reads them back in that same order.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class PlanSettingsLeftArgs(
    val esimPlan: ProfileArgs,
    val tabRoutes: Int,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanSettingsLeftArgs> {
            override fun createFromParcel(parcel: Parcel): PlanSettingsLeftArgs {
                return PlanSettingsLeftArgs(
                    esimPlan = ProfileArgs.CREATOR.createFromParcel(parcel),
                    tabRoutes = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<PlanSettingsLeftArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The profile is written inline, with no class name or null marker, so esimPlan must be
        // non-null. It is read back directly through ProfileArgs.CREATOR.
        esimPlan.writeToParcel(parcel, flags)
        parcel.writeInt(tabRoutes)
    }
}
