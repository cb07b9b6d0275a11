package app.payment3

import app.model3.Model

/**
 * Why a payment could not be completed — the reason in [PaymentResult.Failed].
 */
sealed interface Failure : Model {

    /** [method] cannot serve [purpose]. */
    data class Unsupported(
        val method: Store,
        val purpose: PurchaseRequest,
    ) : Failure

    /** The user never confirmed the charge. */
    data object NotConfirmed : Failure

    /** The payment flow could not be launched. */
    data object LaunchFailed : Failure

    /** The payment method is unavailable. */
    data object MethodUnavailable : Failure

    /** A network error. */
    data object NetworkError : Failure

    /** A backend could not complete the request, carrying its message. */
    data class ApiError(val message: String?) : Failure

    /** The payment provider could not complete a step, carrying its message. */
    data class Provider(val message: String?) : Failure

}
