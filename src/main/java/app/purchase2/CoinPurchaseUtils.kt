/*
 * Formats amounts as US dollar strings and picks which coin package in a list should be selected.
 */
package app.purchase2

import app.discount2.CartItem
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CoinPurchaseUtils {
    @JvmStatic
    fun formatUsd(value: Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale.US).apply {
            currency = Currency.getInstance("USD")
            // Two fixed decimals, so 5.0 prints as $5.00.
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        return format.format(value)
    }

    @JvmStatic
    fun findSelectedIndex(
        selected: CartItem.CartProduct.CoinPackage?,
        list: List<CartItem.CartProduct.CoinPackage>
    ): Int {
        // -1 only for an empty list; a null selection or no match falls back to 0.
        if (list.isEmpty()) return -1
        if (selected == null) return 0

        val selectedId = selected.id
        if (selectedId != null) {
            val byId = list.indexOfFirst { it.id == selectedId }
            if (byId >= 0) return byId
        }

        // Catches a selection with a null id or an id missing from the list.
        val bySort = list.indexOfFirst { it.sortKey == selected.sortKey }
        if (bySort >= 0) return bySort

        return 0
    }
}
