/*
 * Updates purchase data for a newly chosen month count and recomputes the order price from the
 * existing single- and multi-number pricing via the view model.
 */
package app.discount.model

import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel

class MultiPricingUpdater(
    private val monthCount: Int,
    private val viewModel: SecondPhonePurchaseViewModel,
) : (SecondPhonePurchaseData) -> SecondPhonePurchaseData {

    override fun invoke(purchaseData: SecondPhonePurchaseData) =
        purchaseData.copy(
            monthCount = monthCount,
            orderPrice = with(viewModel) {
                // Passes the new month count rather than the one in purchaseData, so the total
                // matches the copied value.
                calculateOrderPrice(
                    pricing = purchaseData.pricing,
                    multiPricing = purchaseData.multiPricing,
                    monthCount = monthCount,
                    purchaseCount = purchaseData.purchaseNumberCount
                ).total
            }
        )
}
