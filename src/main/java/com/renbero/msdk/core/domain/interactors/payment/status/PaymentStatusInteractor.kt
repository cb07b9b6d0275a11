/*
 * Tracks a started payment by polling its status and handling the 3-D Secure and clarification
 * steps it may need. run clears the remembered payment and starts a poll through checkStatus,
 * which cancels any running poll, so _checkStatusJob holds at most one. handleAcs, handleThreeds2
 * and handleClarificationFields load a page or store fields, save what later calls need, and
 * report to the delegate on mainDispatcher. threeDSecureRedirectHandle matches redirects against
 * the page saved in _threeDSecurePage, so one of the two 3-D Secure handlers must run first. A
 * successful sendClarificationFields call and a matched redirect both restart polling.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import co.touchlab.stately.collections.IsoMutableList
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ClarificationFieldsException
import com.renbero.msdk.core.data.repository.acs.AcsRepository
import com.renbero.msdk.core.data.repository.clarification.ClarificationRepository
import com.renbero.msdk.core.data.repository.process.ProcessRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.data.repository.status.StatusRepository
import com.renbero.msdk.core.data.repository.threeds2.Threeds2Repository
import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.threeDSecure.Acs
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class PaymentStatusInteractor internal constructor(
    internal val checkTimeout: Long,
    internal val statusRepository: StatusRepository,
    internal val acsRepository: AcsRepository,
    internal val threeds2Repository: Threeds2Repository,
    internal val clarificationRepository: ClarificationRepository,
    internal val sessionRepository: SessionRepository,
    internal val processRepository: ProcessRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
) : BaseInteractor<PaymentStatusRequest, PaymentStatusDelegate>(bgDispatcher, mainDispatcher) {

    /**
     * Shared state is written from background coroutines and read by callers, so each field is
     * held in an atomic reference or an IsoMutableList rather than a plain variable.
     */
    internal val _clarificationFields: IsoMutableList<ClarificationField> = IsoMutableList()
    internal val _threeds2NotificationJob = AtomicReference<Job?>(null)
    internal val _checkStatusJob = AtomicReference<Job?>(null)
    internal val _lastPayment = AtomicReference<Payment?>(null)
    internal val _threeDSecurePage = AtomicReference<ThreeDSecurePage?>(null)

    /**
     * Clears the payment remembered from an earlier run before the new poll starts.
     */
    override suspend fun run(request: PaymentStatusRequest, callback: PaymentStatusDelegate?) {
        _lastPayment.set(null)
        checkStatus()
    }

    /**
     * Keeps at most one notification job: the previous one is cancelled before a new one is
     * launched in _scope. If _scope holds null, no job starts and the reference becomes null.
     */
    private suspend fun handleNotify() {
        _threeds2NotificationJob.get()?.cancel()
        _threeds2NotificationJob.set(_scope.get()?.launch { withContext(bgDispatcher) { handleNotifyAfterDelay() } })
    }

    internal suspend fun checkStatus() {
        // Cancelling first means repeated calls from run, continueCheckStatus,
        // sendClarificationFields or a redirect never leave two polls running. If _scope holds
        // null, no poll starts and the reference becomes null.
        _checkStatusJob.get()?.cancel()
        // This job runs in _scope, so it ends through _checkStatusJob, onError, the timeout or the
        // scope's teardown. withTimeout caps the whole poll at TOTAL_STATUS_CHECK_TIMEOUT_MS.
        _checkStatusJob.set(_scope.get()?.launch {
            withContext(bgDispatcher) {
                try {
                    // withTimeout throws TimeoutCancellationException once 600_000 ms pass.
                    // Catching it here hands it to onError on the main dispatcher; otherwise, as a
                    // cancellation, it would end the job quietly.
                    withTimeout(TOTAL_STATUS_CHECK_TIMEOUT_MS) { checkStatusLoop(this) }
                } catch (e: TimeoutCancellationException) {
                    withContext(mainDispatcher) { onError(e) }
                }
            }
        })
    }

    suspend fun continueCheckStatus() {
        checkStatus()
    }

    /**
     * Returns at once for an APS page, or when any of paReq, md, termUrl or acsUrl is null or
     * empty, since the load call takes all four.
     */
    internal suspend fun handleAcs(acs: Acs, paymentDetail: Payment) {
        if (isApsPage()) return

        if (acs.paReq == null || acs.paReq.isEmpty()) return
        if (acs.md == null || acs.md.isEmpty()) return
        if (acs.termUrl == null || acs.termUrl.isEmpty()) return
        if (acs.acsUrl == null || acs.acsUrl.isEmpty()) return

        val result = acsRepository.loadAcsPageContent(
            acs.paReq,
            acs.acsUrl,
            acs.md,
            acs.termUrl
        )

        // The page is saved whether loading failed or not, so redirects to termUrl can still be
        // matched later.
        _threeDSecurePage.set(
            ThreeDSecurePage(
                returnUrl = acs.termUrl,
                type = ThreeDSecurePageType.THREE_DS_1,
                loadUrl = acs.acsUrl
            )
        )

        when (result) {
            is Response.Error -> withContext(mainDispatcher) {
                notifyAcsError(this@PaymentStatusInteractor, result)
            }

            is Response.Success -> withContext(mainDispatcher) {
                notifyThreeDSecure(this@PaymentStatusInteractor, acs, result.value, paymentDetail)
            }
        }
    }

    internal suspend fun handleThreeds2(
        url: String,
        returnUrl: String?,
        params: Map<String, String> = mapOf(),
        threeDSecurePageType: ThreeDSecurePageType,
        paymentDetail: Payment
    ) {
        if (isApsPage()) return
        // THREE_DS_1 pages are built only by handleAcs; passing that type here throws
        // IllegalStateException.
        if (threeDSecurePageType == ThreeDSecurePageType.THREE_DS_1) error("Wrong ThreeDSecurePageType")
        // Entering a challenge cancels any notification job that handleNotify started earlier for
        // a frictionless page.
        if (threeDSecurePageType == ThreeDSecurePageType.THREE_DS_2_CHALLENGE) {
            _threeds2NotificationJob.get()?.cancel()
        }

        _threeDSecurePage.set(
            ThreeDSecurePage(
                returnUrl = returnUrl,
                type = threeDSecurePageType,
                loadUrl = url
            )
        )

        val result = threeds2Repository.loadThreeds2PageContent(
            url,
            params
        )

        when (result) {
            is Response.Error -> withContext(mainDispatcher) {
                handleThreeDsError(result)
            }

            is Response.Success -> {
                withContext(mainDispatcher) {
                    notifyThreeDSecurePage(
                        result.value,
                        url,
                        returnUrl,
                        threeDSecurePageType,
                        paymentDetail
                    )
                }
                // Only a successful frictionless load starts the notification job; errors and
                // challenge pages do not.
                if (threeDSecurePageType == ThreeDSecurePageType.THREE_DS_2_FRICTIONLESS) {
                    handleNotify()
                }
            }
        }
    }

    internal suspend fun handleClarificationFields(
        list: List<ClarificationField>,
        paymentDetail: Payment
    ) {
        if (isApsPage()) return
        // Each clarification request replaces the fields of the previous one.
        _clarificationFields.clear()
        _clarificationFields.addAll(list)
        withContext(mainDispatcher) {
            notifyClarificationFields(this@PaymentStatusInteractor, list, paymentDetail)
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored fields.
     */
    fun getClarificationFields(): List<ClarificationField> = _clarificationFields.toList()

    /**
     * On error the delegate gets a ClarificationFieldsException carrying the repository message,
     * or the exception text when the message is null. On success polling restarts through
     * checkStatus.
     */
    suspend fun sendClarificationFields(fields: List<ClarificationFieldValue>) {
        when (val result = clarificationRepository.send(fields)) {
            is Response.Error -> onError(ClarificationFieldsException(result.message ?: result.exception.toString()))
            is Response.Success -> checkStatus()
        }
    }

    /**
     * Falls back to AFTER while no request is set.
     */
    fun getDelayType(): PaymentStatusDelayType = _request.get()?.delayType ?: PaymentStatusDelayType.AFTER

    /**
     * False while no request is set. When true, the three page and field handlers return without
     * changing any state.
     */
    fun isApsPage(): Boolean = _request.get()?.isApsPage ?: false

    /**
     * Cancels the poll before reporting, so no further status steps follow an error. The code
     * comes from ErrorCode.from, and the message falls back to toString when null.
     */
    override fun onError(error: Throwable) {
        _checkStatusJob.get()?.cancel()
        _callback.get()?.onError(ErrorCode.from(error), error.message ?: error.toString())
    }

    /**
     * Throws IllegalStateException if no page has been saved yet. Only the part before the first
     * '?' is compared, so ret?a=1 matches a returnUrl of ret?b=2, and a null returnUrl never
     * matches. A mismatch or a frictionless page returns without polling again; a matched
     * THREE_DS_1 or challenge page notifies the delegate, then restarts the poll.
     */
    suspend fun threeDSecureRedirectHandle(url: String) {
        val threeDSecurePage = _threeDSecurePage.get() ?: error("ThreeDSecurePage does not set")
        val urlWithoutQueryParams = url.split("?")[0]
        val returnUrlWithoutQueryParams = threeDSecurePage.returnUrl?.split("?")?.get(0)
        val isRedirectUrlEquals = urlWithoutQueryParams == returnUrlWithoutQueryParams
        if (!isRedirectUrlEquals) return
        when (threeDSecurePage.type) {
            ThreeDSecurePageType.THREE_DS_1 -> withContext(mainDispatcher) {
                notifyRedirectComplete()
            }

            ThreeDSecurePageType.THREE_DS_2_CHALLENGE -> withContext(mainDispatcher) {
                notifyRedirectCompleteAgain()
            }

            else -> return
        }
        checkStatus()
    }

    /**
     * Durations are in milliseconds: 10_000 is 10 seconds and 2_000 is 2 seconds.
     */
    companion object {
        const val THREEDS2_NOTIFICATION_TIMEOUT_DELAY_MS = 10_000L
        const val STATUS_CHECK_DELAY_MS = 2_000L
        const val TOTAL_STATUS_CHECK_TIMEOUT_MS = 600_000L // 10 минут
    }
}
