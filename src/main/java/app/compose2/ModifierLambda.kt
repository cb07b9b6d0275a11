/*
 * A three-argument lambda chosen by kind. Kind 0 builds a composed modifier for a
 * TextFieldSelectionManager. It remembers a size state, a SelectionHandleAction provider keyed on
 * the manager and an A0.m_2 updater keyed on density, and hands provider and updater to f_2 and
 * ComposedModifierKt.a. Any other kind forwards field, value and flag to a CustomerField callback.
 */
package app.compose2

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import app.quavavo.SelectionHandleAction
import app.compose2.L_2
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import l0.l0_2

class ModifierLambda(private val delegate: Any, private val kind: Int) : am.n_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val manager = delegate as TextFieldSelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.Y(1980580247)
                val density = composer.M(CompositionLocalsKt.h) as z1.d_2
                // Remembered size state, starting at zero
                var sizeState = composer.D()
                val empty = Composer.Empty
                // Composer.Empty means this slot holds nothing remembered yet, so a state starting
                // at z1.n_2(0L) is created once and passed to composer.u.
                if (sizeState == empty) {
                    sizeState = androidx.compose.runtime.n_2.f(z1.n_2(0L))
                    composer.u(sizeState)
                }
                val size = sizeState as l0_2<Any?>
                val managerChanged = composer.F(manager)
                var valueProvider = composer.D()
                // Rebuilt when managerChanged is true or the slot is empty, so the provider never
                // keeps an old manager while sharing the same size state.
                if (managerChanged || valueProvider == empty) {
                    valueProvider = SelectionHandleAction(1, manager, size)
                    composer.u(valueProvider)
                }
                val provider = valueProvider as () -> Any?
                val densityChanged = composer.X(density)
                var sizeUpdater = composer.D()
                // The same pattern is keyed on density, so a new density yields a fresh updater
                // that writes to the same size state.
                if (densityChanged || sizeUpdater == empty) {
                    sizeUpdater = A0.m_2(2, density, size)
                    composer.u(sizeUpdater)
                }
                val updater = sizeUpdater as (Any?) -> Any?
                val onHandleDrag = L_2.a
                val factory = f_2(provider, updater)
                val result = ComposedModifierKt.a(modifier, InspectableValueKt.a, factory)
                composer.S()
                return result
            }
            else -> {
                val callback = delegate as am.n_2<CustomerField, String, Boolean, Unit>
                val field = p1 as CustomerField
                val value = p2 as String
                // Arguments are cast from Any? in callback order; a value of another type fails
                // with ClassCastException.
                val isInitialChange = p3 as Boolean
                callback.invoke(field, value, isInitialChange)
                return Unit
            }
        }
    }
}
