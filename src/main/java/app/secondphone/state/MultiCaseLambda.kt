/*
 * Single-argument callback with three cases chosen by selector. It sends a state click to the
 * second-phone fragment's view model, collects the o value of each node visited during a tree
 * traversal, or marks calls unavailable on a call state. The traversal case creates its list
 * inside the captured ref on the first hit and appends to it after that.
 */
package app.secondphone.state

import L.M0_2
import L.d0_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneAction
import kotlin.jvm.internal.Ref
import app.model3.SecondPhone
import app.phonedial.CallUiState

class MultiCaseLambda(@JvmField val captured: Any?, @JvmField val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val fragment = captured as SecondPhoneStatesFragment
                val s = p1 as String
                fragment.viewModel.handleAction(SecondPhoneAction.OnStateClick(s))
                Unit
            }
            1 -> {
                val ref = captured as Ref.ObjectRef<MutableList<d0_2>?>
                val prefetchState = (p1 as M0_2).o
                val list = ref.element
                if (list != null) list.add(prefetchState) else ref.element = mutableListOf(prefetchState)
                // The traversal skips the descendants of each visited node but goes on to its
                // siblings, so only the outermost matching nodes are collected.
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                val phone = captured as SecondPhone
                val uiState = p1 as CallUiState
                // voice false gives isCallsUnavailable true, and voice true gives false.
                uiState.copy(isCallsUnavailable = !phone.voice)
            }
        }
    }
}
