/*
 * Carries a phone-number offer's details between screens by flattening them into an Android Parcel
 * and rebuilding them from one. writeToParcel emits the seventeen properties in declaration order,
 * and the Parcel constructor reads them back in that same order, so both lists must change
 * together. CREATOR is the entry point the platform calls to rebuild an instance from a parcel.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.entry.NumberType

data class SecondPhoneNumberArgs(val locality: String?,
                                 val phoneNumber: String,
                                 val friendlyPhoneNumber: String,
                                 val price: Double,
                                 val hasSms: Boolean,
                                 val hasCall: Boolean,
                                 val hasMms: Boolean,
                                 val phoneType: NumberType,
                                 val countryCode: String,
                                 val isKycRequired: Boolean,
                                 val addressRequirements: AddressRequirements,
                                 val phoneProvider: String,
                                 val region: String?,
                                 val regionId: Int?,
                                 val isPartiallyHidden: Boolean,
                                 val impressionId: String?,
                                 val pickerService: String?) : Parcelable {

    /**
     * Reads fields by position with no tags, so one read out of step shifts every later value.
     * Each !! throws if a required string came back null. The two valueOf calls throw
     * IllegalArgumentException when the stored name is not a constant of the current enum.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt()!=0,
            parcel.readInt()!=0,
            parcel.readInt()!=0,
            NumberType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readInt() != 0,
            AddressRequirements.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readInt(),
            parcel.readInt()!=0,
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locality)
        dest.writeString(phoneNumber)
        dest.writeString(friendlyPhoneNumber)
        dest.writeDouble(price)
        // Booleans travel as ints: true is written as 1, and the reader turns any non-zero int
        // back into true.
        dest.writeInt(if (hasSms) 1 else 0)
        dest.writeInt(if (hasCall) 1 else 0)
        dest.writeInt(if (hasMms) 1 else 0)
        // Enums are stored by name, so renaming a NumberType or AddressRequirements constant makes
        // parcels written under the old name fail to read.
        dest.writeString(phoneType.name)
        dest.writeString(countryCode)
        dest.writeInt(if (isKycRequired) 1 else 0)
        dest.writeString(addressRequirements.name)
        dest.writeString(phoneProvider)
        dest.writeString(region)
        // Presence flag followed by the value when set
        if (regionId == null) {
            // For example, null writes only 0 and the reader consumes one int, while a regionId of
            // 42 writes 1 then 42 and the reader takes both.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(regionId)
        }
        dest.writeInt(if (isPartiallyHidden) 1 else 0)
        dest.writeString(impressionId)
        dest.writeString(pickerService)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecondPhoneNumberArgs> {
            override fun createFromParcel(parcel: Parcel): SecondPhoneNumberArgs {
                return SecondPhoneNumberArgs(parcel)
            }

            override fun newArray(size: Int): Array<SecondPhoneNumberArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
