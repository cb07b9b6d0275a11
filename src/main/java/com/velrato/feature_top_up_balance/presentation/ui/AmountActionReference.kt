/*
 * Wraps a TopUpAmountViewModel as a plain function value, so invoking it with an action forwards
 * that action to onAction.
 */
package com.velrato.feature_top_up_balance.presentation.ui

import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel

private class AmountActionReference(private val receiver: TopUpAmountViewModel) :
    (TopUpAmountAction) -> Unit {

    override fun invoke(action: TopUpAmountAction) {
        receiver.onAction(action)
    }
}
