package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.ContactNumberActionArgs

/**
 * numbers is parcelled as a count followed by each element, and elements may be null.
 */
data class `SecondPhoneRoute$ContactAction`(val action: ContactNumberActionArgs, val numbers: ArrayList<Parcelable?>, override val requestKey: String) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$ContactAction`> = object : Parcelable.Creator<`SecondPhoneRoute$ContactAction`> {
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$ContactAction` {
                val contactNumbers = source.readParcelable<ContactNumberActionArgs>(`SecondPhoneRoute$ContactAction`::class.java.classLoader)

                // The count must come before the elements; a negative count from a malformed
                // parcel makes the ArrayList constructor throw.
                val numbersCount = source.readInt()
                val contacts = ArrayList<Parcelable?>(numbersCount)

                // Example: two numbers are written as 2, then both parcelables, then the request
                // key.
                repeat(numbersCount) {
                    contacts.add(source.readParcelable<Parcelable>(`SecondPhoneRoute$ContactAction`::class.java.classLoader))
                }

                return `SecondPhoneRoute$ContactAction`(contactNumbers!!, contacts, source.readString()!!)
            }

            override fun newArray(size: Int): Array<`SecondPhoneRoute$ContactAction`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "ContactAction(action=$action, numbers=$numbers, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(action, flags)
        dest.writeInt(numbers.size)
        numbers.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(requestKey)
    }
}
