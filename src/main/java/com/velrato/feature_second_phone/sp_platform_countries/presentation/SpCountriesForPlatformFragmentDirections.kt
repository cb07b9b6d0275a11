/*
 * Has no navigation actions: the private constructor and empty companion leave nothing to create
 * or call.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation

class SpCountriesForPlatformFragmentDirections private constructor() {
  companion object {
  }
}
