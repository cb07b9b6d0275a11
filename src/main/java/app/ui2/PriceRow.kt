/*
 * Holds one price row's name, price and difference as display strings.
 */
package app.ui2

data class PriceRow(
    val name: String = "",
    val price: String = "",
    val difference: String = "",
) {
    override fun toString(): String = "Row(name=$name, price=$price, difference=$difference)"
}
