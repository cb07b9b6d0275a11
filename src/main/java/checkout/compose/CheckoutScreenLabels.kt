package checkout.compose

import l1.j0_2

/**
 * Plain holder of eighteen j0_2 values, one per named element, with no behaviour.
 */
class CheckoutScreenLabels(
    val title: j0_2,
    val caption: j0_2,
    val coins: j0_2,
    val price: j0_2,
    val planName: j0_2,
    val planInfo: j0_2,
    val planPrice: j0_2,
    val numberCountry: j0_2,
    val months: j0_2,
    val multipleNumbers: j0_2,
    val fieldText: j0_2,
    val fieldHintCollapsed: j0_2,
    val countryName: j0_2,
    val summaryLabel: j0_2,
    val summaryValue: j0_2,
    val discountPercent: j0_2,
    val total: j0_2,
    val button: j0_2,
)
