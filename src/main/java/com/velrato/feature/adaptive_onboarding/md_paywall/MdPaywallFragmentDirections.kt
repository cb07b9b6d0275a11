/*
 * Holds no navigation actions, and its private constructor prevents instances.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall

class MdPaywallFragmentDirections private constructor() {
  companion object
}
