/*
 * Callbacks for moving through adaptive onboarding: go forward, skip or go back from a data-amount
 * item or coverage selection, or submit a question's answer. All of them suspend.
 */
package app.onboarding.adaptive

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

interface OnboardingStepHandler {
    suspend fun onNextStep(
        currentItem: CoverageSelection.CoverageSelected.DataAmountItem,
    )

    suspend fun onSkipStep(
        currentItem: CoverageSelection.CoverageSelected.DataAmountItem,
    )

    suspend fun submitAnswer(
        questionText: String,
        isMultipleChoice: Boolean,
        hasOptions: Boolean
    )

    suspend fun onPreviousStep(
        coverage: CoverageSelection.CoverageSelected
    )
}
