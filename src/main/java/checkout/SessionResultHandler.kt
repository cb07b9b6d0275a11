/*
 * Takes a session action and writes its payment outcome into the token store under that session's
 * id.
 */
package checkout

import app.payment3.PaymentOutcome
import app.repository2.TokenStore
import app.usecase.UseCase2

class SessionResultHandler(
    val checkoutResults: TokenStore
) : UseCase2<SessionResultHandler.SessionAction, Unit> {

    sealed interface SessionAction {
        data class Session(
            val sessionId: String,
            val result: PaymentOutcome
        ): SessionAction
    }

    override fun invoke(param: SessionAction) {
        // Session is the only subtype declared in the sealed interface, so this cast is expected
        // to hold. Any other implementation would throw ClassCastException.
        param as SessionAction.Session
        handleResult(param)
    }

    fun handleResult(param: SessionAction.Session) {
        // The session id is the key and the outcome is the stored value.
        checkoutResults.storePage(param.sessionId, param.result)
    }
}
