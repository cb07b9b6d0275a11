/*
 * Base of the MVI view models: one immutable state held in LiveData, changed only by dispatching
 * an action that reduce maps to the next state.
 */
package com.velrato.lib_android_base

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState

abstract class BaseViewModel<ViewState : MviViewState, ViewAction : MviAction>(initialState: ViewState) :
    ViewModel() {

    private var lastClickTime: Long = 0
    private val mutableState = MutableLiveData(initialState)
    val state: LiveData<ViewState> = mutableState

    /** The current state; the LiveData never holds null. */
    val viewState: ViewState get() = mutableState.value ?: throw IllegalStateException("state cannot be null")

    abstract fun reduce(viewAction: ViewAction): ViewState

    fun dispatch(viewAction: ViewAction) {
        mutableState.value = reduce(viewAction)
    }

    /** Runs action unless the last one ran less than 600 ms ago. */
    fun throttleClick(action: () -> Unit) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
