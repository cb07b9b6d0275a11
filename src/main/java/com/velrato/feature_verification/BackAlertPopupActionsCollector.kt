/*
 * Turns results of the back alert popup into verification process actions. backAlertPopupActions
 * builds a flow that observes that popup's navigation results and collects them through
 * BackAlertPopupActionsCollector. The collector maps each result to an action and emits it into
 * the outer flow's collector.
 */
package com.velrato.feature_verification

import app.nav.result.NavigationResult
import com.velrato.core.navigation.args.PopupResultArgs
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import app.nav.result.RouteNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class BackAlertPopupActionsCollector<T>(
    private val downstream: FlowCollector<VerificationProcessAction>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a NavigationResult throws
        // ClassCastException.
        val navigationResult = value as NavigationResult
        val action = when {
            navigationResult is NavigationResult.Dismissed -> VerificationProcessAction.OnBackPopupDismissed
            // Start maps to staying and End maps to closing. Any other value or result kind emits
            // nothing.
            navigationResult is NavigationResult.Value && navigationResult.value == PopupResultArgs.Start -> VerificationProcessAction.OnBackPopupStayClick
            navigationResult is NavigationResult.Value && navigationResult.value == PopupResultArgs.End -> VerificationProcessAction.OnBackPopupCloseClick
            else -> null
        }
        if (action != null) {
            downstream.emit(action)
        }
    }
}

// The results of the back alert popup ("verification_back_popup") as verification process actions.
fun RouteNavigator.backAlertPopupActions(): Flow<VerificationProcessAction> = flow {
    observeResult("verification_back_popup").collect(BackAlertPopupActionsCollector<Any?>(this))
}
