/*
 * Carries the one required checkout purchase argument for the checkout screen and rebuilds it from
 * a navigation Bundle. fromBundle reads the value stored under the "checkoutPurchase" key. It
 * first checks that the key is present. It then checks that the type can be stored in a Bundle,
 * and finally that the value is non-null. Each failed check throws, so a returned instance always
 * holds a non-null purchase.
 */
package com.velrato.feature_user_checkout.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature_user_checkout.domain.CheckoutPurchase
import java.io.Serializable

data class UserCheckoutFragmentArgs(
    val checkoutPurchase: CheckoutPurchase
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserCheckoutFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal
            // CheckoutPurchase, a class from this module.
            bundle.setClassLoader(UserCheckoutFragmentArgs::class.java.classLoader)
            val __checkoutPurchase : CheckoutPurchase?
            if (bundle.containsKey("checkoutPurchase")) {
                // This is a reflection check on the declared type. If CheckoutPurchase is neither
                // Parcelable nor Serializable, the else branch throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CheckoutPurchase::class.java) || Serializable::class.java.isAssignableFrom(CheckoutPurchase::class.java)) {
                    __checkoutPurchase = bundle.get("checkoutPurchase") as CheckoutPurchase?
                } else {
                    throw UnsupportedOperationException(CheckoutPurchase::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If the key is present but holds null, the call is rejected rather than producing
                // an argument with no purchase.
                if (__checkoutPurchase == null) {
                    throw IllegalArgumentException("Argument \"checkoutPurchase\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key always throws
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"checkoutPurchase\" is missing and does not have an android:defaultValue")
            }
            return UserCheckoutFragmentArgs(__checkoutPurchase)
        }
    }
}
