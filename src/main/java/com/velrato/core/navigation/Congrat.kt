package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

import com.velrato.core.navigation.args.CongratArgs

data class Congrat(val congrat: CongratArgs, override val requestKey: String) : Route, Parcelable {

    /**
     * Reads in write order: nested args, then key; this class's loader lets readParcelable resolve
     * CongratArgs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<CongratArgs>(Congrat::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also stores the class name readParcelable resolves.
        parcel.writeParcelable(congrat, flags)
        parcel.writeString(requestKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Congrat> {
        override fun createFromParcel(parcel: Parcel): Congrat = Congrat(parcel)

        override fun newArray(size: Int): Array<Congrat?> = arrayOfNulls(size)
    }
}
