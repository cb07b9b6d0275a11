/*
 * Converts the init API response into the domain InitResponse. Translations are converted first
 * because payment method mapping reads them for field error texts. Payment methods pass two
 * filters before mapping: a known type or their own payment URL, then a fit with the platform.
 * Absent lists and maps become empty.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.PlatformType
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse
import com.renbero.msdk.core.domain.entities.init.InitResponse
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.payment.PaymentMapper
import com.renbero.msdk.core.platformType
import com.renbero.msdk.core.utils.Constants

import kotlinx.serialization.json.Json

internal class InitResponseMapper(
    jsonSerializer: Json
) : Mapper<ApiInitResponse, InitResponse> {

    private val _paymentMapper = PaymentMapper(jsonSerializer)
    private val _initResponseTranslationsMapper = InitResponseTranslationsMapper(jsonSerializer)
    private val _initPaymentSavedAccountsMapper = InitPaymentSavedAccountsMapper()

    override fun transform(from: ApiInitResponse): InitResponse {
        // Each translation value is cast to String before conversion, so a non-String value
        // throws, and an absent translations map stays null.
        val translations = from.translations?.mapValues { translation ->
            _initResponseTranslationsMapper.transform(from = translation.value as String)
        }

        return InitResponse(
            sid = from.sid,
            paymentMethods = from.paymentMethods?.values?.filter { apiInitPaymentMethod ->
                val internalPaymentMethodType = PaymentMethodType.from(apiInitPaymentMethod.code)
                // A method is kept when its type is in the supported set or it has a non-empty
                // payment URL, so an unknown code with a URL stays.
                internalPaymentMethodType in Constants.PaymentMethods.AVAILABLE_PAYMENT_METHODS || !apiInitPaymentMethod.paymentUrl.isNullOrEmpty()
            }?.filter { apiInitPaymentMethod ->
                val internalPaymentMethodType = PaymentMethodType.from(apiInitPaymentMethod.code)

                // Apple Pay is dropped on Android and Google Pay on iOS, and every other method
                // passes.
                when {
                    platformType() == PlatformType.ANDROID && internalPaymentMethodType == PaymentMethodType.APPLE_PAY -> false
                    platformType() == PlatformType.IOS && internalPaymentMethodType == PaymentMethodType.GOOGLE_PAY -> false
                    else -> true
                }
            }?.let { availablePaymentMethods ->
                val initPaymentMethodMapper = InitPaymentMethodMapper(translations = translations ?: emptyMap())
                // With no translations, the method mapper gets an empty map, so customer field
                // error messages come out null.
                availablePaymentMethods.map { initPaymentMethod -> initPaymentMethodMapper.transform(from = initPaymentMethod) }
            } ?: emptyList(),
            translations = translations,
            savedAccounts = from.savedAccounts?.map { savedAccount -> _initPaymentSavedAccountsMapper.transform(savedAccount) } ?: emptyList(),
            secureLogos = from.secureLogos ?: emptyMap(),
            payment = from.payment?.let { _paymentMapper.transform(from = it) }
        )
    }
}
