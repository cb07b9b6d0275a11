/*
 * Pairs a label with a nested Route and passes both through a Parcel. The label is written first
 * and the route second, so the constructor reads them back in that order.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.Route

data class SupportedCountriesActionArgs(val label: String,
                                        val route: Route) : Parcelable {

    /**
     * This class's loader is used to find the nested object's class by the name that
     * writeParcelable stored. The !! throws if a null route is read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable(SupportedCountriesActionArgs::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeParcelable(route, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportedCountriesActionArgs> {
            override fun createFromParcel(parcel: Parcel): SupportedCountriesActionArgs {
                return SupportedCountriesActionArgs(parcel)
            }

            override fun newArray(size: Int): Array<SupportedCountriesActionArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
