/*
 * Base view model that is also a coroutine scope: its coroutines run on the main thread, and the
 * SupervisorJob lets one child fail without cancelling its siblings or the scope.
 */
package com.synevik.library.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel(), CoroutineScope {
    // One job for the whole view model, so that cancel() in onCleared reaches the launched coroutines
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onCleared() {
        cancel()
    }
}
