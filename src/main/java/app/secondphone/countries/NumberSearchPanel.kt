/*
 * Shows phone-number search results in a lazy column. The entries, the query and the click
 * callback go into a SearchListLambda, which builds the rows. That object is remembered, so a new
 * one is created only when one of its three inputs changes.
 */
package app.secondphone.countries

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose5.rememberClickHandler
import billing.pricing.SecondPhonePricingEntry

@Composable
fun numberList(
    numbers: ArrayList<SecondPhonePricingEntry>,
    searchQuery: String,
    onNumberClick: (SecondPhonePricingEntry) -> Unit,
    modifier: Modifier = Modifier
) {
    val onNumberClickRef = rememberClickHandler(onNumberClick)
    // The key is the value returned by rememberClickHandler rather than onNumberClick itself, so
    // the list content follows whatever that helper returns.
    val listContent = remember(numbers, searchQuery, onNumberClickRef) {
        SearchListLambda(
            list = numbers,
            searchQuery = searchQuery,
            onClick = onNumberClickRef
        )
    }

    // The caller's modifier comes first in the chain, so its settings apply before the fill and
    // the 24dp top padding.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 24.dp),
        contentPadding = PaddingValues(bottom = 10.dp),
        content = listContent
    )
}
