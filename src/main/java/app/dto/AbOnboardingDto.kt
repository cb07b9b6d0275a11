package app.dto

/** Onboarding variant of the onboarding test (remote value control / test_survey). */
enum class AbOnboardingDto {
    Control,
    TestSurvey,
}
