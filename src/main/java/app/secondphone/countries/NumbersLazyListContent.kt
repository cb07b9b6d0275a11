/*
 * Builds the country list: an optional no-numbers card, a title, and then one row per country.
 * Each fixed item has its own string key and content type, and countries are keyed by name, so the
 * list keeps item state and scroll position across updates. Taps on a country row go to
 * onStateClick with that holder.
 */
package app.secondphone.countries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

internal class NumbersLazyListContent(
    val onNoNumbersClick: (() -> Unit)?,
    val states: ArrayList<CountryHolder>, val titleColor: Color,
    val selectedColor: Color, val dividerColor: Color,
    val accentColor: Color,
    val onStateClick: (CountryHolder) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        // The card is added only when a callback is supplied; a null callback leaves it out of the
        // list.
        onNoNumbersClick?.let {
            scope.item(
                key = "no_numbers", contentType = "no_numbers",
                content = composableLambdaInstance(249948703, true, NoNumbersItem(it))
                    as (@Composable LazyItemScope.() -> Unit)
            )
        }
        scope.item(
            key = "title", contentType = "title",
            content = composableLambdaInstance(-587661734, true, SubtitleItem(titleColor))
                as (@Composable LazyItemScope.() -> Unit)
        )

        // Lazy-list keys must be unique, so two holders with the same countryName make the list
        // throw at runtime.
        scope.items(states, key = { it.countryName }) { country ->
            CountryListItem(country, selectedColor, dividerColor, accentColor, onStateClick)
        }
    }
}
