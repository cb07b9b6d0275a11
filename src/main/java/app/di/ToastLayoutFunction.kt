/*
 * Applies a captured value to one more argument by kind. The branches are an injector call, a long
 * toast shown from a call activity, a q_2 call, rebuilding an auth session, setting a country-code
 * error from a resource string, a GistSdk call, or a membership test on a captured collection.
 */
package app.di

import android.widget.Toast
import androidx.compose.ui.layout.q_2
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity
import com.renbero.msdk.core.di.CommonInjector
import io.customer.messaginginapp.gist.presentation.GistSdk
import app.di2.DIContext
import app.dto.AuthSessionDto
import app.countrycode.CountryCodeViewModel
import app.countrycode.CountryCodeUiState
import app.lambdas.OffsetNames

// Runs one of several small callbacks on [captured], chosen by [kind].
class ToastLayoutFunction(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.L(captured as CommonInjector, p1 as DIContext)
        1 -> { val activity = captured as CallActivity; Toast.makeText(activity, p1 as String, Toast.LENGTH_LONG).show(); Unit }
        2 -> { val q = captured as q_2; val a = p1 as q_2.a_2; q_2.a_2.r(a, q, 0, 0); Unit }
        // Works like PhoneNumberMappingFunction kind 1, but also clears displayName.
        3 -> { val s = captured as String; val f = p1 as AuthSessionDto; f.copy(token = s, flags = 0, createdAt = null, displayName = null) }
        4 -> { val g = captured as CountryCodeViewModel; val d = p1 as CountryCodeUiState; d.copy(error = OffsetNames.create(g.resources.getString(2131886687), false)) }
        5 -> GistSdk.c(captured as GistSdk, p1 as Boolean)
        else -> (captured as Collection<*>).contains(p1)
    }
}
