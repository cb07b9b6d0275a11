/*
 * Wraps one onboarding step handler, exposed as networkService.
 */
package network2

import app.onboarding.adaptive.OnboardingStepHandler

class NetworkServiceWrapper(val networkService: OnboardingStepHandler)
