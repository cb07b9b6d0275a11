/*
 * Picks one of nine conversions by kind: unpacking a z1.k_2, building a C.c_2 from composition
 * locals, a CommonInjector lookup, string wrapping, state copies, creating an l1.n0_2, mapping
 * coin subscriptions into a page with a hasMore flag, and detaching a player view.
 */
package app.lambdas

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import app.auth.verification.ConfirmUiState
import app.locale.unicodeWrap2
import app.subscriptions2.CoinSubscriptionDto
import app.subscriptions2.CoinSubscriptionsPageDto
import app.subscriptions2.parseDateMillis
import app.subscriptions2.toCardDto
import topup.subscriptions.TopUpSubscriptionsUiState
import com.velrato.core_network.data.responses.CoinSubscriptionsPageResponse
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.renbero.msdk.core.di.CommonInjector

class SubscriptionFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val packed = (it as z1.k_2).a
                // Same unpacking as ReplaceCardFunction kind 0, but for z1.k_2: the high half
                // becomes the first float and the low half the second.
                return A.l_2((packed shr 32).toInt().toFloat(), (packed and 4294967295L).toInt().toFloat())
            }
            1 -> {
                val c = it as l0.r_2
                // The Context and the z1.d_2 locals are cast as non-null. The C.u0_2.a local may
                // be missing, and then this branch returns null.
                val v = (c.g(AndroidCompositionLocals_androidKt.b) as Context)
                val d = (c.g(CompositionLocalsKt.h) as z1.d_2)
                val o = (c.g(C.u0_2.a) as C.t0_2?)
                val m = if (o != null) {
                    C.c_2(v, d, o.a, o.b)
                } else {
                    null
                }
                return m
            }
            2 -> {
                return CommonInjector.p(it as Un.g_2)
            }
            3 -> {
                val s = it as String
                return s.unicodeWrap2()
            }
            4 -> {
                val s = it as ConfirmUiState
                return s.copy(isResending = false)
            }
            5 -> {
                // A null string throws at !!.
                val s = it as String?
                return l1.n0_2(s!!)
            }
            6 -> {
                val s = it as TopUpSubscriptionsUiState
                return s.copy(isLoading = true)
            }
            7 -> {
                val r = it as CoinSubscriptionsPageResponse
                val items = (r.userSubscription ?: emptyList()).map { s ->
                    val price = s.coinBundle?.toDoubleOrNull()
                    CoinSubscriptionDto(
                        id = s.id,
                        provider = s.paymentProvider ?: "",
                        priceCents = price?.toInt(),
                        coins = price,
                        activated = s.isActive,
                        nextBillingDate = parseDateMillis(s.nextBillingDate),
                        card = s.card?.toCardDto()
                    )
                }
                val page = r.pagination
                return CoinSubscriptionsPageDto(
                    items = items,
                    hasMore = page != null && (page.currentPage * page.perPage) < page.total
                )
            }
            else -> {
                val o = it as StyledPlayerView
                // Clears the view's player so the view no longer refers to it.
                o.player = null
                return Unit
            }
        }
    }
}
