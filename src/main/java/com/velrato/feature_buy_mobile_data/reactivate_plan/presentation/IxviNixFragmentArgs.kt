/*
 * Carries the two required arguments of the reactivate-plan screen, a Profile and a
 * ReactivateReason, to and from an Android Bundle. toBundle writes each value under its property
 * name, and fromBundle reads the same keys back and rebuilds the object. Each value is stored as
 * Parcelable or Serializable, chosen from its declared class. The two methods must agree on key
 * names and storage kind, so renaming a key in one needs the same change in the other. A missing,
 * null or unstorable value makes either method throw rather than return a partial result.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature_buy_mobile_data.reactivate_plan.data.ReactivateReason
import com.velrato.rep_profile.domain.Profile
import java.io.Serializable

data class IxviNixFragmentArgs(
        val userProfile: Profile,
        val reactivateReason: ReactivateReason
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a class implementing both is always stored as
     * Parcelable. A class implementing neither makes this call throw UnsupportedOperationException
     * before any Bundle is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putParcelable("userProfile", this.userProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putSerializable("userProfile", this.userProfile as Serializable)
        } else {
            throw UnsupportedOperationException(Profile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ReactivateReason::class.java)) {
            result.putParcelable("reactivateReason", this.reactivateReason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReactivateReason::class.java)) {
            result.putSerializable("reactivateReason", this.reactivateReason as Serializable)
        } else {
            throw UnsupportedOperationException(ReactivateReason::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxviNixFragmentArgs {
            // The class loader is set before any value is read, so Parcelable values are
            // unmarshalled with the loader that loaded this class.
            bundle.classLoader = IxviNixFragmentArgs::class.java.classLoader
            val __userProfile : Profile?
            if (bundle.containsKey("userProfile")) {
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                        Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    // A key that is present but holds null is rejected here, so the constructor
                    // below never receives null even though the locals are typed nullable.
                    __userProfile = bundle.get("userProfile") as Profile?
                    if(__userProfile == null) {
                        throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Profile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Neither argument has a fallback value, so an absent key throws
                // IllegalArgumentException instead of building the arguments.
                throw IllegalArgumentException("Required argument \"userProfile\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __reactivateReason : ReactivateReason?
            if (bundle.containsKey("reactivateReason")) {
                if (Parcelable::class.java.isAssignableFrom(ReactivateReason::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReactivateReason::class.java)) {
                    __reactivateReason = bundle.get("reactivateReason") as ReactivateReason?
                    if(__reactivateReason == null) {
                        throw IllegalArgumentException("Argument \"reactivateReason\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ReactivateReason::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reactivateReason\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return IxviNixFragmentArgs(__userProfile, __reactivateReason)
        }
    }
}
