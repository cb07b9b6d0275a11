/*
 * Maps by kind: CommonInjector binding, coupon loading, marking confirmation, restoring a
 * ListResult from saved entries, narrowing a context element to a dispatcher, or clearing loading.
 */
package app.di

import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding
import app.coupon.withLoading
import app.plan.details.PlanScreenUiState
import app.auth.verification.ConfirmUiState
import app.coroutines.CoroutineDispatcher
import app.list.ListEntry
import app.list.ListResult
import app.text.ListSavers
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import kotlin.coroutines.CoroutineContext

class ListMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> CommonInjector.v(value as ContextBinding<*>)
        1 -> with(value as PlanScreenUiState) {
            // Only the coupon input changes, switched to its loading form via withLoading.
            copy(couponInput = couponInput.withLoading())
        }
        // Marks confirmation in progress; every other field of the confirm state is copied
        // unchanged.
        2 -> with(value as ConfirmUiState) {
            copy(isConfirming = true)
        }
        // Every saved entry must restore to a value; a saved false stands for a missing one
        3 -> (value as List<*>).map { item ->
            (if (item != false && item != null) (ListSavers.entrySaver.restore as (Any) -> Any?).invoke(item) as ListEntry? else null)!!
        }.let { ListResult(it) }
        // Returns the element when it is a CoroutineDispatcher, otherwise null rather than
        // throwing.
        4 -> (value as CoroutineContext.Element) as? CoroutineDispatcher
        else -> (value as UiState).copy(isLoading = false)
    }
}
