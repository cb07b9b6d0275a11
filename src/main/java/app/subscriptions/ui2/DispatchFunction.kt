package app.subscriptions.ui2

import I.N_2
import androidx.compose.runtime.Composer
import app.text.TextHolder

// Shared lambda body: kind 0 creates a value inside a replace group, any other kind reads a character of the holder's text.
class DispatchFunction(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Each kind casts its arguments differently. Kind 1 needs a TextHolder and an Int index, and
     * the wrong types throw ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val composer = first as Composer
            // The start and end group calls must stay paired around creating the value.
            composer.startReplaceGroup(-1263428531)
            val value = N_2(0)
            composer.endReplaceGroup()
            value
        }
        else -> {
            val m = first as TextHolder
            val index = second as Int
            m.text[index]
        }
    }
}
