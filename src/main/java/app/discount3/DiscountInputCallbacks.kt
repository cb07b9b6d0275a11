/*
 * Bundles the four handlers a coupon input row forwards to its owner.
 */
package app.discount3

class DiscountInputCallbacks(
    val onRowClick: () -> Unit,
    val onChanged: (String) -> Unit,
    val onFocusChanged: (Boolean) -> Unit,
    val onApply: () -> Unit,
)
