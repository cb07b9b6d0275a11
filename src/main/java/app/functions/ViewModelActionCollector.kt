package app.functions

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberContract
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel
import flow.FlowCollector

/** Forwards every collected action to [RenewNumberViewModel.handleAction]. */
class ViewModelActionCollector(
    val target: RenewNumberViewModel,
) : FlowCollector<RenewNumberContract.Actions> {
    override suspend fun emit(value: RenewNumberContract.Actions) {
        // emit returns only after handleAction does, so actions are handled one at a time in
        // emission order.
        target.handleAction(value)
    }
}
