package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Both ids may be null; closesContactDetails defaults to false and is parcelled before requestKey,
 * unlike the constructor order.
 */
data class `SecondPhoneRoute$EditContact`(val contactId: String?, val contactNumber: String?, override val requestKey: String = "second_phone_edit_contact", val closesContactDetails: Boolean = false) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$EditContact`> = object : Parcelable.Creator<`SecondPhoneRoute$EditContact`> {
            // Named arguments let the reads follow the written order: contactId, contactNumber,
            // the flag as an int, then requestKey.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$EditContact` = `SecondPhoneRoute$EditContact`(
                contactId = source.readString(),
                contactNumber = source.readString(),
                closesContactDetails = source.readInt() != 0,
                requestKey = source.readString()!!
            )
            override fun newArray(size: Int): Array<`SecondPhoneRoute$EditContact`?> = arrayOfNulls(size)
        }
    }

    // Hashes in the order of the printed fields, not the constructor order
    override fun hashCode(): Int {
        // A null id or number contributes 0, and the field set matches equals, so equal objects
        // hash equal.
        var result = contactId?.hashCode() ?: 0
        result = result * 31 + (contactNumber?.hashCode() ?: 0)
        result = result * 31 + closesContactDetails.hashCode()
        return result * 31 + requestKey.hashCode()
    }

    override fun toString(): String =
        "EditContact(contactId=$contactId, contactNumber=$contactNumber, closesContactDetails=$closesContactDetails, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactId)
        dest.writeString(contactNumber)
        dest.writeInt(if (closesContactDetails) 1 else 0)
        dest.writeString(requestKey)
    }
}
