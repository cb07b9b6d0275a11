package payment.method

/** Payment method with selected state (for list UI) */
data class UIPaymentMethodListItem(
    val method: PaymentMethodModel,
    val isSelected: Boolean
)
