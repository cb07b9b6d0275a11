/*
 * Builds the verification process screen's arguments from a navigation Bundle. The required
 * "number" entry is read as a VerificationNumber. A missing key or a null value throws
 * IllegalArgumentException. If the type were neither Parcelable nor Serializable, the read would
 * throw UnsupportedOperationException instead.
 */
package com.velrato.feature_verification.verification_process

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import java.io.Serializable

data class VerificationProcessFragmentArgs(
  val number: VerificationNumber
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Stored under the key fromBundle reads, as Parcelable when the type allows it.
    if (Parcelable::class.java.isAssignableFrom(VerificationNumber::class.java)) {
      result.putParcelable("number", this.number as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VerificationNumber::class.java)) {
      result.putSerializable("number", this.number as Serializable)
    } else {
      throw UnsupportedOperationException(VerificationNumber::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerificationProcessFragmentArgs {
      // Uses this module's class loader so the bundle can unmarshal a Parcelable
      // VerificationNumber it holds.
      bundle.classLoader = VerificationProcessFragmentArgs::class.java.classLoader
      val __number : VerificationNumber?
      if (bundle.containsKey("number")) {
        if (Parcelable::class.java.isAssignableFrom(VerificationNumber::class.java) ||
            Serializable::class.java.isAssignableFrom(VerificationNumber::class.java)) {
          __number = bundle.get("number") as VerificationNumber?
        } else {
          throw UnsupportedOperationException(VerificationNumber::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected the same way as a missing key.
        if (__number == null) {
          throw IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue")
      }
      return VerificationProcessFragmentArgs(__number)
    }
  }
}
