/*
 * Maps one untyped argument by kind into a new state or value. The results include state copies, a
 * float wrapper, a query-string fragment, builder settings and two library calls.
 */
package app.di

import androidx.compose.ui.semantics.b_2
import app.lambdas.MapCopier
import app.animation.Easings
import app.units.FloatValue
import app.net.QueryEncoder
import app.di2.DIContext
import app.secondphone.choose.ChooseByUiState
import app.crypto.UiState as CryptoUiState
import app.countrysearch.CountrySearchUiState
import com.renbero.msdk.core.di.CommonInjector
import app.lambdas.SemanticsScope

// Runs one of several small mappings, chosen by [kind].
class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.U(p1 as DIContext)
        1 -> { val a = p1 as CryptoUiState; a.copy(
            isLoading = false,
            isEndReached = false,
            error = null
        ) }
        // Applies the draft filter and closes the dialog; it pairs with InjectorFunction kind 2,
        // which copies the applied filter into the draft.
        2 -> { val c = p1 as ChooseByUiState; c.copy(
            verificationFilter = c.draftVerificationFilter,
            isFilterDialogVisible = false
        ) }
        3 -> { val z = p1 as SemanticsScope; b_2.i(z, 0); Unit }
        4 -> { val b = p1 as MapCopier.Builder; b.durationMillis = 1000; b.at(0.4f, 0).easing = Easings.standard; b.at(0.01f, 1000); Unit }
        5 -> FloatValue(p1 as Float)
        // Encodes the key and the value separately, so the joining = stays literal; a null value
        // gives only the encoded key, e.g. ("q", null) becomes "q".
        6 -> { val pair = p1 as Pair<*, *>; QueryEncoder.encode(pair.first as String, true) + (pair.second?.let { "=" + QueryEncoder.encode(it.toString(), true) } ?: "") }
        else -> { val a = p1 as CountrySearchUiState; a.copy(isLoading = true, errorMessage = null) }
    }
}
