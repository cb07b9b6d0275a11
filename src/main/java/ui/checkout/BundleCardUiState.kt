/*
 * Holds the texts and images for one bundle card as preformatted strings. Defaults of empty
 * strings and nulls let an unfilled card be created.
 */
package ui.checkout

data class BundleCardUiState(
    val title: String = "",
    val imageUrl: String? = null,
    val imageRes: Int? = null,
    val data: String = "",
    val validity: String = "",
    val coverage: String = "",
    val coverageClickable: Boolean = false,
    val esimNumberCountry: String? = null,
    val esimNumberFlag: Int? = null,
    val autoRenewText: String = "",
    val subscriptionTooltip: String = "",
    val total: String = "",
    val totalWithoutDiscount: String? = null
)
