/*
 * Runs one payment attempt and then hands it off to status polling. run stops any earlier polling
 * or restore and rebuilds the customer field values from the session and the request. It then
 * restores a payment, polls status for an APS page, or checks the fields against the payment
 * method config before calling startSale. startSale works out the save-card flag, sends the
 * request through the handlers factory and, on success, starts PaymentStatusInteractor. The other
 * public methods launch in the base scope and forward to the status interactor, except
 * sendCustomerFields, which goes back into startSale.
 */
package com.renbero.msdk.core.domain.interactors.pay

import co.touchlab.stately.collections.IsoMutableMap
import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.CustomerIdNotExistException
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.WalletSaveMode
import com.renbero.msdk.core.domain.entities.payment.PaymentFlow
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor
import com.renbero.msdk.core.domain.interactors.pay.aps.ApsSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.tokenize.CardTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.verify.CardVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.SaleResponseHandlersFactory
import com.renbero.msdk.core.domain.interactors.pay.restore.PaymentRestoreRequest
import com.renbero.msdk.core.domain.interactors.payment.restore.PaymentRestoreInteractor
import com.renbero.msdk.core.domain.interactors.payment.restore.RestorePaymentRequest
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusDelayType
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusInteractor
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusRequest
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class PayInteractor(
    private val paymentStatusInteractor: PaymentStatusInteractor,
    private val paymentRestoreInteractor: PaymentRestoreInteractor,
    private val handlersFactory: SaleResponseHandlersFactory,
    private val sessionRepository: SessionRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
) : BaseInteractor<PayRequest, PayDelegate>(bgDispatcher, mainDispatcher) {

    /**
     * Customer field values keyed by field name, so a later write with the same name replaces an
     * earlier one: request fields override session additional fields, and fields passed to
     * startSale override both.
     */
    internal val _customerFieldsValues = IsoMutableMap<String, CustomerFieldValue>()

    /**
     * Set at the start of each run from the session's payment flow, and read in startSale to
     * choose whether the status delay comes BEFORE or AFTER the first check.
     */
    internal val _isTryAgain = AtomicReference(false)

    override fun cancel() {
        // Status polling runs in its own interactor, so it has to be cancelled along with this
        // one.
        super.cancel()
        paymentStatusInteractor.cancel()
    }

    fun continueCheckStatus() {
        // When no scope is set, the safe call skips the launch and nothing is forwarded; the same
        // applies to the other launching methods.
        _scope.get()?.launch {
            paymentStatusInteractor.continueCheckStatus()
        }
    }

    override fun onError(error: Throwable) {
        // The throwable becomes an ErrorCode, and when it has no message its toString() is sent
        // instead.
        _callback.get()?.onError(
            ErrorCode.from(error),
            error.message ?: error.toString()
        )
    }

    fun sendClarificationFields(fields: List<ClarificationFieldValue>) {
        _scope.get()?.launch {
            paymentStatusInteractor.sendClarificationFields(fields)
        }
    }

    fun sendCustomerFields(fields: List<CustomerFieldValue>) {
        // These values go straight to startSale, which merges them into the map by name; the
        // required-field and validator checks in run are not repeated here.
        _scope.get()?.launch {
            startSale(fields)
        }
    }

    fun threeDSecureRedirectHandle(url: String) {
        _scope.get()?.launch {
            paymentStatusInteractor.threeDSecureRedirectHandle(url)
        }
    }

    override suspend fun run(request: PayRequest, callback: PayDelegate?) {
        // Stops work left over from an earlier run before the shared field map is cleared and
        // rebuilt.
        paymentStatusInteractor.cancel()
        paymentRestoreInteractor.cancel()

        _customerFieldsValues.clear()

        _isTryAgain.set(sessionRepository.payment?.paymentFlow == PaymentFlow.TRY_AGAIN)

        // Verify and tokenize requests pass only when the session's customerId is non-empty; every
        // other request type passes.
        if ((request !is CardVerifyRequest && request !is CardTokenizeRequest) || sessionRepository.paymentInfo?.customerId.isNullOrEmpty().not()) {
            sessionRepository.additionalFields.forEach { field ->
                _customerFieldsValues[field.name] = field
            }

            // Applied after the session fields, so a request value wins over a session value with
            // the same name.
            request.customerFields?.forEach { field ->
                _customerFieldsValues[field.name] = field
            }
        } else {
            throw CustomerIdNotExistException()
        }

        // Restore and APS requests skip field validation; only the remaining request types are
        // checked before a sale.
        when (request) {
            is PaymentRestoreRequest -> {
                paymentRestoreInteractor.execute(RestorePaymentRequest(), callback)
            }

            is ApsSaleRequest -> {
                paymentStatusInteractor.execute(
                    PaymentStatusRequest(
                        delayType = PaymentStatusDelayType.AFTER,
                        paymentMethodCode = request.paymentMethodCode,
                        isApsPage = true
                    ), callback
                )
            }

            else -> {
                val paymentMethod = sessionRepository.paymentMethods?.firstOrNull { it.code == request.paymentMethodCode }

                // For tokenize requests only fields marked isTokenize are checked, which matches
                // the filter used in startSale.
                val customerFields = if (_request.get() is CardTokenizeRequest) {
                    paymentMethod?.customerFields?.filter { it.isTokenize }
                } else {
                    paymentMethod?.customerFields
                }

                val invalidFields = mutableListOf<CustomerField>()

                if (customerFields.isNullOrEmpty().not()) {
                    customerFields?.forEach { customerField ->
                        val fieldValue = _customerFieldsValues.values.firstOrNull { it.name == customerField.name }?.value
                        val validator = customerField.validator

                        // A required field with no value, or with "", is flagged here. An optional
                        // empty field skips the validator, and a non-empty value is flagged only
                        // when its validator rejects it.
                        if (customerField.isRequired && (fieldValue == null || fieldValue.isEmpty())) {
                            invalidFields.add(customerField.copy(isValid = false))
                        } else if (validator != null && fieldValue.isNullOrEmpty().not() && !validator.isValid(fieldValue!!)) {
                            invalidFields.add(customerField.copy(isValid = false))
                        }
                    }
                }
                // Any invalid field stops the sale, and the delegate gets copies marked isValid =
                // false.
                if (invalidFields.isEmpty()) {
                    startSale(_customerFieldsValues.values.toList())
                } else {
                    callback?.onCustomerFields(invalidFields) }
            }
        }
    }

    private suspend fun startSale(customerFields: List<CustomerFieldValue>?) {
        val paymentMethodCode = this._request.get()?.paymentMethodCode

        val paymentMethod = sessionRepository.paymentMethods?.firstOrNull { it.code == paymentMethodCode }
        val sdkConfigWalletSaveMode = paymentMethod?.walletSaveMode
        // Falls back to false when the mode is null or unmatched, and also under
        // ASK_CUSTOMER_BEFORE_SAVE when the request is not a NewCardSaleRequest, since the safe
        // cast then gives null.
        val saveCard =
            when (sdkConfigWalletSaveMode) {
                WalletSaveMode.ALWAYS_SAVE_CUSTOMER_PAYMENT_DATA -> true
                WalletSaveMode.NEVER_SAVE_CUSTOMER_PAYMENT_DATA -> false
                WalletSaveMode.ASK_CUSTOMER_BEFORE_SAVE -> (this@PayInteractor._request.get() as? NewCardSaleRequest)?.saveCard
                else -> false
            } ?: false

        val newCardSaleRequest = this@PayInteractor._request.get() as? NewCardSaleRequest

        var requestNewCardSaleWithCheckedSaveCardFlag = newCardSaleRequest?.copy(saveCard = saveCard)
        // The customer fields of the original request are assigned onto the copy after
        // copy(saveCard).
        requestNewCardSaleWithCheckedSaveCardFlag?.customerFields = newCardSaleRequest?.customerFields

        var customerFieldsFromConfigRequest = paymentMethod?.customerFields

        if (this@PayInteractor._request.get() is CardTokenizeRequest) {
            customerFieldsFromConfigRequest = customerFieldsFromConfigRequest?.filter { it.isTokenize }
        }

        customerFields?.forEach { field ->
            _customerFieldsValues[field.name] = field
        }

        // Only values whose names appear in the method config are sent. For example, a session
        // field "x" that the config lacks stays in the map but is left out of the request.
        val customerFieldNames = customerFieldsFromConfigRequest?.map { it.name } ?: emptyList()
        val response = handlersFactory.execute(
            if (this@PayInteractor._request.get() is NewCardSaleRequest) {
                requestNewCardSaleWithCheckedSaveCardFlag
            } else {
                this@PayInteractor._request.get()
            }, _customerFieldsValues.values.filter { customerFieldNames.contains(it.name) }.toList())

        if (response is Response.Success<*>) {
            // On success the value is cast to SaleResponse to read acsReturnUrl, which is passed
            // on to the status check.
            val acsReturnUrl = (response.value as SaleResponse).acsReturnUrl

            // The delegate is told the payment exists before polling starts; in the TRY_AGAIN flow
            // the polling waits before its first status request.
            _callback.get()?.onPaymentCreated()
            paymentStatusInteractor.execute(
                PaymentStatusRequest(
                    delayType = if (_isTryAgain.get()) PaymentStatusDelayType.BEFORE else PaymentStatusDelayType.AFTER,
                    acsReturnUrl = acsReturnUrl
                ), _callback.get()
            )
        }

        // Errors reach the delegate through onError; any other response kind ends the sale with no
        // callback.
        if (response is Response.Error) {
            onError(response.exception)
        }
    }
}
