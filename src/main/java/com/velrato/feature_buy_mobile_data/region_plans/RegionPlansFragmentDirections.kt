/*
 * Declares no navigation actions; its companion object is empty.
 */
package com.velrato.feature_buy_mobile_data.region_plans

class RegionPlansFragmentDirections private constructor() {
  companion object {
  }
}
