/*
 * Defines a route for opening a URL outside the app; url and requestKey go into the Parcel as two
 * strings, in that order.
 */
package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Routes that leave the app, such as an external URL.
 */
object ExternalRoute {
    data class Url(val url: String, override val requestKey: String = "external_url") : Route, Parcelable {

        /**
         * Reads url first, then requestKey, matching writeToParcel; either string coming back null
         * fails at the !!.
         */
        constructor(parcel: Parcel) : this(url = parcel.readString()!!, requestKey = parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(requestKey)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Url> {
            override fun createFromParcel(parcel: Parcel): Url = Url(parcel)

            override fun newArray(size: Int): Array<Url?> = arrayOfNulls(size)
        }
    }
}
