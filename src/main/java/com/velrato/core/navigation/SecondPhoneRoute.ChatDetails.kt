package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * friendPhone and contactId may be null; userPhone and requestKey must not be.
 */
data class `SecondPhoneRoute$ChatDetails`(val userPhone: String, val friendPhone: String?, val contactId: String?, override val requestKey: String = "second_phone_chat_details") : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$ChatDetails`> = object : Parcelable.Creator<`SecondPhoneRoute$ChatDetails`> {
            // Reads are positional, so the argument order must match writeToParcel; a null string
            // comes back as null only for the two optional fields.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$ChatDetails` =
                `SecondPhoneRoute$ChatDetails`(source.readString()!!, source.readString(), source.readString(), source.readString()!!)

            override fun newArray(size: Int): Array<`SecondPhoneRoute$ChatDetails`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "ChatDetails(userPhone=$userPhone, friendPhone=$friendPhone, contactId=$contactId, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userPhone)
        dest.writeString(friendPhone)
        dest.writeString(contactId)
        dest.writeString(requestKey)
    }
}
