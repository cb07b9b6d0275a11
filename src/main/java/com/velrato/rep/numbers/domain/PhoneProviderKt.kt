/*
 * Converts providers between the network and domain sealed types, named case to named case;
 * neither when has an else, so a new subtype fails to compile until mapped here.
 */
package com.velrato.rep.numbers.domain

import com.velrato.core_network.data.responses.data.PhoneProviderJson

fun PhoneProviderJson.toPhoneProvider(): PhoneProvider = when(this) {
    PhoneProviderJson.Meldarex -> PhoneProvider.Meldarex
    PhoneProviderJson.Twilio -> PhoneProvider.Twilio
    PhoneProviderJson.Melbevex -> PhoneProvider.Melbevex
    // No domain provider of its own: kept by its wire name, and sent back the same way.
    PhoneProviderJson.DirectConnect -> PhoneProvider.Unknown(PhoneProviderJson.PROVIDER_DIRECT_CONNECT)
    is PhoneProviderJson.Unknown -> PhoneProvider.Unknown(this.rawValue)
}

fun PhoneProvider.toPhoneProviderJson(): PhoneProviderJson = when(this) {
    PhoneProvider.Meldarex -> PhoneProviderJson.Meldarex
    PhoneProvider.Twilio -> PhoneProviderJson.Twilio
    PhoneProvider.Melbevex -> PhoneProviderJson.Melbevex
    is PhoneProvider.Unknown -> PhoneProviderJson.Unknown(this.rawValue)
}
