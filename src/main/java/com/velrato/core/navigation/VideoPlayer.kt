package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

data class VideoPlayer(
    val rawFileRes: Int,
    val url: String? = null,
    override val requestKey: String = "esim_setup_video_player"
) : Route, Parcelable {

    constructor(parcel: Parcel) : this(
        rawFileRes = parcel.readInt(),
        url = parcel.readString(),
        requestKey = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rawFileRes)
        // writeString accepts null here.
        parcel.writeString(url)
        parcel.writeString(requestKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoPlayer> {
        override fun createFromParcel(parcel: Parcel): VideoPlayer = VideoPlayer(parcel)

        override fun newArray(size: Int): Array<VideoPlayer?> = arrayOfNulls(size)
    }
}
