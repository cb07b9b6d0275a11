/*
 * Has no navigation actions, only a private constructor and an empty companion.
 */
package com.velrato.feature_subscription.presentation.manage_subscription

class ManageSubscriptionFragmentDirections private constructor() {
  companion object
}
