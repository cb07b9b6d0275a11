/*
 * Maps one argument to one result per kind. It turns floats into animation vectors, toggle states
 * into enabled copies, creation extras into a screen view model, and language tags into a locale
 * holder.
 */
package app.lambdas

import com.renbero.msdk.core.di.CommonInjector
import di.Module
import forms.FormState
import java.util.Locale
import localization.LocaleHolder
import screens.ScreenViewModel
import toggles.ToggleState
import viewmodel.CreationExtras

class ValueMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> { val f = p as Float; AnimationVector1D(f) }
        1 -> CommonInjector.q(p as Module)
        2 -> ScreenViewModel(androidx.lifecycle.N_2.a(p as CreationExtras))
        3 -> ToggleState.withEnabled(p as ToggleState, true)
        4 -> { val a = p as FormState; FormState.copy(a, null, null, false, false, null, 0, 59) }
        else -> {
            val s = p as String
            val locale = Locale.forLanguageTag(s)
            // A malformed tag such as "en_US" parses to the undetermined locale; the warning is
            // printed, but a holder for that locale is still returned.
            if (locale.toLanguageTag() == "und") {
                System.err.println("The language tag $s is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
            }
            LocaleHolder(locale)
        }
    }
}
