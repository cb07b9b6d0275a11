/*
 * Converts a second-number offer DTO into the domain SecondPhoneOffer by building three parts: the
 * number entry, the usage pricing and the platform list. Number type and address requirements go
 * through their domain fromValue lookups, and the provider string is matched against the known
 * ProviderType values.
 */
package app.model

import app.discount.Pricing
import app.discount.SecondPhoneOffer
import app.model3.PlatformEntry
import app.model3.ProviderType
import app.model3.SecondPhoneNumberEntry
import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.entry.NumberType

fun SecondPhoneOfferDto.toDomainOffer(): SecondPhoneOffer {
    // The entry's price field takes the coin price from base.
    val phone = SecondPhoneNumberEntry(
        locality = base.locality,
        phoneNumber = base.phoneNumber,
        friendlyPhoneNumber = base.friendlyPhoneNumber,
        price = base.coinsPrice,
        hasSms = base.hasSms,
        hasCall = base.hasCall,
        hasMms = base.hasMms,
        phoneType = NumberType.fromValue(base.numberType),
        countryCode = base.countryIso,
        isKycRequired = base.isKycRequired,
        addressRequirements = AddressRequirements.fromValue(base.addressRequirements),
        phoneProvider = when (base.provider) {
            // Each known type's value is compared with the provider string; an unmatched string is
            // kept inside UnknownProvider instead of failing, so a provider "x" yields
            // UnknownProvider("x").
            ProviderType.Twilio.value -> ProviderType.Twilio
            ProviderType.Meldarex.value -> ProviderType.Meldarex
            ProviderType.Melbevex.value -> ProviderType.Melbevex
            ProviderType.DirectConnect.value -> ProviderType.DirectConnect
            else -> ProviderType.UnknownProvider(base.provider)
        },
        region = base.region,
        regionId = base.regionId,
        isPartiallyHidden = base.isPartiallyHidden
    )

    // Prices and currency pass through unchanged.
    val pricing = Pricing(
        callOutboundPrice = pricing.callOutboundPrice,
        callInboundPrice = pricing.callInboundPrice,
        smsInboundPrice = pricing.smsInboundPrice,
        smsOutboundPrice = pricing.smsOutboundPrice,
        currency = pricing.currency
    )

    // this is written out because a local of the same name is being declared; each platform maps
    // one-to-one, in order.
    val supportedPlatforms = this.supportedPlatforms.map { platform ->
        PlatformEntry(
            name = platform.name,
            code = platform.code,
            isPopular = platform.isPopular
        )
    }

    // The locally built Pricing, not the DTO's pricing, goes into the offer.
    return SecondPhoneOffer(
        base = phone,
        pricing = pricing,
        supportedPlatforms = supportedPlatforms
    )
}
