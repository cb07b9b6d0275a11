/*
 * Offers no navigation actions from this screen, and it cannot be instantiated.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation

class SpNumbersByPlatformFragmentDirections private constructor() {
  companion object
}
