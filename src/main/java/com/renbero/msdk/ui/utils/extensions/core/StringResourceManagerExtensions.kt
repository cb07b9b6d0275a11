/*
 * Resolves localization keys through the payment session's string resource manager.
 */
package com.renbero.msdk.ui.utils.extensions.core

import com.renbero.msdk.ui.PaymentActivity

// Returns the localized string for this key, or the key itself when none is found
fun String.getStringOrKey(): String {
    // The session is read from PaymentActivity on every call and is not cached.
    val msdkSession = PaymentActivity.msdkSession
    return msdkSession.stringResourceManager.getStringByKey(this) ?: this
}
