/*
 * Dispatches one of two three-argument callbacks, chosen by selector: case 0 renders the coupon
 * section of a renewal screen from a RenewUiState, and any other selector merges one
 * customer-field edit into a shared map and reports the whole set. Each case casts captured and
 * action to its own types, so a selector that does not match what was captured fails with a
 * ClassCastException on the first cast. Case 0 wraps the same onAction four times, one wrapper per
 * kind of coupon event, and hands all four to CouponSection. The other case changes the captured
 * map in place before calling onChange.
 */
package app.compose.lambdas

import I.x0_2
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.CouponSection
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import customerfields.CustomerFieldEntry
import app.functions.RenewUiState

class DiscountsAndFieldsLambda(
    @JvmField val captured: Any?,
    @JvmField val action: Nl.f_2<*>,
    @JvmField val selector: Int
) : am.n_2<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (selector) {
            0 -> {
                val state = captured as RenewUiState
                val onAction = action as (Any?) -> Any?
                val composer = p2 as androidx.compose.runtime.a_2
                val discounts = state.discounts
                val modifier = x0_2.j(androidx.compose.ui.d_2.a_2.a, 0.0f, 8f, 0.0f, 0.0f, 13)
                // Each callback is remembered and rebuilt only when onAction changes.
                val firstChanged = composer.X(onAction)
                var onActionCallback = composer.D()
                val empty = androidx.compose.runtime.a_2.a_3.a
                // Each block builds a new wrapper only when X returns true or D returns the empty
                // sentinel; otherwise the value from D is reused as is.
                if (firstChanged || onActionCallback === empty) {
                    onActionCallback = ActionCallback(onAction, 0)
                    composer.u(onActionCallback)
                }
                val secondChanged = composer.X(onAction)
                var onCouponChanged = composer.D()
                // This wrapper is MultiActionLambda case 0, which turns the coupon text into
                // RenewNumberActions.OnCouponChanged before calling onAction.
                if (secondChanged || onCouponChanged === empty) {
                    onCouponChanged = MultiActionLambda(onAction, 0)
                    composer.u(onCouponChanged)
                }
                val thirdChanged = composer.X(onAction)
                var onCouponFocusChanged = composer.D()
                // This wrapper is SignupAndPaymentLambda case 0, which turns the focus flag into
                // RenewNumberActions.OnCouponFocusChanged before calling onAction.
                if (thirdChanged || onCouponFocusChanged === empty) {
                    onCouponFocusChanged = SignupAndPaymentLambda(onAction, 0)
                    composer.u(onCouponFocusChanged)
                }
                val fourthChanged = composer.X(onAction)
                var onTextCallback = composer.D()
                if (fourthChanged || onTextCallback === empty) {
                    onTextCallback = TextCallback(onAction, 0)
                    composer.u(onTextCallback)
                }
                // The casts follow the order of CouponSection's parameters: a no-argument
                // callback, the coupon text, its focus flag, then a second no-argument callback.
                CouponSection(
                    discounts,
                    onActionCallback as () -> Unit,
                    onCouponChanged as (String) -> Unit,
                    onCouponFocusChanged as (Boolean) -> Unit,
                    onTextCallback as () -> Unit,
                    modifier,
                    false,
                    composer,
                    1769472,
                    0
                )
                Unit
            }
            else -> {
                val fields = captured as MutableMap<String, CustomerFieldEntry>
                val onChange = action as (List<CustomerFieldValue>, Boolean) -> Any?
                val field = p1 as CustomerField
                val s = p2 as String
                val booleanValue = p3 as Boolean
                val name = field.name
                // The lookup is by field.name, so two fields with the same name share one entry.
                val existing = fields[field.name]
                val allValid: Boolean
                // A known field keeps its stored name and its required and hidden flags, and takes
                // its text and validity from p2 and p3.
                val entry = if (existing != null) {
                    CustomerFieldEntry(existing.name, s, booleanValue, existing.isRequired, existing.isHidden)
                } else {
                    val name1 = field.name
                    val hidden = field.isHidden
                    val required = field.isRequired
                    // A field with no entry yet starts with an empty value and is valid unless it
                    // is required and visible: required and not hidden gives false, and any hidden
                    // field gives true.
                    val valid = !field.isRequired || field.isHidden
                    CustomerFieldEntry(name1, "", valid, required, hidden)
                }
                fields[name] = entry
                // Validity covers every entry in the map, not only this field. The map is never
                // empty here because an entry was just stored.
                allValid = fields.values.all { it.isValid }
                // The list follows the map's iteration order and carries only names and values,
                // not the flags.
                val list = fields.values.mapTo(ArrayList()) { CustomerFieldValue(it.name, it.value) }
                onChange.invoke(list.toList(), allValid)
                Unit
            }
        }
    }
}
