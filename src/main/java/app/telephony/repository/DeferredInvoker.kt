/*
 * Implements a no-argument function whose result is chosen by an integer fixed at construction.
 * Each invoke casts the receiver to the type that branch expects and computes the value again, and
 * any id outside 0 to 3 takes the URL branch.
 */
package app.telephony.repository

import android.content.Context
import app.navigation.requireRouteFromFragment
import app.telephony.di.TelephonyComponent
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.feature_auth.presentation.verification.VerificationCodeFragment
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexIncomingCallService
import com.velrato.feature_top_up_balance.presentation.TopUpBalanceFragment
import io.ktor.http.Url

// Shared lazy value producer; `id` selects which value is computed from `receiver`.
class DeferredInvoker(
            private val receiver: Any,
            private val id: Int,
        ) : () -> Any? {

            override fun invoke(): Any? {
                return when (id) {
                    0 -> {
                        // Id 0 passes the service's application context, not the service itself,
                        // into the component lookup.
                        val context: Context = receiver as MelbevexIncomingCallService
                        (Fg.V_2.b(TelephonyComponent::class.java, context.applicationContext) as TelephonyComponent)
                            .incomingCallDependency()
                    }

                    1 -> (receiver as androidx.compose.foundation.pager.f_2).k()

                    // A wrong receiver type or route type makes these casts throw
                    // ClassCastException.
                    2 -> requireRouteFromFragment(receiver as VerificationCodeFragment) as AuthRoute.VerificationCode

                    3 -> requireRouteFromFragment(receiver as TopUpBalanceFragment) as TopUpBalanceRoute.TopUpBalance

                    else -> {
                        // Encoded password part of the URL string (between "scheme://user:" and "@")
                        val url = receiver as Url
                        val urlString = url.toString()
                        val password = url.password
                        when {
                            password == null -> null
                            password.isEmpty() -> ""
                            else -> urlString.substring(
                                urlString.indexOf(':', url.protocol.name.length + 3) + 1,
                                urlString.indexOf('@')
                            )
                        }
                    }
                }
            }
        }
