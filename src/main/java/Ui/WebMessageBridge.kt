/*
 * Receives strings that page JavaScript posts through the EcpMobileSDK interface. It reads their
 * "message" field and maps it to a message type. For any recognised type it posts a ResultRunnable
 * to the main thread.
 */
package Ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.screens.aps.ApsPostMessageType
import models.UIPaymentMethod.ApsPaymentMethod
import org.json.JSONObject
import tasks.ResultRunnable

class WebMessageBridge(
    private val mainViewModel: MainViewModel,
    private val method: ApsPaymentMethod,
) {

    private companion object {
        private const val KEY_MESSAGE = "message"

        private const val MESSAGE_TRY_AGAIN = "epframe.payment.try_again"
        private const val MESSAGE_FAIL = "epframe.payment.fail"
        private const val MESSAGE_SUCCESS = "epframe.payment.success"
    }

    @JavascriptInterface
    fun postMessage(json: String) {

        // Malformed JSON and unlisted values both become UNKNOWN; a missing key matches none of
        // the constants either.
        val messageType = try {
            val jsonObj = JSONObject(json)
            when (jsonObj.optString(KEY_MESSAGE)) {
                MESSAGE_TRY_AGAIN -> ApsPostMessageType.TRY_AGAIN
                MESSAGE_FAIL -> ApsPostMessageType.FAIL
                MESSAGE_SUCCESS -> ApsPostMessageType.SUCCESS
                else -> ApsPostMessageType.UNKNOWN
            }
        } catch (e: Exception) {
            ApsPostMessageType.UNKNOWN
        }

        if (messageType != ApsPostMessageType.UNKNOWN) {
            // JavascriptInterface calls arrive on a WebView background thread, so the work is
            // posted to the main looper. The same runnable is posted for all three known types,
            // since messageType itself is not passed.
            Handler(Looper.getMainLooper())
                .post(
                    ResultRunnable(
                        1,
                        mainViewModel,
                        method,
                    ),
                )
        }
    }
}
