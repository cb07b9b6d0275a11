/*
 * Runnable that runs a native app login step: i and then o on the handler with the stored extras
 * and request, and reports failures through n.
 */
package app.login.listeners

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler

class NativeLoginRunnable(
    val loginHandler: NativeAppLoginMethodHandler,
    val request: LoginClient.Request,
    val extras: Bundle,
) : Runnable {
    override fun run() {
        try {
            loginHandler.i(extras, request)
            loginHandler.o(extras, request)
        } catch (e: FacebookServiceException) {
            // The service exception is caught before the general FacebookException, so its error
            // fields reach n. Other Facebook errors pass only the message.
            val error = e.b
            loginHandler.n(
                request,
                error.d,
                error.a(),
                error.b.toString(),
            )
        } catch (e: FacebookException) {
            loginHandler.n(request, null, e.message, null)
        }
    }
}
