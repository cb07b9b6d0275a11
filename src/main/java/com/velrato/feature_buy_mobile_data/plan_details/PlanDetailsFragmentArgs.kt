/*
 * Carries the plan-details screen's arguments to and from an Android Bundle. toBundle writes each
 * field under its own key, and the companion's fromBundle reads them back. Each field is stored as
 * Parcelable or Serializable, chosen by a runtime check on its declared type. profileSource is
 * required, while the other three default to null and come back as null when their key is absent.
 */
package com.velrato.feature_buy_mobile_data.plan_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature_analytics.domain.AnalyticsManager.Source
import com.velrato.feature_buy_mobile_data.plan_details.data.ProfileUpdate
import com.velrato.rep_plans.domain.BundlesNetworkService.BundleDiscount
import com.velrato.rep_plans.domain.EsimBundle
import java.io.Serializable

data class PlanDetailsFragmentArgs(
  val profileSource: Source,
  val simBundle: EsimBundle? = null,
  val profileUpdate: ProfileUpdate? = null,
  val bundleDiscount: BundleDiscount? = null,
) : NavArgs {
  /**
   * The casts below sit behind isAssignableFrom checks, so they succeed at runtime even though the
   * compiler flags them as impossible.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Nullable fields are still written when null. The key then exists, and fromBundle reads null
    // back instead of treating the field as absent.
    if (Parcelable::class.java.isAssignableFrom(EsimBundle::class.java)) {
      result.putParcelable("simBundle", this.simBundle as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EsimBundle::class.java)) {
      result.putSerializable("simBundle", this.simBundle as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ProfileUpdate::class.java)) {
      result.putParcelable("profileUpdate", this.profileUpdate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProfileUpdate::class.java)) {
      result.putSerializable("profileUpdate", this.profileUpdate as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(BundleDiscount::class.java)) {
      result.putParcelable("bundleDiscount", this.bundleDiscount as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BundleDiscount::class.java)) {
      result.putSerializable("bundleDiscount", this.bundleDiscount as Serializable?)
    }
    // profileSource is non-null, so it is cast without '?'. Unlike the optional fields, a type
    // that fits neither interface throws here rather than being left out.
    if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
      result.putParcelable("profileSource", this.profileSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
      result.putSerializable("profileSource", this.profileSource as Serializable)
    } else {
      throw UnsupportedOperationException(Source::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlanDetailsFragmentArgs {
      // Set before any read so that Parcelable or Serializable values of this module's classes can
      // be rebuilt with a class loader that knows them.
      bundle.classLoader = PlanDetailsFragmentArgs::class.java.classLoader
      val __simBundle : EsimBundle?
      if (bundle.containsKey("simBundle")) {
        if (Parcelable::class.java.isAssignableFrom(EsimBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(EsimBundle::class.java)) {
          // If the key holds a value of some other type, this cast throws ClassCastException.
          __simBundle = bundle.get("simBundle") as EsimBundle?
        } else {
          throw UnsupportedOperationException(EsimBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __simBundle = null
      }
      val __profileUpdate : ProfileUpdate?
      if (bundle.containsKey("profileUpdate")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileUpdate::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileUpdate::class.java)) {
          __profileUpdate = bundle.get("profileUpdate") as ProfileUpdate?
        } else {
          throw UnsupportedOperationException(ProfileUpdate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __profileUpdate = null
      }
      val __bundleDiscount : BundleDiscount?
      if (bundle.containsKey("bundleDiscount")) {
        if (Parcelable::class.java.isAssignableFrom(BundleDiscount::class.java) ||
            Serializable::class.java.isAssignableFrom(BundleDiscount::class.java)) {
          __bundleDiscount = bundle.get("bundleDiscount") as BundleDiscount?
        } else {
          throw UnsupportedOperationException(BundleDiscount::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bundleDiscount = null
      }
      // Declared nullable so that a key present with a null value can be caught by the check
      // below.
      val __profileSource : Source?
      if (bundle.containsKey("profileSource")) {
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
            Serializable::class.java.isAssignableFrom(Source::class.java)) {
          __profileSource = bundle.get("profileSource") as Source?
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike the optional fields, a missing profileSource key is an error rather than a
        // default.
        throw IllegalArgumentException("Required argument \"profileSource\" is missing and does not have an android:defaultValue")
      }
      // Covers a key that exists but holds null, for example one written by putSerializable with a
      // null value.
      if (__profileSource == null) {
        throw IllegalArgumentException("Argument \"profileSource\" is marked as non-null but was passed a null value.")
      }
      // profileSource comes first to match the constructor's parameter order.
      return PlanDetailsFragmentArgs(__profileSource, __simBundle, __profileUpdate, __bundleDiscount)
    }
  }
}
