/*
 * Holds no navigation actions: the companion is empty and the private constructor prevents
 * instances.
 */
package com.velrato.feature_coupons.presentation

class CouponFragmentDirections private constructor() {
  companion object {
  }
}
