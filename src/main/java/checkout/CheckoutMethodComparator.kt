package checkout

import app.payment3.CheckoutMethodEntry

/** Orders checkout methods by the server's `order` field, lowest first (the list arrives unsorted). */
class CheckoutMethodComparator : Comparator<CheckoutMethodEntry> {
    override fun compare(a: CheckoutMethodEntry, b: CheckoutMethodEntry): Int = a.order.compareTo(b.order)
}
