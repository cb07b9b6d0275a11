package checkout.compose

import androidx.compose.ui.text.TextStyle

/**
 * Plain holder of eighteen TextStyle values, one per named element, with no behaviour.
 */
class CheckoutScreenLabels(
    val title: TextStyle,
    val caption: TextStyle,
    val coins: TextStyle,
    val price: TextStyle,
    val planName: TextStyle,
    val planInfo: TextStyle,
    val planPrice: TextStyle,
    val numberCountry: TextStyle,
    val months: TextStyle,
    val multipleNumbers: TextStyle,
    val fieldText: TextStyle,
    val fieldHintCollapsed: TextStyle,
    val countryName: TextStyle,
    val summaryLabel: TextStyle,
    val summaryValue: TextStyle,
    val discountPercent: TextStyle,
    val total: TextStyle,
    val button: TextStyle,
)
