package app.storage

import app.model3.SecondPhone
import app.plan.details.PlanScreenUiState

internal class FlagUpdater(val flag: Boolean, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 sets sms on a phone entry; every other kind sets isLoading on a plan state.
        return when (kind) {
            0 -> {
                val secondPhone = p1 as SecondPhone
                secondPhone.copy(sms = flag)
            }
            else -> {
                val planUiState = p1 as PlanScreenUiState
                planUiState.copy(isLoading = flag)
            }
        }
    }
}
