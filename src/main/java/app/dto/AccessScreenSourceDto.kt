package app.dto

/** When the onboarding test shows the access screens. */
enum class AccessScreenSourceDto {
    AfterPaywall,
    OnStart,
}
