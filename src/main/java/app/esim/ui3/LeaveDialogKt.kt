/*
 * Opens EsimSimpleDialog with onDismiss as its first argument and a variant 0 DialogSlotContent
 * body, then registers a restart lambda holding both callbacks.
 */
package app.esim.ui3

import J0.i0_2
import androidx.compose.runtime.Composer
import app.esim.ui2.EsimSimpleDialog
import app.camera.events.ContentLambda
import v0.e_2

import kotlin.Unit

fun LeaveDialog(onLeave: () -> Unit, onDismiss: () -> Unit, composer: Composer?, changed: Int) {
    val composer0 = composer!!.startRestartGroup(-722167382)
    val dirty = (if (composer0.changedInstance(onLeave)) 4 else 2) or changed or (if (composer0.changedInstance(onDismiss)) 32 else 16)
    // Unchanged callbacks give 2 and 16; with changed at 0 that is 18, which matches 0b10010, so
    // the body may be skipped.
    if (composer0.shouldExecute((dirty and 0b10011) != 0b10010, dirty and 1)) {
        EsimSimpleDialog(onDismiss, false, i0_2.g, false, 0f, 0f, null, e_2.b(1103946715, DialogSlotContent(0, onDismiss, onLeave), composer0), composer0, (dirty shr 3 and 0b1110) or 0x60001b0, 248)
    } else composer0.skipToGroupEnd()
    composer0.endRestartGroup()?.updateScope(ContentLambda(onLeave, changed, 1, onDismiss))
}
