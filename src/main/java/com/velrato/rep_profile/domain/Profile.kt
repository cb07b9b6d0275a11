/*
 * Sealed base for profiles that exposes shared ProfileData, a purchase source and a metered flag,
 * with a nested subscription record and its type enum. Bundle type and near expiry are derived
 * from ProfileData on each access, and the expiry check reads the clock.
 */
package com.velrato.rep_profile.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.velrato.rep_plans.domain.EsimBundleType
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
sealed class Profile : Parcelable {

   abstract val data: ProfileData
   abstract val purchaseSource: PurchaseSource
   /**
    * Null defaults mean keep the existing value, so an implementation returns a copy that changes
    * only what was passed.
    */
   abstract fun copy(customName: String? = null, purchaseSource: PurchaseSource? = null): Profile

   abstract val isMetered: Boolean

   @Keep
   @Parcelize
   class SubscriptionUser (val id: Int,
                           val subscriptionType: SubscriptionType,
                           val profileId: Int,
                           val isActive: Boolean,
                           val expiresDateMs: Long,
                           val purchaseDateMs: Long,
                           val period: Int,
                           val dataAmount: Long,
                           val price: Double) : Parcelable {
      /**
       * True while active, or after deactivation until the expiry time has passed.
       */
      val isActiveForUi: Boolean
         get() = isActive || (!isActive && expiresDateMs > System.currentTimeMillis())

      @Keep
      @Parcelize
      enum class SubscriptionType(val value: String) : Parcelable {
         Paypal("paypal"),
         Ecommpay("ecommpay"),
         Unknown("unknown");

         companion object {
            fun fromValue(value: String?): SubscriptionType {
               // Matching ignores case, so "PAYPAL" gives Paypal; null or unmatched values give
               // Unknown and are logged.
               return values().find {
                  it.value.equals(value, true)
               } ?: Unknown.also {
                  Timber.i("SubscriptionType: Unknown subscription type: $value")
               }
            }
         }
      }
   }

   val bundleType: EsimBundleType
      get() = when {
         // Checks run in order: a region supported by the phone number library yields Local even
         // for worldwide or regional data; otherwise regionId 0 or worldwide data falls through to
         // Global.
         data.isoName2 in PhoneNumberUtil.getInstance().supportedRegions -> EsimBundleType.Local
         data.regionId != 0 && !data.isWorldwide -> EsimBundleType.Regional
         else -> EsimBundleType.Global
      }

   // Expiry time in ms when the profile expires within the next 24 hours, otherwise null
   val expiryIfWithinDay: Long?
      get() {
         val isExpired = data.isExpiredOrInactive
         val expiresDate = ProfileData.parseDate(data.endDate)
         if (isExpired || expiresDate == null) return null
         val currentTimeMillis = System.currentTimeMillis()
         // Seconds are truncated and 86400 is inclusive: expiring in 3600 s returns the time,
         // expiring in 90000 s returns null, and past dates return null.
         return expiresDate.time.takeIf { currentTimeMillis <= it &&
                 TimeUnit.MILLISECONDS.toSeconds(it - currentTimeMillis) in 0..86400 }
      }
}
