/*
 * Describes four navigation routes as Parcelable data classes whose parcel code is written by
 * hand. Each writeToParcel writes its fields in the exact order its Parcel constructor reads them,
 * and each CREATOR companion only calls that constructor. ZalviMex and QrCode embed an optional
 * PlanSettings inline behind an int marker and read it back through the PlanSettings Parcel
 * constructor, so any change to the PlanSettings layout also changes theirs. Every route carries a
 * requestKey, and only ZalviMex gives it no default.
 */
package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.ProfileArgs

/**
 * Routes of one installed eSIM: its details, plan settings, QR code and install video.
 */
object ZalviMexRoute {
    /**
     * Callers must always pass both requestKey and reopenPlanSettings, because neither has a
     * default here.
     */
    data class ZalviMex(
        val profile: ProfileArgs,
        val reopenPlanSettings: PlanSettings?,
        override val requestKey: String
    ) : Route, Parcelable {

        /**
         * Reads the profile, then the marker int, then PlanSettings only when the marker is
         * nonzero, then the key; the !! throws if the string read back is null.
         */
        constructor(parcel: Parcel) : this(
            profile = ProfileArgs.CREATOR.createFromParcel(parcel),
            reopenPlanSettings = if (parcel.readInt() == 0) null else PlanSettings(parcel),
            requestKey = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The profile goes first so that the constructor's first read, through
            // ProfileArgs.CREATOR, finds its bytes at the start.
            profile.writeToParcel(parcel, flags)
            // The 0/1 marker tells the reader whether PlanSettings bytes follow; the key comes after
            // them either way.
            if (reopenPlanSettings == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                reopenPlanSettings.writeToParcel(parcel, flags)
            }
            parcel.writeString(requestKey)
        }

        /**
         * Zero means no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so that the class exposes the static CREATOR field that Android's Parcel
         * lookup requires.
         */
        companion object CREATOR : Parcelable.Creator<ZalviMex> {
            override fun createFromParcel(parcel: Parcel): ZalviMex = ZalviMex(parcel)

            override fun newArray(size: Int): Array<ZalviMex?> = arrayOfNulls(size)
        }
    }

    /**
     * PlanSettings writes no null marker of its own, unlike the two routes that nest it, because
     * its fields are always present.
     */
    data class PlanSettings(
        val esimPlan: ProfileArgs,
        val reopenOnReturn: Boolean = false,
        override val requestKey: String = "esim_setup_plan_settings"
    ) : Route, Parcelable {

        /**
         * Read order must match writeToParcel: plan, flag, key. ZalviMex and QrCode also call this
         * constructor to read nested settings inline.
         */
        constructor(parcel: Parcel) : this(
            esimPlan = ProfileArgs.CREATOR.createFromParcel(parcel),
            reopenOnReturn = parcel.readInt() != 0,
            requestKey = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            esimPlan.writeToParcel(parcel, flags)
            // The Boolean travels as an int, and the reader treats any nonzero value as true, so 1
            // reads back as true and 0 as false.
            parcel.writeInt(if (reopenOnReturn) 1 else 0)
            parcel.writeString(requestKey)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PlanSettings> {
            override fun createFromParcel(parcel: Parcel): PlanSettings {
                return PlanSettings(parcel)
            }

            override fun newArray(size: Int): Array<PlanSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Laid out exactly like ZalviMex, but reopenPlanSettings defaults to null and the key defaults
     * to its own constant.
     */
    data class QrCode(
        val profile: ProfileArgs,
        val reopenPlanSettings: PlanSettings? = null,
        override val requestKey: String = "esim_setup_qr_code"
    ) : Route, Parcelable {

        constructor(parcel: Parcel) : this(
            profile = ProfileArgs.CREATOR.createFromParcel(parcel),
            reopenPlanSettings = if (parcel.readInt() == 0) null else PlanSettings(parcel),
            requestKey = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            profile.writeToParcel(parcel, flags)
            // Null settings write just the 0 marker, so the key follows the profile directly.
            if (reopenPlanSettings == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                reopenPlanSettings.writeToParcel(parcel, flags)
            }
            parcel.writeString(requestKey)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<QrCode> {
            override fun createFromParcel(parcel: Parcel): QrCode = QrCode(parcel)

            override fun newArray(size: Int): Array<QrCode?> = arrayOfNulls(size)
        }
    }

    /**
     * rawFileRes is written as a plain int and url as a nullable string, which the constructor
     * reads back as null.
     */
    data class VideoPlayer(
        val rawFileRes: Int,
        val url: String? = null,
        override val requestKey: String = "esim_setup_video_player"
    ) : Route, Parcelable {

        /**
         * Only requestKey is forced non-null on read; a null url string stays null.
         */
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
}
