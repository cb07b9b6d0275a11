package com.renbero.msdk.core.domain.interactors.init

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.init.InitRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor
import kotlinx.coroutines.CoroutineDispatcher

class InitInteractor(
    private val repository: InitRepository,
    private val sessionRepository: SessionRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
) : BaseInteractor<InitRequest, InitDelegate>(bgDispatcher, mainDispatcher) {

    override suspend fun run(request: InitRequest, callback: InitDelegate?) {

        val response = repository.initRequest(
            paymentInfo = request.paymentInfo,
            recurrentInfo = request.recurrentInfo,
            threeDSecureInfo = request.paymentInfo.threeDSecureInfo
        )

        if (response is Response.Error) {
            // Prefer the response message and fall back to the exception text.
            callback?.onError(ErrorCode.from(response.exception), response.message ?: response.exception.toString())
        }

        if (response is Response.Success) {
            val result = response.value
            // Wipe the previous session first so no state from it survives next to this response.
            sessionRepository.clear()

            // handle customer fields data input validation
            val validPaymentMethods = result.paymentMethods
                .map { method ->
                    val validatedFields = method.customerFields.map { field ->
                        val value = request.additionalFields.find { it.name == field.name }
                        val fieldValue = value?.value
                        when {
                            // field is required but field value is null or empty
                            field.isRequired && (fieldValue.isNullOrEmpty()) -> {
                                field.copy(isValid = false)
                            }
                            // field has validator
                            // field value is not null
                            // field value is not empty
                            // field value does not pass validation
                            field.validator.let {
                                it != null
                                        && !fieldValue.isNullOrEmpty()
                                        && !it.isValid(fieldValue)
                            } -> {
                                field.copy(isValid = false)
                            }
                            // validation ok
                            else -> field
                        }
                    }
                    return@map method.copy(customerFields = validatedFields.toList())
                }.toList()

            // store initial payment fields data
            sessionRepository.additionalFields = (
                request.additionalFields.filter { it.name.isNotEmpty() && it.value.isNotEmpty() }
            )

            // store logos
            if (result.secureLogos != null) {
                sessionRepository.secureLogos = result.secureLogos
            }

            // store saved accounts
            sessionRepository.setSavedAccounts(result.savedAccounts)
            sessionRepository.setPaymentMethods(validPaymentMethods)

            // store sid if exists
            if (result.sid != null) {
                sessionRepository.setSid(result.sid)
            }

            // store original payment related info
            sessionRepository.setPaymentInfo(request.paymentInfo)

            // store original recurrent related data if exists
            if (request.recurrentInfo != null) {
                sessionRepository.setRecurrentInfo(request.recurrentInfo)
            }

            // store translations if exists
            if (result.translations != null) {
                // Method translations come from the raw response methods; customer-field
                // validation does not touch them.
                val translations = mergeTranslations(result.translations, result.paymentMethods)
                sessionRepository.translations = translations
            }

            // publish result
            callback?.onInitReceived(
                paymentMethods = validPaymentMethods,
                savedAccounts = result.savedAccounts
            )

            // if "payment" not null - store it and publish it
            if (result.payment != null) {
                // Stored before it is published, so the delegate can read the restored payment
                // from the session.
                sessionRepository.setPayment(result.payment)
                callback?.onPaymentRestored(result.payment)
            }

        }
    }

    /**
     * Merges the translations of payment methods with a non-empty code into the translations dictionary.
     * Each payment method translation is stored under the key "<method code>_<translation key>".
     *
     * @param messages translations dictionary
     * @param paymentMethods - payment methods collection
     *
     * @return updated dictionary
     */
    private fun mergeTranslations(
        messages: Map<String, Any?>,
        paymentMethods: List<PaymentMethod>?
    ): Map<String, Any?> {
        // Works on a copy, so the given dictionary is left unchanged.
        val result = messages.toMutableMap()
        // A method with an empty code is skipped because its keys would start with "_". With code
        // "card" and translation key "title", the value goes under "card_title". A method entry
        // overwrites a dictionary entry that has the same key.
        paymentMethods?.filter { it.code.isNotEmpty() }?.forEach { method ->
            method.translations.forEach { translation ->
                result["${method.code}_${translation.key}"] = translation.value
            }
        }
        return result.toMap()
    }

    override fun onError(error: Throwable) {
        // Falls back to the exception text when it has no message.
        _callback.get()?.onError(ErrorCode.from(error), error.message ?: error.toString())
    }
}
