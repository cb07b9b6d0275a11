package app.model

import app.discount.Pricing
import app.discount.SecondPhoneOffer
import app.model3.PlatformEntry
import app.model3.ProviderType
import app.model3.SecondPhoneNumberEntry
import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.entry.NumberType

fun SecondPhoneOfferDto.toDomainOffer(): SecondPhoneOffer {
    // numberType and addressRequirements arrive as raw values and go through the fromValue
    // lookups.
    val phone = SecondPhoneNumberEntry(
        locality = base.locality,
        phoneNumber = base.phoneNumber,
        friendlyPhoneNumber = base.friendlyPhoneNumber,
        coinsPrice = base.coinsPrice,
        hasSmsFlag = base.hasSms,
        hasCallFlag = base.hasCall,
        hasMmsFlag = base.hasMms,
        numberType = NumberType.fromValue(base.numberType),
        countryISO = base.countryIso,
        kycRequired = base.isKycRequired,
        requiredLocationIdentity = AddressRequirements.fromValue(base.addressRequirements),
        providerType = when (base.provider) {
            // Matched by the provider's string value; an unrecognised provider is kept as
            // UnknownProvider holding the raw string instead of failing.
            ProviderType.Twilio.instance.value -> ProviderType.Twilio.instance
            ProviderType.Meldarex.instance.value -> ProviderType.Meldarex.instance
            ProviderType.Melbevex.instance.value -> ProviderType.Melbevex.instance
            ProviderType.DirectConnect.instance.value -> ProviderType.DirectConnect.instance
            else -> ProviderType.UnknownProvider(base.provider)
        },
        region = base.region,
        regionId = base.regionId,
        isPartiallyHidden = base.isPartiallyHidden
    )

    // DTO prices are renamed to credit-cost fields; currency passes through unchanged.
    val pricing = Pricing(
        callOutCreditCost = pricing.callOutboundPrice,
        callInCreditCost = pricing.callInboundPrice,
        smsInCreditCost = pricing.smsInboundPrice,
        smsOutCreditCost = pricing.smsOutboundPrice,
        currency = pricing.currency
    )

    // Platform name becomes the entry title.
    val supportedPlatforms = this.supportedPlatforms.map { platform ->
        PlatformEntry(
            title = platform.name,
            code = platform.code,
            isPopular = platform.isPopular
        )
    }

    return SecondPhoneOffer(
        base = phone,
        pricing = pricing,
        supportedPlatforms = supportedPlatforms
    )
}
