/*
 * Carries the details screen's navigation arguments as a data class and converts them to and from
 * a Bundle. toBundle writes each value under a key equal to its property name. It chooses the
 * Parcelable or Serializable path from the declared class. fromBundle reads the same keys back and
 * rejects missing keys and nulls in non-null arguments. The two methods must stay in step on keys
 * and types, or the round trip fails at runtime.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature_analytics.domain.AnalyticsManager.Source
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform
import java.io.Serializable

/**
 * Only platform may be null; the other four arguments are required and must be non-null when read
 * back.
 */
public data class SPDetailsFragmentArgs(
  public val phoneNumber: SecondPhoneNumber,
  public val isNumberExpired: Boolean,
  public val numberSource: Source,
  public val topUpSource: Source,
  public val platform: Platform?
) : NavArgs {
  /**
   * Stops at the first unsupported type, so a partially filled bundle is never returned.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, not the runtime value; if a type implemented both
    // interfaces, Parcelable would win and putParcelable would be used.
    if (Parcelable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
      result.putParcelable("phoneNumber", this.phoneNumber as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
      result.putSerializable("phoneNumber", this.phoneNumber as Serializable)
    } else {
      // Neither interface is present, so the failure happens when the bundle is built, not at
      // compile time.
      throw UnsupportedOperationException(SecondPhoneNumber::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A primitive Boolean needs no type check.
    result.putBoolean("isNumberExpired", this.isNumberExpired)
    if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
      result.putParcelable("numberSource", this.numberSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
      result.putSerializable("numberSource", this.numberSource as Serializable)
    } else {
      throw UnsupportedOperationException(Source::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This uses the same Source rule as numberSource but writes its own key, so both values always
    // use the same storage path.
    if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
      result.putParcelable("topUpSource", this.topUpSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
      result.putSerializable("topUpSource", this.topUpSource as Serializable)
    } else {
      throw UnsupportedOperationException(Source::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Platform::class.java)) {
      // The nullable cast lets a null platform be stored; the key is still written, which
      // fromBundle requires.
      result.putParcelable("platform", this.platform as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Platform::class.java)) {
      result.putSerializable("platform", this.platform as Serializable?)
    } else {
      throw UnsupportedOperationException(Platform::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SPDetailsFragmentArgs {
      // Setting the class loader lets the bundle resolve this module's Parcelable and Serializable
      // classes when it unparcels them.
      bundle.classLoader = SPDetailsFragmentArgs::class.java.classLoader
      val __phoneNumber : SecondPhoneNumber?
      if (bundle.containsKey("phoneNumber")) {
        if (Parcelable::class.java.isAssignableFrom(SecondPhoneNumber::class.java) ||
            Serializable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
          // bundle.get returns whatever is stored under the key; if a different type was stored,
          // the cast throws ClassCastException.
          __phoneNumber = bundle.get("phoneNumber") as SecondPhoneNumber?
        } else {
          throw UnsupportedOperationException(SecondPhoneNumber::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected, because this argument is non-null.
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error, because the argument has no default value.
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __isNumberExpired : Boolean
      if (bundle.containsKey("isNumberExpired")) {
        // The key is checked first because getBoolean would quietly return false for a missing
        // key.
        __isNumberExpired = bundle.getBoolean("isNumberExpired")
      } else {
        throw IllegalArgumentException("Required argument \"isNumberExpired\" is missing and does not have an android:defaultValue")
      }
      val __numberSource : Source?
      if (bundle.containsKey("numberSource")) {
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
            Serializable::class.java.isAssignableFrom(Source::class.java)) {
          __numberSource = bundle.get("numberSource") as Source?
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This follows the same null rule as phoneNumber.
        if (__numberSource == null) {
          throw IllegalArgumentException("Argument \"numberSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberSource\" is missing and does not have an android:defaultValue")
      }
      val __topUpSource : Source?
      if (bundle.containsKey("topUpSource")) {
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
            Serializable::class.java.isAssignableFrom(Source::class.java)) {
          __topUpSource = bundle.get("topUpSource") as Source?
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // topUpSource has the same presence and non-null rules as numberSource.
        if (__topUpSource == null) {
          throw IllegalArgumentException("Argument \"topUpSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topUpSource\" is missing and does not have an android:defaultValue")
      }
      val __platform : Platform?
      if (bundle.containsKey("platform")) {
        if (Parcelable::class.java.isAssignableFrom(Platform::class.java) ||
            Serializable::class.java.isAssignableFrom(Platform::class.java)) {
          // Unlike the other objects, a null here is accepted; for example, a bundle built by
          // toBundle with platform = null reads back as platform = null.
          __platform = bundle.get("platform") as Platform?
        } else {
          throw UnsupportedOperationException(Platform::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Even though platform may be null, its key must still be present.
        throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
      }
      // The argument order matches the constructor parameters.
      return SPDetailsFragmentArgs(__phoneNumber, __isNumberExpired, __numberSource, __topUpSource,
          __platform)
    }
  }
}
