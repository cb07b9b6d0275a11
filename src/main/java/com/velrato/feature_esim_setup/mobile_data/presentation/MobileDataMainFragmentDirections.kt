/*
 * Offers no navigation actions: the private constructor prevents any instance.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

class MobileDataMainFragmentDirections private constructor() {
  companion object
}
