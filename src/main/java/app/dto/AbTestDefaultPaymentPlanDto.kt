package app.dto

/** Payment plan preselected by the features test (remote value subcription / one-time). */
enum class AbTestDefaultPaymentPlanDto {
    Subscription,
    OneTime,
}
