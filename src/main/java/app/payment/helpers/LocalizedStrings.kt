/*
 * Resolves a string key through the payment session's resource manager and returns the key itself
 * when no string is found.
 */
package app.payment.helpers

import com.renbero.msdk.ui.PaymentActivity

object LocalizedStrings {
    @JvmStatic
    fun getLocalizedString(key: String): String {
        return PaymentActivity.msdkSession.stringResourceManager.getStringByKey(key) ?: key
    }
}
