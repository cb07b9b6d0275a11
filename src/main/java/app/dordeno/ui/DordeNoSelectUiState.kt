/*
 * Holds an immutable snapshot of one plan option, which DordeNoSelectItem renders and hands back
 * unchanged when it is clicked.
 */
package app.dordeno.ui

data class DordeNoSelectUiState(
    val index: Int,
    val isSelected: Boolean,
    val monthCount: Int,
    val discountPercent: Int,
    val discountLabelVisible: Boolean,
    val isDiscountBadgeCritical: Boolean,
    val priceCoins: Double,
    val hasDiscount: Boolean,
    val fullPriceFormatted: String,
    val discountedPriceFormatted: String,
)
