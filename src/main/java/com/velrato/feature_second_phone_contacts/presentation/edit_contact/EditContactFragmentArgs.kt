/*
 * Carries the two arguments the edit-contact screen is opened with: a possibly null contact and a
 * possibly null phone number. toBundle packs them under the keys "contact" and "contactNumber",
 * and fromBundle reads the same keys back. fromBundle needs both keys to be present even when
 * their values are null. equals, hashCode and toString all go by those two values alone.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_second_phone_contacts.domain.SpContact
import java.io.Serializable

class EditContactFragmentArgs(
    val contact: SpContact?,
    val contactNumber: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Picks the storage form at runtime from the interfaces SpContact implements, preferring
        // Parcelable over Serializable. A null contact is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(SpContact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpContact::class.java)) {
            result.putSerializable("contact", this.contact as Serializable?)
        } else {
            throw UnsupportedOperationException(SpContact::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is written even for a null number, so that fromBundle finds it and does not
        // throw.
        result.putString("contactNumber", this.contactNumber)
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditContactFragmentArgs) return false
        if (contact != other.contact) return false
        if (contactNumber != other.contactNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contact?.hashCode() ?: 0
        // Combines the two field hashes with the usual multiplier of 31, and a null field counts
        // as 0. For example, with both fields null the result is 0.
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditContactFragmentArgs(contact=$contact, contactNumber=$contactNumber)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditContactFragmentArgs {
            // The class loader is set before reading, so that the stored contact can be rebuilt
            // from this module's classes.
            bundle.classLoader = EditContactFragmentArgs::class.java.classLoader
            val __contact : SpContact?
            if (bundle.containsKey("contact")) {
                if (Parcelable::class.java.isAssignableFrom(SpContact::class.java) ||
                        Serializable::class.java.isAssignableFrom(SpContact::class.java)) {
                    __contact = bundle.get("contact") as SpContact?
                } else {
                    throw UnsupportedOperationException(SpContact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
            }
            val __contactNumber : String?
            if (bundle.containsKey("contactNumber")) {
                // Gives null when a null number was stored.
                __contactNumber = bundle.getString("contactNumber")
            } else {
                throw IllegalArgumentException("Required argument \"contactNumber\" is missing and does not have an android:defaultValue")
            }
            return EditContactFragmentArgs(__contact, __contactNumber)
        }
    }
}
