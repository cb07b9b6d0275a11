/*
 * Routes a two-argument call by kind: kinds 0 and 1 run a composable with the held target and
 * callback, passing p1 as the Composer, while kind 2 edits a payment method and hands on the
 * mapped result. The unnamed Int constructor parameter is accepted but never stored.
 */
package app.settings.ui

import androidx.compose.runtime.Composer
import app.runtime.ChangedFlags
import payment.method.PaymentMethodModel
import androidx.compose.ui.text.TextStyle
import app.payment.PaymentMethodMapper
import app.ui.UiState
import app.ui.phone.FlagLabel
import com.velrato.feature_settings.presentation.SettingsEvent
import com.velrato.feature_settings.presentation.ui.SettingsList
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Two-argument callback selected by [kind]: recomposes the settings list or the flag label,
 * or writes an edited value and flag into a payment method and passes the mapped result on.
 */
class ViewActionLambda(
    val target: Any?,
    ignored: Int,
    val kind: Int,
    val callback: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Builds the payment-method variant with kind fixed at 2, so invoke always takes the editing
     * branch.
     */
    constructor(target: PaymentMethodModel, onAction: Function1<*, *>) : this(target, 0, 2, onAction)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // p2 is ignored by both composable branches.
            0 -> {
                (target as UiState).SettingsList(callback as Function1<SettingsEvent, Unit>, p1 as Composer, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            1 -> {
                (target as String).FlagLabel(callback as TextStyle, p1 as Composer, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            else -> {
        val method = target as PaymentMethodModel
        val updateMethod = callback as Function1<Any?, Unit>
        val title = p1 as String
        val removable = p2 as Boolean
        // The setters run before mapping, so the mapped model passed to the callback carries p1 as
        // the subtitle and p2 as the primary flag; p1 must be a String and p2 a Boolean, or the
        // casts above throw.
        method.setSubtitle(title)
        method.setPrimary(removable)
        updateMethod.invoke(PaymentMethodMapper.toModel(method))
        Unit
            }
        }
    }
}
