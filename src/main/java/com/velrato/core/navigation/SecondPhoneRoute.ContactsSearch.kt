package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Route with only a request key, defaulting to "second_phone_contacts_search"; that key is all
 * writeToParcel stores.
 */
data class `SecondPhoneRoute$ContactsSearch`(override val requestKey: String = "second_phone_contacts_search") : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$ContactsSearch`> = object : Parcelable.Creator<`SecondPhoneRoute$ContactsSearch`> {
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$ContactsSearch` = `SecondPhoneRoute$ContactsSearch`(source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$ContactsSearch`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "ContactsSearch(requestKey=$requestKey)"

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
    }
}
