/*
 * Packs the seven arguments of the payment web view screen into a Bundle and reads them back,
 * checking each one. toBundle writes every value under a key equal to its property name, and
 * fromBundle requires every one of those keys. failUrl is the only value allowed to be null. Any
 * other missing or null value makes fromBundle throw IllegalArgumentException. PaymentSystem is
 * stored as Parcelable or Serializable, whichever its class implements.
 */
package com.velrato.feature_payment.web_view.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature_payment.domain.PaymentSystem
import java.io.Serializable

data class WebViewFragmentArgs(
  val payUrl: String,
  val paymentId: String,
  val successUrl: String,
  val isSpTopUp: Boolean,
  val failUrl: String?,
  val paymentSystem: PaymentSystem,
  val price: Float
) : NavArgs {
  /**
   * The keys written here must match the keys fromBundle reads. Renaming one on either side makes
   * fromBundle throw for that argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("payUrl", this.payUrl)
     result.putString("paymentId", this.paymentId)
     result.putString("successUrl", this.successUrl)
     result.putBoolean("isSpTopUp", this.isSpTopUp)
     // failUrl may be null, but putString still records the key. The containsKey check in
     // fromBundle therefore passes, and the value comes back as null.
     result.putString("failUrl", this.failUrl)
     // The branch is chosen from the declared class PaymentSystem, not from the runtime value.
     // Parcelable is checked first, so a type implementing both is stored as Parcelable. Java
     // enums implement Serializable, so an enum takes the second branch. If neither applies, price
     // is never written and the call throws.
     if (Parcelable::class.java.isAssignableFrom(PaymentSystem::class.java)) {
      result.putParcelable("paymentSystem", this.paymentSystem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentSystem::class.java)) {
      result.putSerializable("paymentSystem", this.paymentSystem as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentSystem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putFloat("price", this.price)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // The Bundle's class loader is set before any read so that a Parcelable PaymentSystem can be
      // unmarshalled with this module's classes.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __payUrl : String?
      if (bundle.containsKey("payUrl")) {
        __payUrl = bundle.getString("payUrl")
        if (__payUrl == null) {
          throw IllegalArgumentException("Argument \"payUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payUrl\" is missing and does not have an android:defaultValue")
      }
      val __paymentId : String?
      if (bundle.containsKey("paymentId")) {
        __paymentId = bundle.getString("paymentId")
        if (__paymentId == null) {
          throw IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue")
      }
      val __successUrl : String?
      if (bundle.containsKey("successUrl")) {
        __successUrl = bundle.getString("successUrl")
        if (__successUrl == null) {
          throw IllegalArgumentException("Argument \"successUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"successUrl\" is missing and does not have an android:defaultValue")
      }
      val __isSpTopUp : Boolean
      if (bundle.containsKey("isSpTopUp")) {
        // getBoolean returns false for an absent key, so the containsKey check above is what makes
        // this argument required.
        __isSpTopUp = bundle.getBoolean("isSpTopUp")
      } else {
        throw IllegalArgumentException("Required argument \"isSpTopUp\" is missing and does not have an android:defaultValue")
      }
      val __failUrl : String?
      if (bundle.containsKey("failUrl")) {
        __failUrl = bundle.getString("failUrl")
      } else {
        throw IllegalArgumentException("Required argument \"failUrl\" is missing and does not have an android:defaultValue")
      }
      val __paymentSystem : PaymentSystem?
      if (bundle.containsKey("paymentSystem")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentSystem::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentSystem::class.java)) {
          // bundle.get returns an untyped value. If something other than a PaymentSystem is stored
          // under this key, the cast throws ClassCastException.
          __paymentSystem = bundle.get("paymentSystem") as PaymentSystem?
        } else {
          throw UnsupportedOperationException(PaymentSystem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentSystem == null) {
          throw IllegalArgumentException("Argument \"paymentSystem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentSystem\" is missing and does not have an android:defaultValue")
      }
      val __price : Float
      if (bundle.containsKey("price")) {
        // getFloat returns 0f for an absent key, so the key is checked first to keep a missing
        // price from reading as zero.
        __price = bundle.getFloat("price")
      } else {
        throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
      }
      // Arguments are checked in declaration order, so the first missing or invalid one decides
      // which exception is thrown.
      return WebViewFragmentArgs(__payUrl, __paymentId, __successUrl, __isSpTopUp, __failUrl,
          __paymentSystem, __price)
    }
  }
}
