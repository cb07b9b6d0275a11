package app.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.navigation.requireRouteFromSavedState
import com.velrato.core.navigation.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The select-image dialog's view model: the dialog's route, the store its result goes to, and a
 * flag that lets only the first action through. When an action starts, the dialog is closed.
 */
@HiltViewModel
class SelectImageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val navigator: RouteNavigator,
    val resultStore: RouteResultStore
) : ViewModel() {
    val route: Route = savedStateHandle.requireRouteFromSavedState()
    var isActionHandled = false
    val actionStartListener = ActionStartListener { navigator.navigateUp() }

    fun interface ActionStartListener {
        fun onActionStarted()
    }
}
