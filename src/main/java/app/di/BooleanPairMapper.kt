/*
 * Maps one value per call by kind. The branches pass a DI value to CommonInjector, report a crash
 * named by a string, clear loading flags on sign-in and main state, or rebuild TextOptions from a
 * saved pair.
 */
package app.di

import com.renbero.msdk.core.di.CommonInjector
import app.crash.CrashReporter
import app.signin.SignInUiState
import app.phone.validation.MainUiState
import app.text.StyleSavers
import app.text.TextMode
import app.text.TextOptions
import org.kodein.di.DI

class BooleanPairMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> CommonInjector.E(value as DI.b_2)
        1 -> Unit
        2 -> {
            val name = value as String
            // The name becomes the message of a new Throwable, and runCatching keeps any failure
            // inside the reporter from propagating.
            runCatching {
                CrashReporter.getInstance().report(Throwable(name))
            }
            Unit
        }
        3 -> with(value as SignInUiState) {
            copy(isLoading = false)
        }
        4 -> with(value as MainUiState) { copy(isLoading = false) }
        else -> {
            // Destructuring expects at least two elements, the save flag then the saved mode, and
            // throws if fewer are given.
            val (first, saved) = value as List<*>
            val shouldSave = first as Boolean
            // a saved false stands for a missing mode, which fails the not-null check
            val mode = (if (saved != false && saved != null) (StyleSavers.modeSaver.restore as (Any) -> Any?).invoke(saved) as TextMode? else null)!!
            TextOptions(mode.value, shouldSave)
        }
    }
}
