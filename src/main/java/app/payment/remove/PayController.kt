/*
 * Sends a pay request to the interactor along with the current listener, which is null unless it
 * was set first.
 */
package app.payment.remove

import com.renbero.msdk.core.domain.interactors.pay.PayInteractor
import com.renbero.msdk.core.domain.interactors.pay.PayRequest
import com.renbero.msdk.ui.presentation.main.d_2

class PayController(val payInteractor: PayInteractor) {
    var listener: d_2? = null
    fun pay(request: PayRequest) {
        payInteractor.execute(request, listener)
    }
}
