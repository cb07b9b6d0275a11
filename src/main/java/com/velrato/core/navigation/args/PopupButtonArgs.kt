/*
 * Describes one popup button. Its text is written through writeParcelable so the PopupTextArgs
 * subtype is recorded. Its optional color resource is stored as a presence int, followed by the
 * value when present.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes

data class PopupButtonArgs(
    val text: PopupTextArgs,
    @ColorRes
    val colorRes: Int?,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupButtonArgs> {
            override fun createFromParcel(parcel: Parcel): PopupButtonArgs {
                // text is non-null, so writeParcelable never writes a null for it, and the !!
                // holds for Parcels produced by writeToParcel.
                return PopupButtonArgs(
                    text = parcel.readParcelable<PopupTextArgs>(PopupButtonArgs::class.java.classLoader)!!,
                    colorRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<PopupButtonArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(text, flags)
        if (colorRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colorRes)
        }
    }
}
