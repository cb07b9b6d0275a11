package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

import com.velrato.core.navigation.args.ProfileArgs

data class QrCode(
    val profile: ProfileArgs,
    val reopenPlanSettings: PlanSettings? = null,
    override val requestKey: String = "esim_setup_qr_code"
) : Route, Parcelable {

    constructor(parcel: Parcel) : this(
        profile = ProfileArgs.CREATOR.createFromParcel(parcel),
        reopenPlanSettings = if (parcel.readInt() == 0) null else PlanSettings(parcel),
        requestKey = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        profile.writeToParcel(parcel, flags)
        // Null settings write just the 0 marker, so the key follows the profile directly.
        if (reopenPlanSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reopenPlanSettings.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QrCode> {
        override fun createFromParcel(parcel: Parcel): QrCode = QrCode(parcel)

        override fun newArray(size: Int): Array<QrCode?> = arrayOfNulls(size)
    }
}
