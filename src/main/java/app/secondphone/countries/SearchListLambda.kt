/*
 * Fills a LazyListScope with number search results, acting as a function object that a LazyColumn
 * can take as its content. It adds one cell per entry, keyed by the raw phone number. The
 * formatted number is the title and a locale-formatted price is the subtitle. A title turns
 * accent-colored when either number form starts with the query.
 */
package app.secondphone.countries

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.esim.theme.AppColors
import billing.pricing.SecondPhonePricingEntry
import java.util.Locale

class SearchListLambda(
    private val list: List<SecondPhonePricingEntry>,
    private val searchQuery: String,
    private val onClick: (SecondPhonePricingEntry) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        // LazyColumn needs unique keys, so two entries with the same phoneNumber string would make
        // their keys collide.
        val key: (SecondPhonePricingEntry) -> Any = { it.phoneNumber.orEmpty() }
        // Every row has the same content type, so composed cells can be reused for any row.
        val type: (SecondPhonePricingEntry) -> Any? = { _ -> "number_cell" }

        p1.items(
            count = list.size,
            key = { index -> key(list[index]) },
            contentType = { index -> type(list[index]) }
        ) { index ->
            val item = list[index]
            // This is a case-sensitive prefix check on both number forms. An empty query matches
            // every entry, which makes every title accent-colored.
            val isHighlighted =
                item.phoneNumberFormatted.startsWith(searchQuery) || item.phoneNumber.startsWith(searchQuery)

            val currencySign = remember(item.currencyCode) {
                CurrencyUtils.getCurrencySign(item.currencyCode)
            }
            // For sign S and localPrice 4.5, the text is "S 4.50" under an English default locale
            // and "S 4,50" under German.
            val priceText = remember(currencySign, item.localPrice) {
                "$currencySign ${String.format(Locale.getDefault(), "%.2f", item.localPrice)}"
            }

            CellWithSubTitle(
                title = item.phoneNumberFormatted,
                subTitle = priceText,

                titleColor = if (isHighlighted) AppColors.textAccent else AppColors.text,
                subTitleColor = AppColors.textSecondary,

                onCellClickable = { onClick(item) },
                whichBorders = when (index) {
                    // Only the first row draws a top border. Each later row sits under the bottom
                    // border of the row above it.
                    0 -> BorderType.TOP_BOTTOM
                    else -> BorderType.BOTTOM
                },
            )
        }
    }
}
