/*
 * Refreshes the purchase view model's products, then selects the product at the list index mapped
 * from the position, falling back to the first product if that index is out of range.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

internal class ArgsReceivedSuspendLambda(private val viewModel: SpPurchaseViewModel, private val position: Int) {

    suspend fun run() {
        viewModel.updateProducts()

        // Positions 1, 2 and 3 map to indexes 0, 2 and 1, and any other position maps to 2. With
        // two products and index 2, the first product is chosen. An empty list selects nothing.
        val priceIndex = when(position) {
            1 -> 0
            2 -> 2
            3 -> 1
            else -> 2
        }
        val product = if (viewModel.state.products.size>priceIndex) {
            viewModel.state.products[priceIndex]
        } else {
            viewModel.state.products.firstOrNull()
        }
        if (product != null) {
            viewModel.selectProduct(product)
        }
    }
}
