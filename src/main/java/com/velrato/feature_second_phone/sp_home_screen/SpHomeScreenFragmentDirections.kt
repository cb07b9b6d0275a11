/*
 * Offers no navigation actions: its constructor is private and its companion is empty.
 */
package com.velrato.feature_second_phone.sp_home_screen

class SpHomeScreenFragmentDirections private constructor() {
  companion object {
  }
}
