package com.velrato.core.data.repository

import app.model3.OperationState
import app.repository2.ProgressNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The Binance sign-in state (the binanceAuthRepository of StartBinanceAuthUseCase, HandleBinanceRedirectUseCase and
 * BinanceAuthUseCase): dismiss() marks the sign-in as started, navigate(code, error, description) takes the OAuth
 * redirect's result. Starts as an empty error, as the older BinanceSignInManager does.
 */
class BinanceAuthRepositoryImpl : ProgressNavigator {
    private val state = MutableStateFlow<OperationState>(OperationState.Error("", ""))

    override fun getState(): StateFlow<OperationState> = state.asStateFlow()

    /** The redirect carries a code on success, else an error and its description. */
    override fun navigate(code: String, error: String, errorDescription: String): Unit? {
        state.value = if (code.isNotEmpty()) OperationState.Success(code) else OperationState.Error(error, errorDescription)
        return Unit
    }

    override fun dismiss(): Unit? {
        state.value = OperationState.InProgress
        return Unit
    }
}
