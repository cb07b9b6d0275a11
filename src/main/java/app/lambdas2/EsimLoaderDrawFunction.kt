/*
 * Holds four unrelated functions, chosen by caseIndex. Case 0 runs inside a CacheDrawScope. From
 * the shorter side of the area it sizes a centred rectangle, builds one gradient per spinner
 * segment, and lays out an "e"/"SIM" title and a "PLUS" subtitle with measurer. It hands all of
 * this to EsimLoaderBackgroundFunction, which draws each frame from the animatable. Case 1 reduces
 * typed text to digits and reports changes, case 2 puts a coupon error message into the purchase
 * state, and the last case reacts when a given file name arrives.
 */
package app.lambdas2

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.draw.CacheDrawScope
import app.coupon.withError
import app.esim.theme.AppColors
import app.esim.theme.Typography
import app.model3.Result2
import app.purchase2.CoinPurchaseUiState
import com.velrato.core.ui.compose.animation.spinnerSegments
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel
import kotlin.text.r_2

/**
 * Function whose behaviour is selected by [caseIndex]; [first] and [second] hold the captured values.
 */
class EsimLoaderDrawFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val measurer = first as l1.f0_2
                val animatable = second as Animatable<*, *>
                val scope = p1 as CacheDrawScope
                // min is the shorter of the two packed dimensions; for example, a 256 by 400 area
                // gives 256, and every size below scales with it.
                val min = Math.min(
                    Float.fromBits((scope.a.c() shr 32).toInt()),
                    Float.fromBits((scope.a.c() and 0xffffffffL).toInt()),
                )
                val result: G0.j_2
                if (min <= 0f) {
                    // A zero or negative shorter side skips layout and drawing, because
                    // NetworkConfigFunction(0) only casts its argument.
                    result = scope.b(NetworkConfigFunction(0))
                } else {
                    val centerX = Float.fromBits((scope.a.c() shr 32).toInt()) / 2f
                    val centerY = Float.fromBits((scope.a.c() and 0xffffffffL).toInt()) / 2f
                    val center = (centerX.toRawBits().toLong() shl 32) or
                        (centerY.toRawBits().toLong() and 0xffffffffL)
                    // One unit is 1/128 of min; for min 256, a unit of 2 gives a 200.24 by 91.8
                    // rectangle whose top-left, around centre (128, 200), is (27.88, 154.1).
                    val unit = min / 128f
                    val rectWidth = 100.12f * unit
                    val rectHeight = unit * 45.9f
                    val centerXBits = (center shr 32).toInt()
                    val centerXValue = Float.fromBits(centerXBits)
                    val halfWidth = rectWidth / 2f
                    val centerYBits = (center and 0xffffffffL).toInt()
                    val rectTop = Float.fromBits(centerYBits) - rectHeight / 2f
                    val rectOffset = ((centerXValue - halfWidth).toRawBits().toLong() shl 32) or
                        (rectTop.toRawBits().toLong() and 0xffffffffL)
                    val rectSize = (rectWidth.toRawBits().toLong() shl 32) or
                        (rectHeight.toRawBits().toLong() and 0xffffffffL)

                    // One horizontal gradient per spinner segment, spanning the rectangle's width
                    val brushes = ArrayList<J0.x0_2>()
                    // Brushes are added in segment order, so brushes[i] pairs with segment i when
                    // the background function draws layouts[i].
                    for (segment in spinnerSegments) {
                        val colors = listOf(J0.i0_2(segment.startColor), J0.i0_2(segment.endColor))
                        val startX = Float.fromBits(centerXBits) - halfWidth
                        val start = (startX.toRawBits().toLong() shl 32) or
                            (Float.fromBits(centerYBits).toRawBits().toLong() and 0xffffffffL)
                        val endX = Float.fromBits(centerXBits) + halfWidth
                        val end = (endX.toRawBits().toLong() shl 32) or
                            (Float.fromBits(centerYBits).toRawBits().toLong() and 0xffffffffL)
                        brushes.add(J0.x0_2(colors, null, start, end))
                    }

                    val builder = l1.b_2.b_3()
                    // Each h call is closed in a finally by f with the index that h returned, so
                    // the style range ends even if c throws; "e" takes its size from 0.1 of min
                    // and "SIM" from 0.175 of min.
                    val smallIndex = builder.h(
                        l1.X_2(
                            0L, scope.W(min * 0.1f), null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, null, 65533,
                        ),
                    )
                    try {
                        builder.c("e")
                    } finally {
                        builder.f(smallIndex)
                    }
                    val largeIndex = builder.h(
                        l1.X_2(
                            0L, scope.W(0.175f * min), null, null, null, null, null, 0L, null,
                            null, null, 0L, null, null, null, 65533,
                        ),
                    )
                    try {
                        builder.c("SIM")
                    } finally {
                        builder.f(largeIndex)
                    }
                    val text = builder.i()
                    val fontFamily = Typography.fontFamily
                    val fontWeight = androidx.compose.ui.text.font.l_2.o
                    val titleSpacing = Wa.a_2.q(8589934592L, -0.045f)
                    val titleColor = AppColors.title
                    val title = l1.f0_2.b(
                        measurer, text,
                        l1.j0_2(titleColor, 0L, fontWeight, fontFamily, titleSpacing, 0, 0L, null, 0, 16777050),
                        false, 0, 0L, null, null, null, 2044,
                    )
                    // The "PLUS" size comes from 0.056 of min, which is 14.336 for min 256.
                    val plusSize = scope.W(0.056f * min)
                    val plusSpacing = Wa.a_2.q(8589934592L, 0.1f)
                    val plusColor = AppColors.accent
                    val plus = l1.f0_2.a(
                        measurer, "PLUS",
                        l1.j0_2(plusColor, plusSize, fontWeight, fontFamily, plusSpacing, 0, 0L, null, 0, 16777048),
                        0, 0L, 1020,
                    )
                    val labels = TitleSubtitle(title, plus)
                    // min is passed on as scale, which shifts the title and subtitle vertically in
                    // every frame.
                    result = scope.b(
                        EsimLoaderBackgroundFunction(animatable, labels, center, min, brushes, rectOffset, rectSize),
                    )
                }
                result
            }
            1 -> {
                val current = first as String
                val onChanged = second as (String) -> Unit
                val raw = p1 as String
                val digits = r_2.G(6, raw.filter { it.isDigit() })
                // The callback fires only when the filtered digits differ from current, so an
                // unchanged value triggers nothing.
                if (digits != current) {
                    onChanged(digits)
                }
                Unit
            }
            2 -> {
                val result = first as Result2<*>
                val model = second as TopUpAmountViewModel
                p1 as CoinPurchaseUiState
                val couponInput = p1.couponInput
                val resources = model.resources
                // A Failure that carries its own message shows that message; a Failure without one
                // falls back to one string resource, and any other result uses a second one.
                val message = if (result is Result2.Failure) {
                    result.message ?: resources.getString(2131886289)
                } else {
                    resources.getString(2131886290)
                }
                p1.copy(couponInput = couponInput.withError(message))
            }
            else -> {
                val file = first as java.io.File
                val channel = second as pn.m_2
                // Only a name equal to the file's name passes Unit and the channel to b_2.b; any
                // other name returns Unit with no effect.
                if ((p1 as String) == file.getName()) {
                    kotlinx.coroutines.channels.b_2.b(Unit, channel)
                }
                Unit
            }
        }
}
