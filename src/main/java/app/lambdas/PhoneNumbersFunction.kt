/*
 * Picks one of five conversions by kind: packing two float bit patterns, clearing a resend flag,
 * filling a MapCopier.Builder with a fixed rotation schedule, turning a phone-numbers response
 * into a page DTO, and inflating the video player layout.
 */
package app.lambdas

import android.content.Context
import android.view.LayoutInflater
import app.auth.verification.ConfirmUiState
import app.subscriptions2.SubscriptionPhoneDto
import app.subscriptions2.SubscriptionPhonesPageDto
import app.subscriptions2.parseDateMillis
import com.velrato.core_network.data.responses.UserPhoneNumbersResponse
import com.velrato.feature_esim_setup.databinding.ViewVideoPlayerBinding

class PhoneNumbersFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val o = it as A.l_2
                // Stores the raw IEEE bits of a in the high half and b in the low half. For
                // example, (1f, 0f) becomes 1065353216 shl 32.
                return I0.d_2((java.lang.Float.floatToRawIntBits(o.a).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(o.b).toLong() and 4294967295L))
            }
            1 -> {
                val s = it as ConfirmUiState
                return s.copy(isResending = false)
            }
            2 -> {
                val builder = it as MapCopier.Builder<Any?>
                // The builder's a field is the end time, and MapCopier.a adds it to the sorted
                // time list.
                builder.a = 6000
                // Only the first keyframe replaces the second field that putEntry set (A.E_2.c)
                // with k0.p_2.b.
                builder.putEntry(90f, 300).b = k0.p_2.b
                // The times come in pairs: each value is held for 1200 ms (300 to 1500, 1800 to
                // 3000 and so on), and then moves to the next value 90 higher over 300 ms, ending
                // at 360 at 6000.
                builder.putEntry(90f, 1500)
                builder.putEntry(180f, 1800)
                builder.putEntry(180f, 3000)
                builder.putEntry(270f, 3300)
                builder.putEntry(270f, 4500)
                builder.putEntry(360f, 4800)
                builder.putEntry(360f, 6000)
                return Unit
            }
            3 -> {
                val r = it as UserPhoneNumbersResponse
                val page = r.pagination
                // A null numbers list becomes an empty page. Both dates go through
                // parseDateMillis; the other fields are copied as they are.
                val items = (r.numbers ?: emptyList()).map { number ->
                    SubscriptionPhoneDto(
                        phone = number.phone,
                        countryCode = number.countryCode,
                        purchasedAt = parseDateMillis(number.purchasedAt),
                        expiredAt = parseDateMillis(number.expiredAt),
                        isExpired = number.isExpired,
                        autorenew = number.autorenew,
                        price = number.price,
                        subscriptionUserId = number.subscriptionUserId
                    )
                }
                // Without pagination, the page defaults to page 1 with total and perPage both 0.
                return SubscriptionPhonesPageDto(
                    items = items,
                    currentPage = page?.currentPage ?: 1,
                    total = page?.total ?: 0,
                    perPage = page?.perPage ?: 0
                )
            }
            else -> {
                val ctx = it as Context
                // Inflates with no parent and without attaching, and returns only the root view.
                return ViewVideoPlayerBinding.inflate(LayoutInflater.from(ctx), null, false).root
            }
        }
    }
}
