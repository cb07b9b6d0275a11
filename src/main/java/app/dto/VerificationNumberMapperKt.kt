/*
 * Builds the VerificationNumber domain object from its record, turning the status and provider
 * strings into typed values and passing the other fields through.
 */
package app.dto

import app.model3.ProviderType
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.domain.entry.VerificationNumber.VerificationStatus

internal fun VerificationNumberDto.toVerificationNumber(): VerificationNumber {
    // Status matching ignores case and takes the first entry whose value matches. A null or
    // unmatched status falls back to REQUIRED, so the result always has a status.
    return VerificationNumber(
        uuid = uuid,
        countryCode = countryCode,
        numberType = NumberType.from(numberType),
        endUserType = endUserType,
        status = status.let { statusValue ->
            VerificationStatus.entries.firstOrNull { _statusValue ->
                _statusValue.value.equals(statusValue, true)
            } ?: VerificationStatus.REQUIRED
        },
        failureReason = failureReason,
        phoneNumberRef = phoneNumberRef,
        requiredQuantity = requiredQuantity,
        provider = when (provider) {
            // Providers match case-sensitively, unlike status, so a name in other casing is kept
            // inside UnknownProvider.
            ProviderType.Twilio.value -> ProviderType.Twilio
            ProviderType.Meldarex.value -> ProviderType.Meldarex
            ProviderType.Melbevex.value -> ProviderType.Melbevex
            ProviderType.DirectConnect.value -> ProviderType.DirectConnect
            else -> ProviderType.UnknownProvider(provider)
        }
    )
}
