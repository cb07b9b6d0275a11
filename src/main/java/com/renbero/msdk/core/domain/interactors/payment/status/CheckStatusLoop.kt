package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.payment.PaymentFlow
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

// Polls the payment status until a final state has been handled
internal suspend fun PaymentStatusInteractor.checkStatusLoop(scope: CoroutineScope) {
    var lastStatusWasProcessing = true
    while (lastStatusWasProcessing) {
        // The pause comes either before each request or after each successful one, depending on
        // delayType; with checkTimeout of zero or less there is no pause.
        if (checkTimeout > 0 && getDelayType() == PaymentStatusDelayType.BEFORE) delay(checkTimeout)
        // Throws CancellationException if the scope was cancelled, stopping the loop before
        // another request is sent.
        scope.coroutineContext.ensureActive()
        val isAps = isApsPage()
        // An APS page passes 1 as the second argument, and null otherwise.
        val result = statusRepository.status(_request.get()?.paymentMethodCode, if (isAps) 1 else null)
        when (result) {
            is Response.Error -> {
                // Any error ends polling.
                lastStatusWasProcessing = false
                withContext(mainDispatcher) { notifyStatusError(this@checkStatusLoop, result) }
            }
            is Response.Success -> {
                val response = result.value
                val payment = response.payment
                // A payment without a flow is treated as still processing, so polling continues.
                val paymentFlow = payment.paymentFlow ?: PaymentFlow.PROCESSING

                sessionRepository.setPayment(payment)

                // Notifies once per status change; a null status never triggers it.
                if (_lastPayment.get()?.status != payment.status && payment.status != null) {
                    withContext(mainDispatcher) { notifyStatusChanged(this@checkStatusLoop, payment) }
                }

                when (paymentFlow) {
                    PaymentFlow.D3S -> {
                        // The iframe is handled only on the first poll that returns it.
                        payment.threeds2?.iframe?.let { iframe ->
                            if (_lastPayment.get()?.threeds2?.iframe == null) {
                                handleThreeds2(
                                    url = iframe.url,
                                    returnUrl = null,
                                    params = iframe.params.orEmpty(),
                                    threeDSecurePageType = ThreeDSecurePageType.THREE_DS_2_FRICTIONLESS,
                                    paymentDetail = payment,
                                )
                                // The frictionless iframe keeps polling only when checkTimeout is
                                // nonzero; with zero the loop ends after the page is handled.
                                lastStatusWasProcessing = checkTimeout != 0L
                            }
                        }
                        payment.threeds2?.redirect?.let { redirect ->
                            if (_lastPayment.get()?.threeds2?.redirect == null) {
                                val params = redirect.params.orEmpty()
                                val acsReturnUrlParams = _request.get()?.acsReturnUrl
                                handleThreeds2(
                                    url = redirect.url,
                                    returnUrl = acsReturnUrlParams?.returnUrl,
                                    params = params,
                                    threeDSecurePageType = ThreeDSecurePageType.THREE_DS_2_CHALLENGE,
                                    paymentDetail = payment,
                                )
                                lastStatusWasProcessing = false
                            }
                        }
                        payment.acs?.let { acs ->
                            // The ACS page is opened again only when its data differs from the last payment's
                            val acsIsChanged = _lastPayment.get()?.acs?.acsUrl != acs.acsUrl &&
                                    (_lastPayment.get()?.acs?.termUrl != acs.termUrl ||
                                            payment.cascadingWithRedirect == true) &&
                                    _lastPayment.get()?.acs?.md != acs.md &&
                                    _lastPayment.get()?.acs?.paReq != acs.paReq
                            if (acsIsChanged) {
                                handleAcs(acs, payment)
                                lastStatusWasProcessing = false
                            }
                        }
                    }
                    PaymentFlow.CLARIFICATION -> {
                        payment.clarificationFields?.let { fields ->
                            handleClarificationFields(fields, payment)
                        }
                        lastStatusWasProcessing = false
                    }
                    PaymentFlow.DECLINE, PaymentFlow.FAIL -> {
                        // A final outcome cancels any pending 3DS2 notification job.
                        _threeds2NotificationJob.get()?.cancel()
                        withContext(mainDispatcher) { notifyDeclineUnflagged(this@checkStatusLoop, response, payment) }
                        lastStatusWasProcessing = false
                    }
                    PaymentFlow.SUCCESS -> {
                        _threeds2NotificationJob.get()?.cancel()
                        withContext(mainDispatcher) { notifyPaymentSuccess(this@checkStatusLoop, payment) }
                        lastStatusWasProcessing = false
                    }
                    PaymentFlow.TRY_AGAIN -> {
                        _threeds2NotificationJob.get()?.cancel()
                        // On an APS page the retry is not reported.
                        if (!isApsPage()) {
                            withContext(mainDispatcher) { notifyDeclineFlagged(this@checkStatusLoop, response, payment) }
                        }
                        lastStatusWasProcessing = false
                    }
                    PaymentFlow.PROCESSING -> {
                        lastStatusWasProcessing = true
                    }
                }

                // Stored only after all handlers have run, so every comparison above sees the
                // previous poll's payment; setting it earlier would hide status changes and new
                // 3DS data.
                _lastPayment.set(payment)
                if (checkTimeout > 0 && getDelayType() == PaymentStatusDelayType.AFTER) delay(
                    checkTimeout
                )
            }
        }
    }
}
