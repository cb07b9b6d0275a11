package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

import com.velrato.core.navigation.args.ProfileArgs

data class PlanSettings(
    val esimPlan: ProfileArgs,
    val reopenOnReturn: Boolean = false,
    override val requestKey: String = "esim_setup_plan_settings"
) : Route, Parcelable {

    /**
     * Read order must match writeToParcel: plan, flag, key. ZalviMex and QrCode also call this
     * constructor to read nested settings inline.
     */
    constructor(parcel: Parcel) : this(
        esimPlan = ProfileArgs.CREATOR.createFromParcel(parcel),
        reopenOnReturn = parcel.readInt() != 0,
        requestKey = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        esimPlan.writeToParcel(parcel, flags)
        parcel.writeInt(if (reopenOnReturn) 1 else 0)
        parcel.writeString(requestKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlanSettings> {
        override fun createFromParcel(parcel: Parcel): PlanSettings {
            return PlanSettings(parcel)
        }

        override fun newArray(size: Int): Array<PlanSettings?> {
            return arrayOfNulls(size)
        }
    }
}
