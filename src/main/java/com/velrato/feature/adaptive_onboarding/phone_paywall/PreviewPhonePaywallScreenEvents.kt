/*
 * An events implementation for previews, using only the interface defaults.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall

class PreviewPhonePaywallScreenEvents : PhonePaywallScreenEvents
