/*
 * Adapts the view model to a Flow collector: each Actions value emitted into it is passed straight
 * to the view model's handleAction, in emission order.
 */
package app.phone.validation

import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainContract
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ActionsCollector(private val viewModel: SecondPhoneMainViewModel):
    FlowCollector<SecondPhoneMainContract.Actions> {
    override suspend fun emit(value: SecondPhoneMainContract.Actions) {
        viewModel.handleAction(value)
    }
}
