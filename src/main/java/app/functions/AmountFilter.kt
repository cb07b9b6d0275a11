/*
 * Replaces a snapshot's balance with the fixed amount, keeping every other field.
 */
package app.functions

class AmountFilter(
    val amount: Double,
) : Function1<RenewNumberSnapshot, RenewNumberSnapshot> {
    override fun invoke(state: RenewNumberSnapshot) = state.copy(balance = amount)
}
