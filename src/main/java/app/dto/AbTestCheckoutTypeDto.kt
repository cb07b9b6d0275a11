package app.dto

/** Checkout variant of the features test. */
enum class AbTestCheckoutTypeDto {
    Control,
    CheckoutDetailsAllMethods,
    CheckoutDetailsDefaultMethod,
}
