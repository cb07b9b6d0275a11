/*
 * Carries the arguments of the contact details screen through an Android Bundle: toBundle writes
 * them and fromBundle rebuilds them under the same three keys, so any key change must be made in
 * both. Each custom type is stored as Parcelable if its class implements it, otherwise as
 * Serializable, otherwise the call throws UnsupportedOperationException. Reading requires all
 * three keys to be present; contact and contactNumber may hold null, but userNumber may not.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone_contacts.domain.SpContact
import java.io.Serializable

data class ContactDetailsFragmentArgs(
    val contact: SpContact?,
    val contactNumber: String?,
    val userNumber: SecondPhone
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the class, not the value, so a null contact still takes a branch here
        // and its key is written with a null value, which fromBundle accepts.
        if (Parcelable::class.java.isAssignableFrom(SpContact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpContact::class.java)) {
            result.putSerializable("contact", this.contact as Serializable?)
        } else {
            throw UnsupportedOperationException(SpContact::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written even when null, so the key exists and fromBundle returns null rather than
        // throwing.
        result.putString("contactNumber", this.contactNumber)
        if (Parcelable::class.java.isAssignableFrom(SecondPhone::class.java)) {
            result.putParcelable("userNumber", this.userNumber as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondPhone::class.java)) {
            result.putSerializable("userNumber", this.userNumber as Serializable)
        } else {
            throw UnsupportedOperationException(SecondPhone::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("DuplicatedCode")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactDetailsFragmentArgs {
            // Set before any read so the stored SpContact and SecondPhone objects are restored
            // with this class's class loader.
            bundle.classLoader = ContactDetailsFragmentArgs::class.java.classLoader
            val __contact : SpContact?
            if (bundle.containsKey("contact")) {
                if (Parcelable::class.java.isAssignableFrom(SpContact::class.java) ||
                    Serializable::class.java.isAssignableFrom(SpContact::class.java)) {
                    // A plain get returns whichever form toBundle stored, so the same read serves
                    // both the Parcelable and the Serializable case.
                    __contact = bundle.get("contact") as SpContact?
                } else {
                    throw UnsupportedOperationException(SpContact::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails even though null is a valid value; only an explicit null
                // entry yields a null contact.
                throw IllegalArgumentException("Required argument \"contact\" is missing and does not " +
                    "have an android:defaultValue")
            }
            val __contactNumber : String?
            if (bundle.containsKey("contactNumber")) {
                __contactNumber = bundle.getString("contactNumber")
            } else {
                throw IllegalArgumentException("Required argument \"contactNumber\" is missing and does not " +
                    "have an android:defaultValue")
            }
            val __userNumber : SecondPhone?
            if (bundle.containsKey("userNumber")) {
                if (Parcelable::class.java.isAssignableFrom(SecondPhone::class.java) ||
                    Serializable::class.java.isAssignableFrom(SecondPhone::class.java)) {
                    __userNumber = bundle.get("userNumber") as SecondPhone?
                    if (__userNumber == null) {
                        throw IllegalArgumentException("Argument \"userNumber\" is marked as non-null " +
                            "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SecondPhone::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userNumber\" is missing and does not " +
                    "have an android:defaultValue")
            }
            return ContactDetailsFragmentArgs(__contact, __contactNumber, __userNumber)
        }
    }
}
