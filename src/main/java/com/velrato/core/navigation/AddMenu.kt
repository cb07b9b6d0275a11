package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

data class AddMenu(override val requestKey: String = "common_add_menu") : Route, Parcelable {

    /**
     * Reads the one string writeToParcel wrote; a null there throws rather than using the default
     * key.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddMenu> {
        override fun createFromParcel(parcel: Parcel): AddMenu = AddMenu(parcel)

        override fun newArray(size: Int): Array<AddMenu?> = arrayOfNulls(size)
    }

}
