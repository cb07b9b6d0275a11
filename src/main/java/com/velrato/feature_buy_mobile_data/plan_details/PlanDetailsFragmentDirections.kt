/*
 * Holds no navigation actions, and its private constructor leaves it with no instances.
 */
package com.velrato.feature_buy_mobile_data.plan_details

class PlanDetailsFragmentDirections private constructor() {
  companion object
}
