package com.melbevex.android.sdk.calls.confconnection

import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import java.io.Serializable

// Kind 0 hands the message to the ConfConnection; any other kind reports the error to the sign-in controller.
class DeferredCall(@JvmField val kind: Int, @JvmField val argument: Serializable, @JvmField val target: Any) :
    Runnable {
    override fun run() {
        // Every nonzero kind takes the else branch; a mismatched target throws ClassCastException.
        if (kind == 0)
            // Nullable casts pass a null target or argument through to dispatchMessage.
            ConfConnection.dispatchMessage(target as ConfConnection?, argument as String?)
        else (target as CredentialProviderGetSignInIntentController).i().a(argument as GetCredentialUnsupportedException)
    }
}
