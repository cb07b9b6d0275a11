/*
 * Sets the deeplink handler's resumed flag to true only when the splash emits Finish, and to false
 * for any other action or null. Either way, it then tries the pending deeplink.
 */
package com.velrato.app

import com.velrato.feature_splash.domain.SplashInteractor.SplashAction
import kotlinx.coroutines.flow.FlowCollector

class SplashStateCollector<T>(private val viewModel: MainActivityViewModel) : FlowCollector<SplashAction?> {

    override suspend fun emit(value: SplashAction?) {
        this.viewModel.deeplinkHandler.resumed = value is SplashAction.Finish
        this.viewModel.deeplinkHandler.dispatchPendingDeeplink()
    }
}
