package com.renbero.msdk.ui.presentation

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer that handles drawer state changes based on activity lifecycle.
 * This class enforces the lifecycle rule that:
 * - The drawer must only open when the activity is ON_RESUME
 * - The drawer must be closed for any activity lifecycle event other than ON_RESUME
 *
 * @param scope The coroutine scope for drawer animations
 * @param drawerState Reference to the bottom drawer state
 */
@OptIn(ExperimentalMaterialApi::class)
class DrawerLifecycleObserver(
    private val scope: CoroutineScope,
    private val drawerState: Ref.ObjectRef<BottomDrawerState>
) : LifecycleEventObserver {

    /**
     * Each event launches its own coroutine, and none cancels another.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only open drawer when activity is RESUMED
                scope.launch {
                    // Wait 500 ms before expanding
                    delay(500)
                    // If the scope is cancelled during the delay, for example when the composable
                    // is disposed, this expand never runs.
                    if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        drawerState.element.expand()
                    }
                }
            }
            else -> {
                // Close drawer for any lifecycle event other than RESUMED
                scope.launch {
                    // This runs for every non-resume event, including ON_CREATE and ON_START
                    // delivered on registration.
                    drawerState.element.close()
                }
            }
        }
    }
}
