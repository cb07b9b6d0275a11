/*
 * Implements every screen event with the interface's empty defaults, so every callback does
 * nothing.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall.ui

import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallScreenEvents

class EmptyPhonePaywallScreenEvents: PhonePaywallScreenEvents {
}
