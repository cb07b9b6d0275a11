package app.dto

/** Phone offers layout of the features test. */
enum class AbTestPhoneOffersTypeDto {
    Control,
    CountryAndPlatformSections,
}
