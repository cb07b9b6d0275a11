package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.SecondPhoneArgs

/**
 * contactId and contactNumber may be null; userNumber must be present when read back.
 */
data class `SecondPhoneRoute$ContactDetails`(val userNumber: SecondPhoneArgs, val contactId: String?, val contactNumber: String?, override val requestKey: String) : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$ContactDetails`> = object : Parcelable.Creator<`SecondPhoneRoute$ContactDetails`> {
            // Reads mirror the writeToParcel order; this class's loader is passed so the
            // SecondPhoneArgs type can be resolved.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$ContactDetails` =
                `SecondPhoneRoute$ContactDetails`(source.readParcelable<SecondPhoneArgs>(`SecondPhoneRoute$ContactDetails`::class.java.classLoader)!!, source.readString(), source.readString(), source.readString()!!)

            override fun newArray(size: Int): Array<`SecondPhoneRoute$ContactDetails`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "ContactDetails(userNumber=$userNumber, contactId=$contactId, contactNumber=$contactNumber, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(userNumber, flags)
        dest.writeString(contactId)
        dest.writeString(contactNumber)
        dest.writeString(requestKey)
    }
}
