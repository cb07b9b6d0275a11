/*
 * Describes a popup whose parts are all optional, flattened into a Parcel in a fixed sequence that
 * createFromParcel replays. Title and message go through writeParcelable, which records the
 * concrete PopupTextArgs subtype so that readParcelable can rebuild Raw or Res. The image id and
 * each of the three buttons are preceded by a 0/1 presence int. Payload relies on writeString's
 * own null handling. Kotlin evaluates the named arguments in createFromParcel in source order, so
 * that order is the read order and must match writeToParcel line for line.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class PopupArgs(
    val title: PopupTextArgs? = null,
    val message: PopupTextArgs? = null,
    @DrawableRes
    val imageRes: Int? = null,
    val startButton: PopupButtonArgs? = null,
    val centerButton: PopupButtonArgs? = null,
    val endButton: PopupButtonArgs? = null,
    val payload: String? = null,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupArgs> {
            override fun createFromParcel(parcel: Parcel): PopupArgs {
                // Each conditional reads the presence int before the value. So imageRes = null
                // consumes one int, while imageRes = 7 consumes two: 1, then 7.
                return PopupArgs(
                    title = parcel.readParcelable<PopupTextArgs>(PopupArgs::class.java.classLoader),
                    message = parcel.readParcelable<PopupTextArgs>(PopupArgs::class.java.classLoader),
                    imageRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    startButton = if (parcel.readInt() == 0) null else PopupButtonArgs.CREATOR.createFromParcel(parcel),
                    centerButton = if (parcel.readInt() == 0) null else PopupButtonArgs.CREATOR.createFromParcel(parcel),
                    endButton = if (parcel.readInt() == 0) null else PopupButtonArgs.CREATOR.createFromParcel(parcel),
                    payload = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PopupArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(message, flags)
        if (imageRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageRes)
        }
        if (startButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Buttons are written inline, without a class name, because each one is always read
            // back through PopupButtonArgs.CREATOR.
            startButton.writeToParcel(parcel, flags)
        }
        if (centerButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            centerButton.writeToParcel(parcel, flags)
        }
        if (endButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            endButton.writeToParcel(parcel, flags)
        }
        parcel.writeString(payload)
    }
}
