/*
 * Defines three parcelable routes shared across screens: a popup carrying PopupArgs, a
 * congratulation screen carrying CongratArgs, and the add menu. Each route carries a requestKey
 * and writes its fields to a Parcel in the same order its Parcel constructor reads them back.
 * Naming the companion object CREATOR gives each class the static CREATOR field that Android looks
 * up to rebuild an instance.
 */
package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.CongratArgs
import com.velrato.core.navigation.args.PopupArgs

/**
 * Routes shared by many screens: popups, the congratulation screen and the add menu.
 */
object CommonRoute {
    data class Popup(val popup: PopupArgs, override val requestKey: String) : Route, Parcelable {

        /**
         * Reads the popup in place with PopupArgs.CREATOR, because writeToParcel writes the
         * popup's fields with no class name ahead of them; the requestKey string follows.
         */
        constructor(parcel: Parcel) : this(
            popup = PopupArgs.CREATOR.createFromParcel(parcel),
            requestKey = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            popup.writeToParcel(parcel, flags)
            parcel.writeString(requestKey);
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Popup> {
            override fun createFromParcel(parcel: Parcel): Popup = Popup(parcel)

            override fun newArray(size: Int): Array<Popup?> = arrayOfNulls(size)
        }
    }

    data class Congrat(val congrat: CongratArgs, override val requestKey: String) : Route, Parcelable {

        /**
         * writeParcelable stores the class name ahead of the args, so reading needs a class
         * loader; Congrat's own loader is used here, and a null result throws at the !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<CongratArgs>(Congrat::class.java.classLoader)!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(congrat, flags)
            parcel.writeString(requestKey)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Congrat> {
            override fun createFromParcel(parcel: Parcel): Congrat = Congrat(parcel)

            override fun newArray(size: Int): Array<Congrat?> = arrayOfNulls(size)
        }
    }

    data class AddMenu(override val requestKey: String = "common_add_menu") : Route, Parcelable {

        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestKey)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AddMenu> {
            override fun createFromParcel(parcel: Parcel): AddMenu = AddMenu(parcel)

            override fun newArray(size: Int): Array<AddMenu?> = arrayOfNulls(size)
        }

    }
}
