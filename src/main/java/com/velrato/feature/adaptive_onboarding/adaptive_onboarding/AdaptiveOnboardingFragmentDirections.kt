/*
 * Holds navigation directions for the onboarding fragment; it offers no actions.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

public class AdaptiveOnboardingFragmentDirections private constructor() {
  public companion object
}
