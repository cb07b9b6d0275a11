/*
 * Carries one required PurchaseType argument in a Bundle under the key "purchaseType". toBundle
 * writes it, and fromBundle reads it back and checks it.
 */
package com.velrato.feature_unauthorized_purchase.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature_unauthorized_purchase.data.PurchaseType
import java.io.Serializable

data class UnauthorizedPurchaseFragmentArgs(
    val purchaseType: PurchaseType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PurchaseType::class.java)) {
            result.putParcelable("purchaseType", this.purchaseType as Parcelable)
            return result
        }
        // Enums are Serializable, so an enum PurchaseType passes this check. A type that is
        // neither Parcelable nor Serializable cannot be put in a Bundle.
        if (!Serializable::class.java.isAssignableFrom(PurchaseType::class.java)) {
            throw UnsupportedOperationException(
                PurchaseType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putSerializable("purchaseType", this.purchaseType as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): UnauthorizedPurchaseFragmentArgs {
            // Setting this class's class loader lets the Bundle unmarshal PurchaseType after the
            // Bundle has been parceled.
            bundle.setClassLoader(UnauthorizedPurchaseFragmentArgs::class.java.classLoader)
            // A missing key and a stored null get different error messages.
            if (!bundle.containsKey("purchaseType")) {
                throw IllegalArgumentException(
                    "Required argument \"purchaseType\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(PurchaseType::class.java) &&
                !Serializable::class.java.isAssignableFrom(PurchaseType::class.java)
            ) {
                throw UnsupportedOperationException(
                    PurchaseType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The untyped get is deprecated, hence the Suppress annotation. It reads values stored
            // by either the parcelable or the serializable path.
            val purchaseType = bundle.get("purchaseType") as PurchaseType?
                ?: throw IllegalArgumentException(
                    "Argument \"purchaseType\" is marked as non-null but was passed a null value."
                )
            return UnauthorizedPurchaseFragmentArgs(purchaseType)
        }
    }
}
