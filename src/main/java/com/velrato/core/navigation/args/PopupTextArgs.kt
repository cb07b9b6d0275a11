/*
 * Models popup text as either a literal string or a string resource with format arguments and an
 * HTML flag. Each variant is its own Parcelable with its own CREATOR, and the interface has no
 * shared serialisation. Holders therefore write it with writeParcelable and read it with
 * readParcelable, which uses the recorded class name to pick Raw or Res.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed interface PopupTextArgs: Parcelable {

    data class Raw(
        val text: String
    ): PopupTextArgs {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Raw> {
                override fun createFromParcel(parcel: Parcel): Raw {
                    return Raw(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Raw?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }
    }

    data class Res(
        @StringRes
        val id: Int,
        val formatArgs: List<String> = emptyList(),
        val isHtml: Boolean = false,
    ): PopupTextArgs {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Res> {
                // Default values do not apply when reading. formatArgs is always rebuilt from the
                // written list, so an empty list round-trips as an empty list, and isHtml is true
                // for any non-zero int.
                override fun createFromParcel(parcel: Parcel): Res {
                    return Res(
                        id = parcel.readInt(),
                        formatArgs = parcel.createStringArrayList()!!,
                        isHtml = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Res?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeStringList(formatArgs)
            parcel.writeInt(if (isHtml) 1 else 0)
        }
    }
}
