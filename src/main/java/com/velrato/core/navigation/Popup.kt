package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

import com.velrato.core.navigation.args.PopupArgs

data class Popup(val popup: PopupArgs, override val requestKey: String) : Route, Parcelable {

    /**
     * PopupArgs is read inline through its CREATOR, with no class name, so it must match
     * writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        popup = PopupArgs.CREATOR.createFromParcel(parcel),
        requestKey = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written inline, not via writeParcelable.
        popup.writeToParcel(parcel, flags)
        parcel.writeString(requestKey);
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup = Popup(parcel)

        override fun newArray(size: Int): Array<Popup?> = arrayOfNulls(size)
    }
}
