/*
 * A single function object whose body is chosen by index. Each branch casts p1 to its own type, so
 * a mismatched index and argument throws ClassCastException.
 */
package app.verification.ui

import android.content.Context
import android.content.ContextWrapper
import app.auth.signup.SignUpState
import app.model2.SubscriptionInfo
import app.textinput.TextInputUiState
import com.renbero.msdk.core.network.networkConfiguration.m

class IndexedFunction1<in T : Any, out R : Any?>(val index: Int) : (T) -> R {
    /**
     * Index 3 yields null for a Context that is not a ContextWrapper. Indexes above 6 test for an
     * ASCII digit: ':' directly follows '9', so '5' gives true and ':' gives false.
     */
    override fun invoke(p1: T): R = when(index) {
        0 -> (p1 as AddressUiState).copy(isLoading = false) as R
        1 -> m(p1 as io.ktor.client.plugins.websocket.b_2.a_2) as R
        2 -> Unit as R
        3 -> ((p1 as Context) as? ContextWrapper)?.baseContext as R
        4 -> (p1 as SubscriptionInfo).phone?.takeIf { it.group.code == p1.route.code } as R
        5 -> (p1 as SignUpState).copy(isContinueBtnEnabled = false) as R
        6 -> (p1 as TextInputUiState).copy() as R
        else -> ('0' <= (p1 as Char) && p1 < ':') as R
    }
}
