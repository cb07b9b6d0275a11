/*
 * Bundles several one-argument callbacks into one Function1 whose kind decides how target and
 * argument are cast and used. Some branches forward the argument as an action, run a task on a
 * handler's thread, store a database handle or close a response body. Kinds 5 and 7 act as state
 * reducers: they return a copy of the previous UI state with fields recomputed from a view model.
 */
package app.secondphone.state

import android.os.Looper
import app.locale.formatUpToTwo
import app.phone.validation.MainUiState
import topup.subscriptions.TopUpSubscriptionsUiState
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneAction
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsContract
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel
import com.renbero.msdk.core.di.CommonInjector
import okhttp3.ResponseBody
import org.kodein.di.DI
import storage.DatabaseHandle
import tasks.TaskRunnable

class UnaryAction(val target: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * Kinds 5 and 7 return a new state and kind 1 returns whatever CommonInjector.X returns; the
     * other kinds return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> (target as SecondPhoneStatesFragment).let { self ->
                self.viewModel.onAction(SecondPhoneAction.OnSearchQueryChange(arg as String))
                Unit
            }
            1 -> CommonInjector.X(target as CommonInjector, arg as DI.d_2)
            2 -> (target as QuavaVoViewModel).let { vm ->
                vm.onAction(QuavaVoActions.OnUnlimitedDurationSelected(arg as Int))
                Unit
            }
            3 -> (target as androidx.compose.foundation.text.contextmenu.internal.a_2).let { gate ->
                @Suppress("UNCHECKED_CAST")
                val task = arg as Function0<Unit>
                val host = gate.a
                val handler = host.handler
                // Run directly when already on the view's thread, otherwise post to it
                if (handler?.looper == Looper.myLooper()) {
                    task.invoke()
                } else {
                    // With a null handler, the task runs directly only on a thread without a
                    // Looper, since both sides are then null; on any other thread nothing is
                    // posted and the task does not run.
                    host.handler?.post(TaskRunnable(task, 1))
                }
                Unit
            }
            4 -> (target as androidx.room.i_2).let { facade ->
                facade.h = arg as DatabaseHandle
                Unit
            }
            5 -> (target as SecondPhoneMainViewModel).let { vm ->
                val prev = arg as MainUiState
                // Both lists are rebuilt from the view model's current phones through mapToPhones,
                // replacing what prev held; every other field of prev is kept.
                val active = vm.activePhones.map { vm.mapToPhones(it) }
                val expired = vm.expiredPhones.map { vm.mapToPhones(it) }
                prev.copy(activeNumbers = active, expiredNumbers = expired)
            }
            6 -> (target as ResponseBody).let { body ->
                arg as Throwable?
                body.close()
                Unit
            }
            else -> (target as TopUpSubscriptionsViewModel).let { vm ->
                val current = arg as TopUpSubscriptionsUiState
                // With no current status the balance is formatted from 0.0. The tab switches to
                // IN_APP only when the route has a selection; otherwise the current tab is kept.
                val p = vm.userStatusUseCase.store.currentStatus()
                current.copy(
                    balance = (if (p != null) p.balance else 0.0).formatUpToTwo(),
                    selectedTab = if (vm.route.selection != null) {
                        TopUpSubscriptionsContract.Tab.IN_APP
                    } else {
                        current.selectedTab
                    },
                )
            }
        }
    }
}
