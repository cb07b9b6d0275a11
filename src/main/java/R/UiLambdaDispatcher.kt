/*
 * Picks one function by the kind code. Kinds 0 and 1 only check the argument's type and return
 * Unit, kind 2 sets the semantics key SemanticsProperties.h to Unit, kinds 3 and the default
 * return UI state copies with one field changed, kind 4 delegates to SseLifecycleManager.e, and
 * kind 5 restores a list of links through the saver l1.S_2.c.
 */
package R

import androidx.compose.ui.semantics.SemanticsProperties
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab
import esim.UiState as EsimUiState
import home.UiState
import io.customer.messaginginapp.gist.presentation.SseLifecycleManager
import io.customer.messaginginapp.state.InAppMessagingState

class UiLambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as q1.C_2
                return Unit
            }
            1 -> {
                p1 as L0.c_2
                return Unit
            }
            2 -> {
                val semanticsScope = p1 as j1.z_2
                val key = SemanticsProperties.h
                val result = Unit
                semanticsScope.a(key, result)
                return result
            }
            3 -> {
                val uiState = p1 as UiState
                // Only the selected tab changes, to Settings.
                val next = uiState.copy(selectedTab = SpHomeTab.Settings)
                return next
            }
            4 -> {
                val state = p1 as InAppMessagingState
                return SseLifecycleManager.e(state)
            }
            5 -> {
                val items = p1 as List<Any>
                val capacity = items.size
                val result = ArrayList<l1.b_2.d_2>(capacity)
                val saver = l1.S_2.c
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item: Any? = iterator.next()
                    // Items that are false or null are never passed to the saver.
                    val re = item == false || item == null
                    val next = if (!re) {
                        (saver.c as (Any?) -> l1.b_2.d_2?).invoke(item)
                    } else {
                        null
                    }
                    // Every item must restore to a non-null link: a false or null item, or a null
                    // result from the saver, throws NullPointerException here.
                    result.add(next!!)
                }
                return result
            }
            else -> {
                val state = p1 as EsimUiState
                // Only isLoading changes; the rest of the eSIM state is kept.
                val next = state.copy(isLoading = false)
                return next
            }
        }
    }
}
