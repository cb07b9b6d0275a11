/*
 * Holds a single onboarding step handler under the name networkService.
 */
package network2

import app.onboarding.adaptive.OnboardingStepHandler

class NetworkServiceHolder(val networkService: OnboardingStepHandler)
