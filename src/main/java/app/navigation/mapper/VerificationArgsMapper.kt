/*
 * A number in verification of the numbers list (the older entity) as the start-verification route's argument: the type
 * and status by name. The entity names no provider; the start screen it opens is the one of Twilio's requirements, so
 * the provider travels as Twilio's wire name.
 */
package app.navigation.mapper

import app.model3.ProviderType
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.navigation.args.VerificationNumberArgs
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import com.velrato.core.domain.entry.VerificationNumber as CoreVerificationNumber

fun VerificationNumber.toVerificationNumberArgs() = VerificationNumberArgs(
    uuid = uuid,
    countryCode = countryCode,
    numberType = NumberType.valueOf(numberType.name),
    endUserType = endUserType,
    status = CoreVerificationNumber.VerificationStatus.valueOf(status.name),
    failureReason = failureReason,
    phoneNumberRef = phoneNumberRef,
    requiredQuantity = requiredQuantity,
    provider = ProviderType.Twilio.value
)
