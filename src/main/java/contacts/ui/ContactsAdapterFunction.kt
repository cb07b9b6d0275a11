/*
 * Adapts two kinds of work to one three-argument function chosen by spec. With spec 0 it composes
 * a large title for a UiState in a top-bar slot. Any other value forwards a customer field, a text
 * and a flag to a wrapped Function3. Arguments are cast without checks, so a spec that does not
 * match block, or arguments of other types, raise ClassCastException. Both branches return Unit.
 */
package contacts.ui

import I.M0_2
import androidx.compose.runtime.Composer
import app.contacts.ui2.WidgetsKt
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import contact.fragment.UiState
import kotlin.jvm.functions.Function3

/**
 * When spec is 0, block is a UiState whose title is drawn. Any other spec treats block as a
 * Function3 and passes the three arguments to it.
 */
class ContactsAdapterFunction(
    @JvmField val block: Any?,
    @JvmField val spec: Int,
) : Function3 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (spec) {
            0 -> {
                val state = block as UiState
                val topBarScope = o1 as M0_2
                val composer = o2 as Composer
                var changed = o3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.X(topBarScope)) 4 else 2
                }
                // The second argument is false only when changed masked with 0x13 equals 18:
                // changed 18 gives false, 19 gives true.
                if (composer.t(changed and 1, (changed and 0x13) != 18)) {
                    WidgetsKt.LargeTitle(topBarScope, state.title, composer, changed and 0xe)
                } else {
                    composer.O()
                }
                return Unit
            }
            else -> {
                val callback = block as Function3
                val field = o1 as CustomerField
                val value = o2 as String
                val flag = o3 as Boolean
                callback.invoke(field, value, flag)
                return Unit
            }
        }
    }
}
