/*
 * Base view model that keeps one screen state in LiveData. dispatch passes an action to the
 * subclass's reduce and publishes the state it returns, viewState reads that state back, and
 * throttleClick drops taps.
 */
package app.ui3

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mvi.UiAction
import mvi.UiState

abstract class BaseViewModel<ViewState : UiState, ViewAction : UiAction>(initialState: ViewState) :
    ViewModel() {

    private var lastClickTime: Long = 0
    private val mutableState = MutableLiveData<ViewState>(initialState)
    val state: MutableLiveData<ViewState> = mutableState
    val viewState: ViewState get() = state.value ?: throw Exception("state cannot be null")

    abstract fun reduce(viewAction: ViewAction): ViewState

    fun dispatch(viewAction: ViewAction) {
        // LiveData's value setter must run on the main thread, so dispatch is for main-thread
        // callers.
        state.value = reduce(viewAction)
    }

    fun throttleClick(action: () -> Unit) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return

        action()
        // The time is stamped after action returns. For example, a run at 1000 ms blocks a tap at
        // 1400 ms (a 400 ms gap) and lets one through at 1700 ms.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
