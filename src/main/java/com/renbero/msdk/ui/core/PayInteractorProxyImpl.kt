/*
 * Forwards each pay request to PayInteractor, passing the current viewModel as the second
 * argument.
 */
package com.renbero.msdk.ui.core

import com.renbero.msdk.core.domain.interactors.pay.PayInteractor
import com.renbero.msdk.core.domain.interactors.pay.PayRequest
import com.renbero.msdk.ui.presentation.main.MainViewModel

internal class PayInteractorProxyImpl(private val interactor: PayInteractor) : PayInteractorProxy {

    /**
     * Read on every pay call, so if it is still null, null is passed on.
     */
    var viewModel: MainViewModel? = null

    fun pay(request: PayRequest) {
        interactor.execute(request, viewModel)
    }
}
