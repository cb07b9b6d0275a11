package app.dto

/** Phone offers paywall variant of the features test. */
enum class AbTestPhoneOffersPaywallTypeDto {
    Control,
    SeparatePlansSelection,
}
