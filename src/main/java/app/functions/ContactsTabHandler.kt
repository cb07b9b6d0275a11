/*
 * Runs one of three actions chosen by id, casting the captured first and second values and the
 * call argument to the types that branch needs. A mismatched id and value set fails with a
 * ClassCastException only when invoked. Branch 0 returns a new snapshot, while the others return
 * Unit.
 */
package app.functions

import androidx.compose.material3.IndicatorLineNode
import app.coupon.CouponInputState
import app.coupon.withError
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchContract
import contactsearch.ContactsSearchAction
import drawing.ContentDrawScope
import graphics.SolidBrushSpec

/** Id 0 applies a coupon error, id 1 draws the indicator line, any other id selects a contact search tab. */
class ContactsTabHandler(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (id) {
            // Drops any applied coupon and reopens editing with the code and error shown,
            // expanding discounts so the error is visible.
            0 -> {
                val couponCode = first as String
                val error = second as String
                (p1 as RenewNumberSnapshot).copy(
                    appliedCoupon = null,
                    isCouponEditing = true,
                    couponInput = CouponInputState(code = couponCode).withError(error),
                    isDiscountsExpanded = true,
                )
            }
            1 -> {
                val shape = first as androidx.compose.ui.graphics.a_2
                val node = second as IndicatorLineNode
                val scope = p1 as ContentDrawScope
                // Content is drawn first so the line lands on top of it.
                scope.drawContent()
                scope.drawWithBrush(shape, SolidBrushSpec(node.y!!.d()))
                Unit
            }
            else -> {
                val onAction = first as (ContactsSearchAction) -> Unit
                // p1 indexes the captured tab list, so an out-of-range index throws before
                // onAction runs.
                val tab = (second as List<*>)[p1 as Int] as ContactsSearchContract.ContactsSearchTab
                onAction(ContactsSearchAction.OnTabSelected(tab))
                Unit
            }
        }
}
