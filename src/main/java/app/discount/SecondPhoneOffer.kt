package app.discount

import app.model3.Model
import app.model3.PlatformEntry
import app.model3.SecondPhoneNumberEntry

/** Предложение продления второго номера. */
data class SecondPhoneOffer(
    val base: SecondPhoneNumberEntry,
    val pricing: Pricing,
    val supportedPlatforms: List<PlatformEntry>,
) : Model
