/*
 * Packs several unrelated one-argument actions into one function type, picked by the integer kind
 * given at construction. Invoke casts its argument to the type that kind expects. It then either
 * mutates the argument and returns Unit, returns a changed copy, or delegates and returns the
 * result. A wrong argument type throws ClassCastException. Every kind other than 0 to 6 falls
 * through to the digit filter.
 */
package app.serialization2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.b_2
import androidx.navigation.NavOptionsBuilder
import app.countrycode.CountryCodeSheetState
import io.customer.messaginginapp.gist.presentation.GistSdk
import io.customer.messaginginapp.state.InAppMessagingState
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import l1.S_2
import l1.e0_2
import l1.m_2
import app.channel.f0_2

/** Runs one of several small lambdas, selected by [kind]. */
class ActionDispatcher(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The serializer is not stored; this constructor always selects kind 0.
     */
    constructor(serializer: ContextSerializer<*>) : this(0)

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as ClassSerialDescriptorBuilder

                p1.annotations = emptyList()
                return Unit
            }
            1 -> {
                p1 as NavOptionsBuilder
                p1.b = true
                return Unit
            }
            2 -> {
                p1 as CountryCodeSheetState
                return p1.copy(
                    isLoading = true,
                )
            }
            3 -> return GistSdk.b(p1 as InAppMessagingState)
            4 -> {
                val list = p1 as List<Any?>
                // A null first element throws NullPointerException, and the list needs at least
                // two elements.
                val text = (list[0] as String?)!!
                val stylesValue = list[1]
                val saver: f0_2 = S_2.j
                // A stored false or null means no styles were saved
                val styles = if (stylesValue == false || stylesValue == null) null
                else (saver.c as Function1<Any?, Any?>).invoke(stylesValue) as e0_2
                return m_2.b_2(text, styles, null)
            }
            5 -> {
                p1 as GraphicsLayerScope
                app.font2.T(1)
                return Unit
            }
            6 -> {
                p1 as SemanticsPropertyReceiver
                b_2.k(p1, 0)
                return Unit
            }
            else -> {
                p1 as String
                // Keeps only digit characters, so "+1 (23)" becomes "123".
                return p1.filter(Char::isDigit)
            }
        }
    }

}
