/*
 * Turns a payment outcome into screen state: a success goes to the activity with the result's code
 * and message, and a failure is stored for display.
 */
package app.quavavo

import androidx.compose.runtime.MutableState
import app.payment.ErrorInfo
import com.renbero.msdk.ui.PaymentActivity

class PaymentResultHandler(
    private val activity: PaymentActivity,
    private val errorState: MutableState<ErrorInfo?>,
    private val loadingState: MutableState<Boolean>
) : (ErrorInfo, Boolean) -> Unit {

    override fun invoke(errorResult: ErrorInfo, isSuccess: Boolean) {
        if (isSuccess) {
            activity.u(errorResult.code, errorResult.message)
        } else {
            errorState.value = errorResult
        }
        // This runs on both paths, so loading ends up true after a success and false after a
        // failure.
        loadingState.value = isSuccess
    }
}
