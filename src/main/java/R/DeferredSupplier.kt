/*
 * Picks one action by the kind code and runs it on the captured source when invoked. Kind 0 reads
 * a list from an l0.l0_2 holder, kind 1 runs the manager's optional callback g, kind 2 returns the
 * fragment's required parent, and any other kind runs source as a no-argument block.
 */
package R

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderPhoneFragment

class DeferredSupplier(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val map = source as l0.l0_2?
                return if (map != null) {
                    // A null holder gives null, and the value read from it must be a List or null,
                    // or the cast throws ClassCastException.
                    val m = map.getValue()
                    m as List<*>?
                } else {
                    null
                }
            }
            1 -> {
                val state = source as TextFieldSelectionManager
                // When g is null nothing runs, but Unit is still returned, so callers cannot tell
                // the two cases apart.
                val callback = state.g
                callback?.invoke()
                return Unit
            }
            2 -> {
                val phoneFragment = source as HeaderPhoneFragment
                return phoneFragment.requireParentFragment()
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so a source that is not a () ->
                // Unit fails with ClassCastException.
                val block = source as () -> Unit
                block.invoke()
                return Unit
            }
        }
    }
}
