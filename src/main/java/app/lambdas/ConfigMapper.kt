/*
 * Each instance runs one kind-selected branch: it unpacks a Long into two floats, adjusts UI state
 * flags, sets three fields on an OkHttpClient.Builder, or forwards the input to other helpers.
 */
package app.lambdas

import A.l_2
import androidx.compose.ui.semantics.b_2
import com.renbero.msdk.core.di.CommonInjector
import okhttp3.OkHttpClient

class ConfigMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Reverses the packing: the high 32 bits become the first float and the low 32 bits the
        // second.
        0 -> (p1 as I0.j_2).let { l_2(Float.fromBits((it.a shr 32).toInt()), Float.fromBits((it.a and 0xffffffffL).toInt())) }
        1 -> (p1 as Long).let { }
        2 -> CommonInjector.n(p1 as Un.g_2)
        3 -> (p1 as app.ui.UiState).copy(isBinanceLoading = true)
        // For example, low bits of f equal to 10 and b() equal to 4 give q1.e_2(6, 0). A null b()
        // yields null.
        4 -> (p1 as app.compose2.X_2).let { state -> state.b()?.let { q1.e_2((((state.f and 0xffffffffL).toInt()) - (it.toInt())), 0) } }

        5 -> (p1 as app.auth.ui.UiState).copy(isLoading = false)
        6 -> (p1 as OkHttpClient.Builder).let {
        it.i = false
        it.j = false
        it.f = true
    }

        7 -> w1.f_2.c_2(p1 as Int)
        8 -> (p1 as app.contacts.ContactSearchUiState).copy(query = "", isLoading = false)
        else -> {
            b_2.c(p1 as j1.z_2)
            Unit
        }
    }
}
