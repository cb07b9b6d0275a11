/*
 * Offers no navigation actions, and the private constructor leaves nothing to instantiate.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall

class PhonePaywallFragmentDirections private constructor() {
    companion object {
    }
}
