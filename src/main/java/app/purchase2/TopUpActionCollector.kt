/*
 * Forwards each action collected from a flow straight to the top-up amount view model's
 * handleAction, in emission order.
 */
package app.purchase2

import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountContract
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel
import flows.FlowCollector

class TopUpActionCollector(
    private val viewModel: TopUpAmountViewModel
) : FlowCollector<TopUpAmountContract.Actions> {
    override suspend fun emit(value: TopUpAmountContract.Actions) {
        viewModel.handleAction(value)
    }
}
