/*
 * Converts a network payment record into the domain Payment. It rebuilds the nested account, 3-D
 * Secure, clarification, completion, consent and redirect objects, and copies the remaining fields
 * directly. Absent nested blocks stay null, except that a missing account id or sum is replaced
 * with 0. After the Payment is fully built, it is serialized with the injected Json instance and
 * the text is stored on its json property.
 */
package com.renbero.msdk.core.mappers.payment

import kotlinx.serialization.json.Json

import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment
import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.completefield.CompleteField
import com.renbero.msdk.core.domain.entities.customer.account.Account
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.domain.entities.status.ConsentData
import com.renbero.msdk.core.domain.entities.status.RedirectInfo
import com.renbero.msdk.core.domain.entities.threeDSecure.Acs
import com.renbero.msdk.core.domain.entities.threeDSecure.Threeds2
import com.renbero.msdk.core.domain.entities.threeDSecure.Threeds2Iframe
import com.renbero.msdk.core.domain.entities.threeDSecure.Threeds2Redirect
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.validator.ValidatorMapper

internal class PaymentMapper(private val jsonSerializer: Json) :
    Mapper<ApiPayment, Payment> {
    /**
     * Created once per mapper and reused to convert every clarification field's validator.
     */
    private val _validatorMapper = ValidatorMapper()

    override fun transform(from: ApiPayment): Payment {
        val payment = Payment(
            id = from.id,
            serverStatusName = from.status,
            status = from.status?.let { PaymentStatus.from(it) },
            purchase = from.purchase,
            date = from.date,
            method = from.method,
            methodName = from.methodName,
            description = from.description,
            account = from.account?.let {
                Account(
                    id = it.id ?: 0L,
                    number = it.number,
                    type = it.type,
                    cardHolder = it.cardHolder,
                    expiryMonth = it.expiryMonth,
                    expiryYear = it.expiryYear
                )
            },
            sum = from.sum ?: 0L,
            acs = from.acs?.let {
                Acs(
                    paReq = it.paReq,
                    acsUrl = it.acsUrl,
                    md = it.md,
                    termUrl = it.termUrl
                )
            },
            threeds2 = from.threeds2?.let { apiThreeds2 ->
                Threeds2(
                    apiThreeds2.iframe?.url?.let {
                        Threeds2Iframe(
                            it,
                            apiThreeds2.iframe?.params
                                ?: emptyMap()
                        )
                    },
                    apiThreeds2.redirect?.url?.let {
                        Threeds2Redirect(
                            it,
                            apiThreeds2.redirect?.params ?: emptyMap(),
                            from.acsReturnUrl?.returnUrl
                        )
                    }
                )
            },
            type = from.type,
            token = from.token,
            clarificationFields = from.clarificationFields?.map {
                ClarificationField(
                    it.name,
                    it.validator,
                    it.validator?.let { validator ->
                        _validatorMapper.transform(
                            validator
                        )
                    },
                    it.defaultLabel,
                    it.defaultHint,
                    it.defaultPlaceholder,
                    it.defaultErrorMessage
                )
            },
            completeFields = from.completeFields?.map {
                CompleteField(
                    it.name,
                    it.defaultLabel,
                    it.value
                )
            },
            currency = from.currency,
            cascadingWithRedirect = from.cascadingWithRedirect,
            projectName = from.projectName,
            recurringId = from.recurringId,
            redirectInfo = from.redirectInfo,
            consentData = from.consentData?.map {
                ConsentData(
                    it.name,
                    it.message,
                    it.list
                )
            },
            redirectInfoObject = from.redirectInfoObject?.let {
                RedirectInfo(
                    url = it.url,
                    method = it.method
                )
            },
            paymentMassage = from.paymentMassage
        )
        // Serialization runs only after the object is fully constructed, so the stored json
        // reflects every mapped field; json is assigned afterwards, which means it must be a
        // mutable property.
        payment.json = jsonSerializer.encodeToString(Payment.serializer(), payment)
        return payment
    }
}
