/*
 * Bundles several one-argument functions into one class; each kind casts its argument and captured
 * value to fixed types, so a mismatched type throws ClassCastException when invoked.
 */
package app.hilt.fragment

import androidx.compose.material3.internal.ParentSemanticsNode
import app.phone.validation.MainUiState
import data.sqlite.DbConnection
import io.customer.messaginginapp.state.InAppMessagingState
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController
import render.requireOwnerNode
import semantics.SemanticsScope

// Several single-argument lambdas share this class; kind selects the body and captured is its one captured value.
class CapturingFunction(
    private val captured: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // A null captured recipient gives isNewMessage true, and any non-null string gives
            // false.
            val recipient = captured as String?
            (arg as UiState).copy(isNewMessage = recipient == null)
        }
        1 -> {
            val block = captured as () -> Any?
            arg as DbConnection
            block()
        }
        2 -> {
            val scope = captured as SemanticsScope
            val node = arg as ParentSemanticsNode
            node.isActive = true
            node.onSemantics(scope)
            // The node is marked active and given the scope before its owner refreshes, and this
            // body always yields false.
            requireOwnerNode(node).refreshSemantics()
            false
        }
        3 -> InlineInAppMessageViewController.handleStateChange(
            captured as InlineInAppMessageViewController,
            arg as InAppMessagingState,
        )
        else -> {
            // Every kind other than 0 to 3 lands here and replaces the items of a MainUiState.
            val items = captured as ArrayList<*>
            (arg as MainUiState).copy(items = items)
        }
    }
}
