/*
 * Acts as one function object whose behaviour is picked by kind, with payload and argument cast to
 * that kind's types. Kind 0 draws a drawable centred in a draw scope, and kind 1 forwards an
 * upload click. Kind 2 calls p on an event, and kind 3 tears down the support chat WebView. Kind 4
 * applies a coupon code to purchase state, and any other kind exits search and reports a platform
 * click.
 */
package app.ui.functions

import android.graphics.drawable.Drawable
import android.webkit.WebViewClient

import app.support.ui.JsBridge
import app.secondphone.choose.ChooseByAction

import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.PlatformsAction
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction
import com.velrato.feature_verification.verification_process.validation.VerificationAction
import com.segment.analytics.kotlin.core.BaseEvent

import coupon.withCode
import app.purchase2.CoinPurchaseUiState

class ViewActionDispatcher<I, O>(
    val payload: Any?,
    val kind: Int,
) : (I) -> O {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: I): O {
        val payload = payload
        return when (kind) {
            0 -> {
                val drawable = payload as Drawable?
                val scope = p1 as L0.e_2
                // A null drawable draws nothing but still returns Unit.
                if (drawable != null) {
                    val intrinsicWidth = drawable.intrinsicWidth
                    val intrinsicHeight = drawable.intrinsicHeight
                    // Center the drawable within the draw area
                    val left = cm.c_2.b(
                        (Float.fromBits((scope.c() shr 32).toInt()).toInt() - intrinsicWidth) * 0.5f
                    )
                    val top = cm.c_2.b(
                        (Float.fromBits((scope.c() and 0xffffffffL).toInt()).toInt() - intrinsicHeight) * 0.5f
                    )
                    // Bounds stay at the origin and the canvas is translated instead.
                    // restoreToCount undoes the translation, so later drawing is unaffected.
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    val canvas = J0.E_2.a(scope.w1().a())
                    val save = canvas.save()
                    canvas.translate(left.toFloat(), top.toFloat())
                    drawable.draw(canvas)
                    canvas.restoreToCount(save)
                }
                Unit
            }
            1 -> (payload as (VerificationAction) -> Unit)(
                VerificationAction.OnUploadClick(p1 as String)
            )
            2 -> {
                val str = payload as String?
                (p1 as BaseEvent?)?.apply { p(str.toString()) }
            }
            3 -> {
                val bridge = payload as JsBridge
                if (bridge.webView != null) {
                    bridge.webView?.apply {
                        // Clear references first
                        bridge.webView = null
                        bridge.filePathCallback?.onReceiveValue(null)
                        bridge.filePathCallback = null

                        // Stop loading and clear content
                        stopLoading()
                        webViewClient = WebViewClient()
                        removeJavascriptInterface("AndroidChatBridge")
                        loadUrl("about:blank")

                        bridge.onAction(SupportChatAction.OnWidgetReleased)
                    }
                }
                Unit
            }
            4 -> (payload as TopUpAmountAction).let { action ->
                (p1 as CoinPurchaseUiState).copy(
                    couponInput = p1.couponInput.withCode(
                        (action as TopUpAmountAction.CouponChanged).code
                    ),
                )
            }
            else ->  (payload as SecondPhoneChooseByFragment).let { fragment ->
                fragment.chooseByViewModel.onAction(ChooseByAction.OnExitSearch)
                fragment.platformsViewModel.value.onAction(PlatformsAction.PlatformClick(p1 as String))
                Unit
            }
        } as O
    }
}
