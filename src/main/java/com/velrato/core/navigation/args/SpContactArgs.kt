/*
 * Packs a contact's id, name, phone list and app-contact flag into a Parcel and restores it.
 * writeToParcel and the Parcel constructor use the same field order, and CREATOR is how the
 * platform gets back in.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class SpContactArgs(val id: String,
                          val name: String,
                          val phones: List<String>,
                          val isAppContact: Boolean) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The list goes out as a length followed by each string and comes back through
        // createStringArrayList in the same order.
        dest.writeStringList(phones)
        dest.writeInt(if (isAppContact) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpContactArgs> {
            override fun createFromParcel(parcel: Parcel): SpContactArgs {
                return SpContactArgs(parcel)
            }

            override fun newArray(size: Int): Array<SpContactArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
