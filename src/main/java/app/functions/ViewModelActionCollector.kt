/*
 * Passes each action emitted into the collector straight to the view model's handleAction, one
 * call per value, in emission order.
 */
package app.functions

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Forwards every collected action to [RenewNumberViewModel.handleAction]. */
internal class ViewModelActionCollector(
    val target: RenewNumberViewModel,
) : FlowCollector<RenewNumberActions> {
    override suspend fun emit(value: RenewNumberActions) {
        target.handleAction(value)
    }
}
