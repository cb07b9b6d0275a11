/*
 * Holds no navigation actions, and the private constructor allows no instances.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation

class PlanTypeSelectFragmentDirections private constructor() {
  companion object {
  }
}
