/*
 * Supplies fixed sample phone numbers and offers that screens can be built from without any
 * network call. Three numbers are created first. Then three offers each point at one of those
 * numbers by index, so the number list must be filled before the offer list and must keep at least
 * three entries. Both lists are built once, when the object is first accessed, and are shared by
 * every caller after that.
 */
package com.velrato.rep.numbers.utils

import com.velrato.rep.numbers.domain.AddressRequirements
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.MockPlatforms
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep.numbers.sp_offers.domain.Pricing
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffer

/**
 * A Kotlin object has a single instance that is initialized on first use. Its two lists are never
 * reassigned after the init block runs.
 */
object RepNumbersUiMock {
    /**
     * Three sample numbers that share the same iso and e164 strings. They differ in country,
     * number type, call flags and purchased flag. Every one of them has a null id.
     */
    val numbers: List<SecondPhoneNumber>
    /**
     * One offer per number, in the same order, so offers[i].base is numbers[i] for i from 0 to 2.
     */
    val offers: List<SecondPhoneOffer>

    /**
     * Assigns numbers before offers because the offers read numbers[0] to numbers[2]. If the two
     * assignments were swapped, numbers would not yet be assigned when the offers read it.
     */
    init {
        // The call flags cover three combinations in this order: both directions, receive only,
        // and send only. Only the second number is purchased, and none of them can receive SMS.
        numbers = listOf(
            SecondPhoneNumber(
                id = null,
                iso = "15551239928",
                e164 = "+15551239928",
                smsProvisionPrice = 8.0,
                canReceiveCalls = true,
                canSendCalls = true,
                canReceiveSms = false,
                type = NumberType.LOCAL,
                countryCode = "BY",
                provisioningInProgress = false,
                addressRequirements = AddressRequirements.ANY,
                provider = PhoneProvider.Twilio,
                voiceProvisionPrice = null,
                imsi = null,
                purchased = false,
            ),
            SecondPhoneNumber(
                id = null,
                iso = "15551239928",
                e164 = "+15551239928",
                smsProvisionPrice = 8.0,
                canReceiveCalls = true,
                canSendCalls = false,
                canReceiveSms = false,
                type = NumberType.MOBILE,
                countryCode = "AU",
                provisioningInProgress = false,
                addressRequirements = AddressRequirements.ANY,
                provider = PhoneProvider.Twilio,
                voiceProvisionPrice = null,
                imsi = null,
                purchased = true,
            ),
            SecondPhoneNumber(
                id = null,
                iso = "15551239928",
                e164 = "+15551239928",
                smsProvisionPrice = 8.0,
                canReceiveCalls = false,
                canSendCalls = true,
                canReceiveSms = false,
                type = NumberType.LOCAL,
                countryCode = "AR",
                provisioningInProgress = false,
                addressRequirements = AddressRequirements.ANY,
                provider = PhoneProvider.Twilio,
                voiceProvisionPrice = null,
                imsi = null,
                purchased = false,
            )
        )

        // The first offer's four prices differ only in the fourth decimal place, for example
        // 0.1403 for outbound calls and 0.1402 for inbound calls. The other two offers use 0.14
        // and 0.04. The first two offers list the same four platforms inline, while the third
        // reuses MockPlatforms.platforms.
        offers = listOf(
            SecondPhoneOffer(
                base = numbers[0],
                pricing = Pricing(
                    callOutboundPrice = 0.1403,
                    callInboundPrice = 0.1402,
                    smsOutboundPrice = 0.0401,
                    smsInboundPrice = 0.0402,
                    currency = "USD",
                ),
                supportedPlatforms = listOf(
                    Platform(
                        id = 2131231838,
                        packageName = "airbnb",
                        name = "Airbnb",
                        hidden = false,
                    ),
                        Platform(
                        id = 2131231839,
                        packageName = "amazon",
                        name = "Amazon",
                        hidden = false,
                    ),
                        Platform(
                        id = 2131231759,
                        packageName = "apple",
                        name = "Apple",
                        hidden = false,
                    ),
                        Platform(
                        id = 2131231760,
                        packageName = "binance",
                        name = "Binance",
                        hidden = false,
                    ),
                )
            ),
            SecondPhoneOffer(
                base = numbers[1],
                pricing = Pricing(
                    callOutboundPrice = 0.14,
                    callInboundPrice = 0.14,
                    smsOutboundPrice = 0.04,
                    smsInboundPrice = 0.04,
                    currency = "USD",
                ),
                supportedPlatforms = listOf(
                    Platform(
                        id = 2131231838,
                        packageName = "airbnb",
                        name = "Airbnb",
                        hidden = false,
                    ),
                        Platform(
                        id = 2131231839,
                        packageName = "amazon",
                        name = "Amazon",
                        hidden = false,
                    ),
                        Platform(
                        id = 2131231759,
                        packageName = "apple",
                        name = "Apple",
                        hidden = false,
                    ),
                        Platform(
                        id = 2131231760,
                        packageName = "binance",
                        name = "Binance",
                        hidden = false,
                    ),
                )
            ),
            SecondPhoneOffer(
                base = numbers[2],
                pricing = Pricing(
                    callOutboundPrice = 0.14,
                    callInboundPrice = 0.14,
                    smsOutboundPrice = 0.04,
                    smsInboundPrice = 0.04,
                    currency = "USD",
                ),
                supportedPlatforms = MockPlatforms.platforms
            )
        )
    }
}
