package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

import com.velrato.core.navigation.args.ProfileArgs

data class ZalviMex(
    val profile: ProfileArgs,
    val reopenPlanSettings: PlanSettings?,
    override val requestKey: String
) : Route, Parcelable {

    constructor(parcel: Parcel) : this(
        profile = ProfileArgs.CREATOR.createFromParcel(parcel),
        reopenPlanSettings = if (parcel.readInt() == 0) null else PlanSettings(parcel),
        requestKey = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        profile.writeToParcel(parcel, flags)
        // The 0/1 marker tells the reader whether PlanSettings bytes follow; the key comes after
        // them either way.
        if (reopenPlanSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reopenPlanSettings.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ZalviMex> {
        override fun createFromParcel(parcel: Parcel): ZalviMex = ZalviMex(parcel)

        override fun newArray(size: Int): Array<ZalviMex?> = arrayOfNulls(size)
    }
}
