/*
 * Typed navigation arguments for the region plans sheet, stored in a Bundle under the keys
 * "regionName" and "regionId". toBundle writes both values. fromBundle reads them back and rejects
 * any that are missing or null.
 */
package com.velrato.feature_buy_mobile_data.region_plans

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegionPlansFragmentArgs(
  val regionName: String,
  val regionId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("regionName", this.regionName)
    __result.putInt("regionId", this.regionId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): RegionPlansFragmentArgs {
      __bundle.classLoader = RegionPlansFragmentArgs::class.java.classLoader
      val __regionName : String?
      if (__bundle.containsKey("regionName")) {
        __regionName = __bundle.getString("regionName")
        // A key that is present but holds null is still rejected, because regionName is
        // non-nullable.
        if (__regionName == null) {
          throw IllegalArgumentException("Argument \"regionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"regionName\" is missing and does not have an android:defaultValue")
      }
      val __regionId : Int
      if (__bundle.containsKey("regionId")) {
        // getInt returns a primitive, so checking that the key exists is the only guard for
        // regionId.
        __regionId = __bundle.getInt("regionId")
      } else {
        throw IllegalArgumentException("Required argument \"regionId\" is missing and does not have an android:defaultValue")
      }
      return RegionPlansFragmentArgs(__regionName, __regionId)
    }
  }
}
