/*
 * One Function1 that dispatches on kind. Some branches perform an action and return Unit: they
 * forward events, show toasts or dispatch view-model actions. Others return a copied UI state:
 * sign-up password, FAQ embedding, header search reset or phone options. The last closes storage
 * after a failure.
 */
package app.ui.adapters

import androidx.datastore.core.c_2
import app.auth.signup.SignUpState
import app.hilt.fragment.PhoneOptionsViewModel
import app.hilt.fragment.UiState
import app.hilt.fragments.FaqUiState
import app.secondphone.choose.ChooseByAction
import app.secondphone.home.HeaderState
import app.sources.SourceEvent
import app.storage.FailureState
import app.storage.StorageConnection
import app.swipe.HtmlLinesKt
import app.swipe.FragmentToastsKt
import app.tracking.TrackingEvent
import com.velrato.core.navigation.args.SecondPhoneOptionArgs
import com.velrato.core.ui.widgets.OptionsBottomSheetAction
import com.velrato.feature.manage_subscriptions.api.ui.manage_subscriptions.ManageSubscriptionsFragment
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
import com.velrato.feature.second_phone.internal.ui.choose_by.country.CountryAction
import com.velrato.feature_auth.presentation.signup.SignUpAction
import com.velrato.feature_support.presentation.FaqAction

// kind selects which of the merged lambda bodies runs.
class ActionAdapter(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The received source event is rebuilt as a tracking event with the same type, key
                // and value.
                val dispatcher = target as EventDispatcher
                val source = p1 as SourceEvent.Received
                val event = TrackingEvent.Received(source.type, source.key, source.value)
                // Locking on the dispatcher means two events handled through this path never run
                // handleEvent at the same time.
                synchronized(dispatcher) {
                    dispatcher.handleEvent(event)
                }
                Unit
            }
            1 -> {
                val callback = target as Function1<OptionsBottomSheetAction, Any?>
                callback.invoke(p1 as OptionsBottomSheetAction)
                Unit
            }
            2 -> {
                // Returns a new state with only the password replaced by the action's value.
                val action = target as SignUpAction.OnPasswordChanged
                (p1 as SignUpState).copy(password = action.value)
            }
            3 -> {
                val action = target as FaqAction.OnArgsReceived
                val state = p1 as FaqUiState
                val embedded = action.embeddedInTabs
                // The copy is positional: embedded true gives (false, true), and embedded false
                // gives (true, false).
                state.copy(!embedded, embedded)
            }
            // Clears the query and closes search in one copy.
            4 -> (p1 as HeaderState).copy(searchQuery = "", isSearchActive = false)
            5 -> {
                val fragment = target as ManageSubscriptionsFragment
                // The text goes through linesToHtml with both flags false before it is shown.
                FragmentToastsKt.showSuccess(fragment, HtmlLinesKt.linesToHtml(p1 as String, false, false))
                Unit
            }
            6 -> {
                val fragment = target as SecondPhoneChooseByFragment
                val query = p1 as String
                // Search mode is entered before the query is sent to the countries view model.
                fragment.chooseByViewModel.dispatch(ChooseByAction.EnterSearch)
                fragment.countriesViewModel.dispatch(CountryAction.CountriesScreenClick(query))
                Unit
            }
            7 -> {
                val viewModel = target as PhoneOptionsViewModel
                val state = p1 as UiState
                val route = viewModel.route
                // Options keep a fixed order: with canRenew true, hasTitle false and
                // canDeleteNumber true, the list is ChangeTitle, Renew, Settings, DeleteNumber.
                val options = buildList {
                    add(SecondPhoneOptionArgs.Option.ChangeTitle)
                    if (route.canRenew) {
                        add(SecondPhoneOptionArgs.Option.Renew)
                    }
                    add(SecondPhoneOptionArgs.Option.Settings)
                    if (route.hasTitle) {
                        add(SecondPhoneOptionArgs.Option.DeleteTitle)
                    }
                    if (route.canDeleteNumber) {
                        add(SecondPhoneOptionArgs.Option.DeleteNumber)
                    }
                }
                state.copy(options = options, hasTitle = route.hasTitle)
            }
            else -> {
                // Publishes the failure, if any, and closes the connection once it was created.
                val store = target as c_2
                // The connection value is read only after isInitialized returns true.
                val connection = store.j
                val cause = p1 as Throwable?
                if (cause != null) {
                    // A null cause skips publishing, but the connection is still closed.
                    store.h.b(FailureState(cause))
                }
                if (connection.isInitialized()) {
                    (connection.value as StorageConnection).close()
                }
                Unit
            }
        }

    }

}
