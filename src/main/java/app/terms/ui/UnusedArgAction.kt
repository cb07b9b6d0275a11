/*
 * Serves as a two-argument callback whose branch is fixed by the constructor: the no-argument form
 * picks kind 1, and the Int form picks kind 0. Kind 0 renders TermsContent with the given Composer
 * and changedFlags(1). Both kinds return Unit.
 */
package app.terms.ui

import androidx.compose.runtime.Composer
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity
import com.twilio.audioswitch.AudioDevice
import recompose.changedFlags

class UnusedArgAction : Function2<Any?, Any?, Any?> {
    private val kind: Int

    constructor() {
        kind = 1
    }

    // Selects the recomposition callback; the argument itself is not used.
    constructor(@Suppress("UNUSED_PARAMETER") i: Int) {
        kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                TermsContent(changedFlags(1), composer)
            }
            else -> {
                val unused = p1 as List<*>
                val device = p2 as AudioDevice
                CallActivity.DEFAULT_VALUE
            }
        }
        return Unit
    }
}
